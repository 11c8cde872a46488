/*
 * Immutable holder for one overspeed event: its duration, start and end date and time, speed, and
 * the position, place and zone colour found for its start moment. Each value is the string read
 * from the result set. The position fields can be null when the event has no matching GPS record.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.OverSpeedDetailsData;

public final class OverSpeedDetailsDataImpl implements OverSpeedDetailsData
{
	/**
	 * Fields are package-private and final, set once in the constructor.
	 */
	final String duration;
	final String fromDate;
	final String fromTime;
	final String toDate;
	final String toTime;
	final String latitude;
	final String longitude;
	final String location;
	final String speed;
	final String zoneColor;
	
	/**
	 * Parameter order matches the ten columns of the overspeed query, so changing it means
	 * changing the row mapper as well.
	 */
	public OverSpeedDetailsDataImpl(final String duration, final String fromDate,final String fromTime, final String toDate,
									final String toTime,final String latitude, final String longitude,final String location,
									final String speed,final String zoneColor)
	{
		this.duration = duration;
		this.fromDate = fromDate;
		this.fromTime = fromTime;		
		this.toDate = toDate;
		this.toTime = toTime;
		this.latitude = latitude;
		this.longitude = longitude;
		this.location = location;
		this.speed = speed;
		this.zoneColor=zoneColor;
	}

	@Override
	public String getDuration() {
		
		return this.duration;
	}

	@Override
	public String getFromDate() {
		
		return this.fromDate;
	}

	@Override
	public String getFromTime() {
		
		return this.fromTime;
	}

	@Override
	public String getLatitude() {
		return this.latitude;
	}

	@Override
	public String getLocation() {
		
		return this.location;
	}

	@Override
	public String getLongitude() {
		
		return this.longitude;
	}

	@Override
	public String getSpeed() {
	
		return this.speed;
	}

	@Override
	public String getToDate() {
	
		return this.toDate;
	}

	@Override
	public String getToTime() {
		
		return this.toTime;
	}
	
	@Override
	public String getZoneColor() {
		
		return this.zoneColor;
	}

}
