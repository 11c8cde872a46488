/*
 * Display-side row read one at a time from the VehiclePositionsViewDataResults that
 * VehiclePositionsViewDataHelper returns. Most fields stay Strings, but trip editability, device
 * inactivity, blocked data and sensor display are booleans.
 */
package com.melreto.fleetview.framework;

public interface VehiclePositionsViewData {

	String getVehicleRegistrationNo();

	String getLastUpdatedDateTime();

	String getTransporter();

	String getTripID();
	
	/**
	 * Has no same-named getter in VehiclePositionData, so it comes from whatever builds the view
	 * rather than straight from the query row.
	 */
	String getBgColor();

	String getDriverNameCode();

	String getTripOrigin();

	String getTripStartDateTime();

	String getTripStartTime();

	String getTripDestination();

	String getCurrentLocation();

	String getIngnitionInfo();

	String getOSToday();

	String getSpeed();

	String getDistanceToday();

	String getDistanceThisMonth();

	String getLastDayAVG();

	String getLastMonthAVG();


	String getFuelLevel();
	
	String getFuelAlert();
	
	String getFuelAdded();

	String getDayShiftDriver();

	String getNightShiftDriver();

	String getSensor1();

	String getSensor2();

	String getSensor3();

	String getSensor4();
	
	/**
	 * Trip availability is a boolean here.
	 */
	boolean isTripDataAvailable();

	String getVehicleCode();
	
	String getLatitude();
	
	String getLongitude();
	
	String getUnitDescription();
	
	String getDriverName();
	
	String getDriverCode();
	
	boolean isTripEditable();

	boolean isDeviceInActive();
	
	boolean isDataBlocked();

	/**
	 * Neither this nor getFinalDeviceStatus has a same-named getter in VehiclePositionData, which
	 * offers only getCurrentLocation and getDeviceStatus.
	 */
	String getLocationWithDeviceStatus();	
	
	String getDeviceStatus();

	String getInstalledDate();
	
	String getInstalledPlace();
	
	/**
	 * Corresponds to the showSensorData argument that the helper receives.
	 */
	boolean isSensorDataShown();

	String getFinalDeviceStatus();
	
	String getEstimatedTimeOfArrival();
	
	String getReportDateTime();
	
	String getStoppedSince();
	
	String getRAToday();
	
	String getRDToday();
	String getBatterystatus();

	
	String getBatterydate();
	
	String getEnginestatus();

}
