/*
 * Holds one trip-detail record as ten strings: vehicle registration, trip start and end dates,
 * speed, distance, a field date and time, latitude, longitude and location. Each value is set once
 * by the constructor. No setters exist, and the getters required by BriefTripDetails return the
 * stored references unchanged.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.BriefTripDetails;

public class BriefTripDetailsImpl implements BriefTripDetails {

	private String vehicleRegistrationNumber;
	private String tripStartDate;
	private String tripEndDate;
	private String speed;
	private String distance;
	private String fieldDate;
	private String fieldTime;
	private String latitude;
	private String longitude;
	private String location;

	/**
	 * The arguments are stored as given, with no checks, so null or empty strings pass through to
	 * the getters. Their order matches the field order, so callers must pass speed before
	 * distance.
	 */
	public BriefTripDetailsImpl(String vehicleRegistrationNumber,
			String tripStartDate, String tripEndDate, String speed,
			String distance, String fieldDate, String fieldTime,
			String latitude, String longitude, String location) {
		super();
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.tripStartDate = tripStartDate;
		this.tripEndDate = tripEndDate;
		this.speed = speed;
		this.distance = distance;
		this.fieldDate = fieldDate;
		this.fieldTime = fieldTime;
		this.latitude = latitude;
		this.longitude = longitude;
		this.location = location;
	}

	@Override
	public String getDistance() {
		return distance;
	}

	@Override
	public String getFieldDate() {
		return fieldDate;
	}

	@Override
	public String getFieldTime() {
		return fieldTime;
	}

	@Override
	public String getLatitude() {
		return latitude;
	}

	@Override
	public String getLocation() {
		return location;
	}

	@Override
	public String getLongitude() {
		return longitude;
	}

	@Override
	public String getSpeed() {
		return speed;
	}

	@Override
	public String getTripEndDate() {
		return tripEndDate;
	}

	@Override
	public String getTripStartDate() {
		return tripStartDate;
	}

	@Override
	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}

}
