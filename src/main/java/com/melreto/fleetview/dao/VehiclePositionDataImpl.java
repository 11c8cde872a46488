/*
 * Holds one vehicle's position and status snapshot as final strings and exposes them through
 * VehiclePositionData getters. Every value is normalised once in the constructor: a null or the
 * text NULL in any letter case is replaced by a default chosen per field. Text fields get an empty
 * string, fields handled as integers or decimals get "0", and the two battery fields and engine
 * status get "NA". The getters then return the stored values with no further checks, so no getter
 * returns null.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehiclePositionData;

public class VehiclePositionDataImpl implements VehiclePositionData {
	/**
	 * Each field is a final string set only by the constructor; numeric-looking values such as
	 * speed, distances and coordinates are kept as text and never parsed.
	 */
	private final String currentLocation; private final String currentTripId; private final String deviceStatus;
	private final String distanceThisMonth; private final String distanceToday; private final String driverCode;
	private final String driverName; private final String ignitionInfo; private final String theDate;
	private final String theTime; private final String osToday; private final String speed;
	private final String transporter; private final String tripDestination; private final String tripStartDate;
	private final String tripOrigin; private final String tripStartTime; private final String vehicleCode;
	private final String vehicleRegNo; private final String installedDate; private final String messageBlocked;
	private final String description; private final String unitId; private final String status;
	private final String lastDayKM; private final String lastDayAVGKM; private final String lastMonthAVGKM;
	private final String dayShiftDriver; private final String nightShiftDriver; private final String mobile1;
	private final String mobile2; private final String fuelLevel; private final String sensor1;
	private final String sensor2; private final String sensor3; private final String sensor4;
	private final String latitudePosition; private final String longitudePosition; private final String gpName;
	private final String fuelAdded; private final String fuelAlert; private final String installedPlace;
	private final String estimatedTimeOfArrival; private final String reportDateTime; private final String stoppedSince;
	private final String raToday; private final String rdToday; private final String specialComment;
	private final String BatteryStatus; private final String BatteryDate; private final String EngineStatus;

	/**
	 * Takes 51 positional String arguments whose order differs from the field order, so callers
	 * must follow this parameter list exactly; swapping two adjacent strings still compiles but
	 * stores each value in the other's field.
	 */
	public VehiclePositionDataImpl(String transporter, String messageBlocked, String vehicleRegNo, 
			String vehicleCode, String theDate, String theTime, String currentLocation, String unitId, 
			String status, String ignitionInfo, String speed, String installedDate, String description, 
			String osToday, String distanceToday, String lastDayKM, String distanceThisMonth, 
			String lastDayAVGKM, String lastMonthAVGKM, String fuelLevel, String currentTripId, 
			String tripOrigin, String tripStartDate, String tripStartTime, String tripDestination, 
			String driverName, String driverCode, String dayShiftDriver, String nightShiftDriver, 
			String mobile1, String mobile2, String deviceStatus, String sensor1, String sensor2, 
			String sensor3, String sensor4, String latitudePosition, String longitudePosition, 
			String gpName, String fuelAdded, String fuelAlert, String installedPlace, 
			String estimatedTimeOfArrival,String reportDateTime, String stoppedSince, String raToday, 
			String rdToday, String specialComment,String batterystatus, String batterydate, String EngineStatus) {
            
		this.currentLocation = nullSafeString(currentLocation);
		this.currentTripId = nullSafeString(currentTripId);
		this.deviceStatus = nullSafeString(deviceStatus);
		// Distances and coordinates use the decimal default; e.g. distanceToday of "NULL" becomes
		// "0", while "12.5" is stored unchanged.
		this.distanceThisMonth = nullSafeDoubleString(distanceThisMonth);
		this.distanceToday = nullSafeDoubleString(distanceToday);
		this.driverCode = nullSafeString(driverCode);
		this.ignitionInfo = nullSafeString(ignitionInfo);
		this.theDate = nullSafeString(theDate);
		this.theTime = nullSafeString(theTime);
		// Counters and identifiers such as osToday, speed and vehicleCode fall back to "0" rather
		// than empty text, so a missing vehicle code reads as "0".
		this.osToday = nullSafeIntegerString(osToday);
		this.speed = nullSafeIntegerString(speed);
		this.transporter = nullSafeString(transporter);	
		this.tripDestination = nullSafeString(tripDestination);
		this.tripOrigin = nullSafeString(tripOrigin);
		this.tripStartTime = nullSafeString(tripStartTime);
		this.vehicleCode = nullSafeIntegerString(vehicleCode);
		this.driverName = nullSafeString(driverName);
		this.tripStartDate = nullSafeString(tripStartDate);
		this.vehicleRegNo = nullSafeString(vehicleRegNo);
		this.messageBlocked = nullSafeString(messageBlocked);
		this.installedDate = nullSafeString(installedDate);
		this.installedPlace = nullSafeString(installedPlace);
		this.description = nullSafeString(description);
		this.unitId = nullSafeIntegerString(unitId);
		this.status = nullSafeString(status);
		this.lastDayKM = nullSafeDoubleString(lastDayKM);
		this.lastDayAVGKM = nullSafeDoubleString(lastDayAVGKM);
		this.lastMonthAVGKM = nullSafeDoubleString(lastMonthAVGKM);
		this.dayShiftDriver = nullSafeString(dayShiftDriver);
		this.nightShiftDriver = nullSafeString(nightShiftDriver);
		this.mobile1 = nullSafeString(mobile1);
		this.mobile2 = nullSafeString(mobile2);
		this.fuelLevel = nullSafeString(fuelLevel);
		this.sensor1 = nullSafeString(sensor1);
		this.sensor2 = nullSafeString(sensor2);
		this.sensor3 = nullSafeString(sensor3);
		this.sensor4 = nullSafeString(sensor4);
		this.latitudePosition = nullSafeDoubleString(latitudePosition);
		this.longitudePosition = nullSafeDoubleString(longitudePosition);
		this.gpName = nullSafeString(gpName);
		this.fuelAdded = nullSafeIntegerString(fuelAdded);
		this.fuelAlert = nullSafeIntegerString(fuelAlert);
		// These take the "0" default from the integer helper, while stoppedSince, assigned between
		// them, takes the empty-string default.
		this.estimatedTimeOfArrival =  nullSafeIntegerString(estimatedTimeOfArrival);
		this.reportDateTime =  nullSafeIntegerString(reportDateTime);
		this.stoppedSince = nullSafeString( stoppedSince);
		this.raToday =  nullSafeIntegerString(raToday);
		this.rdToday =  nullSafeIntegerString(rdToday);
		this.specialComment =  nullSafeIntegerString(specialComment);
		// The lower-case parameters batterystatus and batterydate feed the capitalised fields, and
		// all three status values here fall back to "NA".
		this.BatteryStatus = nullSafebatteryString(batterystatus);
		this.BatteryDate = nullSafebatteryString(batterydate);
		this.EngineStatus = nullSafebatteryString(EngineStatus);
				
	}

	/**
	 * Treats a Java null and the literal text NULL in any case ("null", "Null") as missing; an
	 * empty or blank string does not count as missing and is kept as it is.
	 */
	private boolean isNull(String inputToCheck) {
		return (inputToCheck == null || "NULL".equalsIgnoreCase(inputToCheck))?true:false;
	}

	private String nullSafeString(String inputToMask) {
		return isNull(inputToMask) ? "" : inputToMask;
	}
	
	/**
	 * Used only for the battery status, battery date and engine status fields.
	 */
	private String nullSafebatteryString(String inputToMask) {
		return isNull(inputToMask) ? "NA" : inputToMask;
	}

	/**
	 * Gives "0" for missing input but does not check that present input is a number; "abc" is
	 * returned unchanged.
	 */
	private String nullSafeIntegerString(String inputToMask) {
		return isNull(inputToMask) ? "0" : inputToMask;
	}

	/**
	 * Same result as nullSafeIntegerString: the default is "0", not "0.0".
	 */
	private String nullSafeDoubleString(String inputToMask) {
		return isNull(inputToMask) ? "0" : inputToMask;
	}

	@Override
	public String getCurrentLocation() {
		return currentLocation;
	}

	@Override
	public String getCurrentTripId() {
		return currentTripId;
	}

	@Override
	public String getDeviceStatus() {
		return deviceStatus;
	}

	@Override
	public String getDistanceThisMonth() {
		return distanceThisMonth;
	}

	@Override
	public String getDistanceToday() {
		return distanceToday;
	}

	@Override
	public String getDriverCode() {
		return driverCode;
	}

	/**
	 * Returns the same field as getOsToday further down.
	 */
	@Override
	public String getOSToday() {
		return osToday;
	}

	@Override
	public String getSpeed() {
		return speed;
	}

	@Override
	public String getTransporter() {
		return transporter;
	}

	@Override
	public String getTripDestination() {
		return tripDestination;
	}

	@Override
	public String getTripOrigin() {
		return tripOrigin;
	}

	@Override
	public String getTripStartTime() {
		return tripStartTime;
	}

	@Override
	public String getDayShiftDriver() {
		return dayShiftDriver;
	}

	@Override
	public String getNightShiftDriver() {
		return nightShiftDriver;
	}

	@Override
	public String getMobile1() {
		return mobile1;
	}

	@Override
	public String getMobile2() {
		return mobile2;
	}

	@Override
	public String getVehicleCode() {
		return vehicleCode;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getDriverName() {
		return driverName;
	}

	@Override
	public String getFuelLevel() {
		return fuelLevel;
	}

	@Override
	public String getInstalledDate() {
		return installedDate;
	}

	@Override
	public String getLastDayAVGKM() {
		return lastDayAVGKM;
	}

	@Override
	public String getLastDayKM() {
		return lastDayKM;
	}

	@Override
	public String getLastMonthAVGKM() {
		return lastMonthAVGKM;
	}

	@Override
	public String getMessageBlocked() {
		return messageBlocked;
	}

	@Override
	public String getStatus() {
		return status;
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
	public String getTripStartDate() {
		return tripStartDate;
	}

	@Override
	public String getUnitID() {
		return unitId;
	}

	@Override
	public String getVehicleRegNumber() {
		return vehicleRegNo;
	}

	@Override
	public String getIgnitionInfo() {
		return ignitionInfo;
	}

	
	public String getOsToday() {
		return osToday;
	}

	public String getVehicleRegNo() {
		return vehicleRegNo;
	}

	public String getUnitId() {
		return unitId;
	}

	@Override
	public String getSensor1() {
		return sensor1;
	}

	@Override
	public String getSensor2() {
		return sensor2;
	}

	@Override
	public String getSensor3() {
		return sensor3;
	}

	@Override
	public String getSensor4() {
		return sensor4;
	}

	@Override
	public String getLatitudePosition() {
		return latitudePosition;
	}

	@Override
	public String getLongitudePosition() {
		return longitudePosition;
	}

	@Override
	public String getGPName() {
		return gpName;
	}

	@Override
	public String getFuelAdded() {
		return fuelAdded;
	}

	@Override
	public String getFuelAlert() {
		return fuelAlert;
	}

	@Override
	public String getInstalledPlace() {
		return installedPlace;
	}

	@Override
	public String getEstimatedTimeOfArrival() {
		return estimatedTimeOfArrival;
	}

	@Override
	public String getReportDateTime() {
		return reportDateTime;
	}

	@Override
	public String getStoppedSince() {
		return stoppedSince;
	}

	@Override
	public String getRAToday() {
		return raToday;
	}

	@Override
	public String getRDToday() {
		return rdToday;
	}

	@Override
	public String getSpecialComment() {
		return specialComment;
	}

	/**
	 * Returns the value built from the batterystatus argument, or "NA" when that argument was
	 * missing.
	 */
	@Override
	public String getBatterystatus() {
		return BatteryStatus;
	}

	@Override
	public String getBatterydate() {
		return BatteryDate;
	}

	/**
	 * Returns the value built from the EngineStatus constructor argument, or "NA" when that
	 * argument was missing.
	 */
	@Override
	public String getEnginestatus() {
		return EngineStatus;
	}
	
	
}
