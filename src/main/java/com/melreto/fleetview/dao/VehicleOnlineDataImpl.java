/*
 * Immutable holder for one vehicle position report: code, registration number, date, time,
 * location text, latitude and longitude, all kept as strings. Unlike the maintenance record, its
 * getters return stored values unchanged, so nulls pass through.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehicleOnlineData;

public class VehicleOnlineDataImpl implements VehicleOnlineData{
	final String vehicleCode;
	final String vehicleRegistrationNumber;
	final String theTime;
	final String theDate;
	final String location;
	final String latitude;
	final String longitude;
	/**
	 * theTime comes before theDate here. Both are strings, so a call site that swaps them still
	 * compiles and silently mixes the two.
	 */
	public VehicleOnlineDataImpl(String vehicleCode,
			String vehicleRegistrationNumber, String theTime, String theDate,
			String location, String latitude, String longitude) {
		this.vehicleCode = vehicleCode;
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.theTime = theTime;
		this.theDate = theDate;
		this.location = location;
		this.latitude = latitude;
		this.longitude = longitude;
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
	public String getTheDate() {
		return theDate;
	}

	@Override
	public String getTheTime() {
		
		return theTime;
	}

	@Override
	public String getVehicleRegistrationNumber() {
		
		return vehicleRegistrationNumber;
	}
	
	@Override
	public String getVehicleCode() {
		
		return vehicleCode;
	}

}
