/*
 * Immutable report row for one vehicle, filled once by the constructor and then only read through
 * the CustomReportData getters. The constructor replaces each missing value with a default, so no
 * getter returns null. Missing text becomes an empty string, and missing counts, measures and
 * coordinates become "0". A value counts as missing when it is null or the text NULL in any letter
 * case. The two booleans are stored as given.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.CustomReportData;

public final class CustomReportDataImpl
	implements CustomReportData {
	
	private final String vehicleRegNumber;
	private final String ownerName;
	private final String date;
	private final String location;
	private final String overSpeedCount;
	private final String rapidAcceleration;
	private final String rapidDeacceleration;
	private final String contDriving;
	private final String distanceTravelled;
	private final String fuelCount;
	private final String fuelAverage;
	private final String stops;
	private final String runHrs;
	private final String nightDrivingStatus;
	private final String dayStop;
	private final String latitude;
	private final String longitude;
	private final boolean isFuelDataAvailable;
	private final boolean isDataBlocked;
	private final String vehicleId;
	

	/**
	 * Almost every argument is a String, so two swapped arguments still compile. CustomReportQuery
	 * passes them in this order: the vehicle columns, the last-location date and place, eleven
	 * daily-summary values from overspeed count to day-stop hours, latitude and longitude, and
	 * then fuel availability before data blockage.
	 */
	public CustomReportDataImpl(String vehicleId,
								String vehicleRegNumber,
								String ownerName,
								String date,
								String location,
								String overSpeedCount,
								String rapidAcceleration,
								String rapidDeacceleration,
								String contDriving,
								String distanceTravelled,
								String fuelCount,
								String fuelAverage,
								String stops,
								String runHrs,
								String nightDrivindStatus,
								String dayStop,
								String latitude,
								String longitude,
								boolean isFuelDataAvailable,
								boolean isDataBlocked) {
		this.vehicleId=nullSafeString(vehicleId);
		this.vehicleRegNumber = nullSafeString(vehicleRegNumber);
		this.ownerName = nullSafeString(ownerName);
		this.date = nullSafeString(date);
		this.location = nullSafeString(location);
		// Counts and measures default to "0" rather than blank. For example, a vehicle with no
		// summary row in the date range gets a null for every summary value, so it reports "0"
		// overspeeds and "0" distance.
		this.overSpeedCount = nullSafeIntegerString(overSpeedCount);
		this.rapidAcceleration = nullSafeIntegerString(rapidAcceleration);
		this.rapidDeacceleration = nullSafeIntegerString(rapidDeacceleration);
		this.contDriving = nullSafeIntegerString(contDriving);
		this.distanceTravelled = nullSafeDoubleString(distanceTravelled);
		this.fuelCount = nullSafeDoubleString(fuelCount);
		this.fuelAverage = nullSafeDoubleString(fuelAverage);
		this.stops = nullSafeIntegerString(stops);
		this.runHrs = nullSafeDoubleString(runHrs);
		// Night-driving status is a summary value but defaults to an empty string, not "0", so
		// with no summary data it reads as blank.
		nightDrivingStatus = nullSafeString(nightDrivindStatus);
		this.dayStop = nullSafeDoubleString(dayStop);
		// Coordinates take the "0" default, so a vehicle with no position row shows 0 for both
		// latitude and longitude.
		this.latitude = nullSafeIntegerString(latitude);
		this.longitude = nullSafeIntegerString(longitude);
		this.isFuelDataAvailable=isFuelDataAvailable;
		this.isDataBlocked=isDataBlocked;
		
	}
	
	/**
	 * Gives exactly the result of nullSafeIntegerString: "0" for a missing value and the input
	 * unchanged otherwise, without checking that it is a number.
	 */
	private String nullSafeDoubleString(String inputToMask) {
		return isNull(inputToMask)?"0":inputToMask;
	}




	/**
	 * The text NULL in any case, for example "null" or "Null", counts as missing just like a real
	 * null. A blank or whitespace string is not missing and passes through unchanged.
	 */
	private boolean isNull(String inputToCheck) {
		if(inputToCheck==null||"NULL".equalsIgnoreCase(inputToCheck)){
			return true;
		}
		return false;
	}

	private String nullSafeString(String inputToMask) {
		return  isNull(inputToMask)?"":inputToMask;
	}
	
	private String nullSafeIntegerString(String inputToMask) {
		return  isNull(inputToMask)?"0":inputToMask;
	}

	

	@Override public String getVehicleRegNumber() {
		return vehicleRegNumber;
	}

	@Override public String getOwnerName() {
		return ownerName;
	}
	@Override public String getDate() {
		return date;
	}
	@Override public String getLocation() {
		return location;
	}

	
	@Override public String getOverSpeedCount() {
		return overSpeedCount;
	}

	
	@Override public String getRapidAcceleration() {
		return rapidAcceleration;
	}

	
	@Override public String getRapidDeaccelaration() {
		return rapidDeacceleration;
	}

	
	@Override public String getContinuousDriving() {
		return contDriving;
	}

	
	@Override public String getDistanceTravelled() {
		return distanceTravelled;
	}

	
	@Override public String getFuelCount() {
		return fuelCount;
	}

	
	@Override public String getAverageFuel() {
		return fuelAverage;
	}

	
	@Override public String getStops() {
		return stops;
	}

	
	@Override public String getRunHours() {
		return runHrs;
	}
	@Override public String getNightDrivingStatus() {
		return nightDrivingStatus;
	}
	@Override public String getDayStop() {
		return dayStop;
	}
	@Override public String getLatitude() {
		return latitude;
	}
	@Override public String getLongitude() {
		return longitude;
	}

	@Override
	public boolean isFuelDataAvailable() {
		return isFuelDataAvailable;
	}

	@Override
	public boolean isDataBlocked() {
		return isDataBlocked;
	}

	@Override
	public String getVehicleId() {
		return vehicleId;
	}

	
}
