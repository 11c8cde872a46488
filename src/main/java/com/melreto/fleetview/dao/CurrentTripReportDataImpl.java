/*
 * Immutable holder for one row of the current-trip report. The constructor takes fifteen strings
 * in a fixed positional order, and each getter returns one of them exactly as stored. Any value
 * may therefore be null, or the text "NA" in the case of the scheduled arrival.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.CurrentTripReportData;

public class CurrentTripReportDataImpl implements CurrentTripReportData{

	private final String vehicleRegistrationNumber;
	private final String tripID;
	private final String driverName;
	private final String driverCode;
	/**
	 * Date and time columns joined with one space by the row mapper in CurrentTripReportDataQuery;
	 * when both columns are null this becomes the text "null null".
	 */
	private final String startDateTime;
	private final String startPlace;
	private final String endPlace;
	private final String updatedDateTime;
	private final String location;
	private final String latitude;
	private final String longitude;
	/**
	 * Route duration from the TTime column; the mapper treats it as whole hours when it works out
	 * the scheduled arrival.
	 */
	private final String fixedTime;
	private final String fixedDistanceinKM;
	private final String vehicleCode;
	/**
	 * Start time plus the fixed hours. It is "NA" when the hours are zero or not numeric, and null
	 * when the start value cannot be parsed.
	 */
	private final String scheduledDateTimeToArrival;
	
	/**
	 * Every parameter is a String, so only position keeps them apart. The mapper passes result
	 * columns 1 to 16 in this order, after merging columns 5–6 and 9–10.
	 */
	public CurrentTripReportDataImpl(String vehicleRegistrationNumber, String tripID, String driverName,
			String driverCode, String startDateTime, String startPlace, String endPlace,
			String updatedDateTime, String location, String latitude, String longitude,
			String fixedTime, String fixedDistanceinKM, String vehicleCode,
			String scheduledDateTimeToArrival) {
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.tripID = tripID;
		this.driverName = driverName;
		this.driverCode = driverCode;
		this.startDateTime = startDateTime;
		this.startPlace = startPlace;
		this.endPlace = endPlace;
		this.updatedDateTime = updatedDateTime;
		this.location = location;
		this.latitude = latitude; 
		this.longitude = longitude;
		this.fixedTime = fixedTime;
		this.fixedDistanceinKM = fixedDistanceinKM;
		this.vehicleCode = vehicleCode;
		this.scheduledDateTimeToArrival = scheduledDateTimeToArrival;
	}

	@Override
	public String getDriverCode() {
		return driverCode;
	}

	@Override
	public String getDriverName() {
		return driverName;
	}

	@Override
	public String getEndPlace() {
		return endPlace;
	}

	@Override
	public String getFixedDistanceinKM() {
		return fixedDistanceinKM;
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
	public String getStartDateTime() {
		return startDateTime;
	}

	@Override
	public String getStartPlace() {
		return startPlace;
	}

	@Override
	public String getFixedTime() {
		return fixedTime;
	}

	@Override
	public String getTripID() {
		return tripID;
	}

	@Override
	public String getUpdatedDateTime() {
		return updatedDateTime;
	}

	@Override
	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}

	@Override
	public String getVehicleCode() {
		return vehicleCode;
	}

	@Override
	public String getScheduledDateTimeToArrival() {
		return scheduledDateTimeToArrival;
	}
}
