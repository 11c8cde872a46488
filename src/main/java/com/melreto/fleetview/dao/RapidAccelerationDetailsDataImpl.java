/*
 * Immutable holder for one rapid-acceleration event: its date and time, the speeds before and
 * after, the place, the position and the zone colour, each kept as a string.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.RapidAccelerationDetailsData;

public class RapidAccelerationDetailsDataImpl implements RapidAccelerationDetailsData {

	final String date;
	final String time;
	/**
	 * Stored under this name but returned by getFromSpeed.
	 */
	final String formSpeed;
	final String toSpeed;
	final String location;
	final String latitude;
	final String longitude;
	final String zoneColor;

	/**
	 * No argument is checked or converted, so nulls pass straight through to the getters.
	 */
	public RapidAccelerationDetailsDataImpl(String date, String time, String formSpeed, String toSpeed, String location, String latitude, String longitude,String zoneColor) {
		this.date = date;
		this.time = time;
		this.formSpeed = formSpeed;
		this.toSpeed = toSpeed;
		this.location = location;
		this.latitude = latitude;
		this.longitude = longitude;
		this.zoneColor=zoneColor;
	}

	@Override
	public String getDate() {
		return this.date;
	}

	@Override
	public String getFromSpeed() {
		return this.formSpeed;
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
	public String getTime() {
		return this.time;
	}

	@Override
	public String getToSpeed() {
		return this.toSpeed;
	}
	
	@Override
	public String getZoneColor() {
		return this.zoneColor;
	}

}
