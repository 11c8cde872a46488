/*
 * Holds one vehicle position record as strings: distance, location text, latitude, longitude, and
 * the reading's date and time. HourlyVehiclewiseDetailsQuery fills it from its six result columns
 * in order, and each getter returns its value unchanged.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.HourlyVehiclewiseDetails;

public class HourlyVehiclewiseDetailsImpl implements HourlyVehiclewiseDetails {
	final String distance;
	final String location;
	final String latitude;
	final String longitude;
	/**
	 * fromDate and fromTime come from the row's own date and time columns, not from the request
	 * window.
	 */
	final String fromDate;
	final String fromTime;

	public HourlyVehiclewiseDetailsImpl(String distance, String location,
			String latitude, String longitude, String fromDate, String fromTime) {
		this.distance = distance;
		this.location = location;
		this.latitude = latitude;
		this.longitude = longitude;
		this.fromDate = fromDate;
		this.fromTime = fromTime;
	}

	@Override
	public String getDistance() {
		return distance;
	}

	@Override
	public String getLocation() {
		return location;
	}

	@Override
	public String getLatitude() {
		return latitude;
	}

	@Override
	public String getLongitude() {
		return longitude;
	}

	@Override
	public String getFromDate() {
		return fromDate;
	}

	@Override
	public String getFromTime() {
		return fromTime;
	}
}
