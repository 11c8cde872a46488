/*
 * Raw per-vehicle row that VehicleDao.getVehiclePositions returns in a List, the same List type
 * that VehiclePositionsViewDataHelper takes as input. Every field is a String, including speed,
 * distances, coordinates and status values, so any numeric handling needs parsing first. The
 * helper also receives distance and fuel format arguments alongside the list.
 */
package com.melreto.fleetview.framework;

public interface VehiclePositionData {

	String getVehicleCode();
	String getVehicleRegNumber();
	String getTheDate();
	String getTheTime();
	String getTransporter();
	String getInstalledDate();
	String getInstalledPlace();
	String getDescription();
	String getMessageBlocked();
	String getUnitID();
	String getStatus();
	String getCurrentTripId();
	String getDriverCode();
	String getTripOrigin();
	String getTripStartDate();
	String getTripStartTime();
	String getTripDestination();
	String getCurrentLocation();
	String getDeviceStatus();
	String getIgnitionInfo();
	String getSpeed();
	String getOSToday();
	String getDistanceToday();
	String getDistanceThisMonth();
	String getLastDayKM();
	String getLastDayAVGKM();
	String getLastMonthAVGKM();
	String getFuelLevel();
	String getDriverName();
	String getMobile2();
	String getMobile1();
	String getNightShiftDriver();
	String getDayShiftDriver();
	/**
	 * The view counterpart pairs these four sensor values with isSensorDataShown, a flag this row
	 * does not carry.
	 */
	String getSensor1();
	String getSensor2();
	String getSensor3();
	String getSensor4();
	String getLatitudePosition();
	String getLongitudePosition();
	String getGPName();
	String getFuelAdded();
	String getFuelAlert();
	String getEstimatedTimeOfArrival();
	String getReportDateTime();
	String getStoppedSince();
	String getRAToday();
	String getRDToday();
	String getSpecialComment();
	String getBatterystatus();
	String getBatterydate();
	String getEnginestatus();
	
}
