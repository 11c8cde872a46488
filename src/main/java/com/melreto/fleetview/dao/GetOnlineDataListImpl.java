/*
 * Immutable OnlineDataList entry describing a vehicle's reported position. It holds latitude,
 * longitude, registration number, date, time, location text and transporter, all as strings with
 * no parsing. The package-private final fields are set once by the constructor and never change
 * afterwards.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.OnlineDataList;

public class GetOnlineDataListImpl implements OnlineDataList {
	
	final String latitudePosition ;
	final String longitudePosition ;
	final String vehicleRegistrationNumber ;
	final String theDate ;
	final String theTime ;
	final String location;
	final String transporter;

	/**
	 * Seven positional String parameters: latitude, longitude, registration, date, time, location,
	 * transporter. A caller that swaps two of them still compiles.
	 */
	public GetOnlineDataListImpl(String latitudePosition,
			String longitudePosition, String vehicleRegistrationNumber,
			String theDate, String theTime, String location,String transporter) {
		
		this.latitudePosition = latitudePosition;
		this.longitudePosition = longitudePosition;
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.theDate = theDate;
		this.theTime = theTime;
		this.location = location;
		this.transporter = transporter;
	}

	public String getLatitudePosition() {
		return latitudePosition;
	}

	public String getLocation() {
		return location;
	}

	public String getLongitudePosition() {
		return longitudePosition;
	}

	public String getTheDate() {
		return theDate;
	}

	public String getTheTime() {
		return theTime;
	}

	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}

	public String getTransporter() {
		return transporter;
	}
	

}
