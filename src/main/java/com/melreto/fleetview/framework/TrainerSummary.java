/*
 * Read-only trainer report row for one trip: session date, vehicle, trip, driver, transporter,
 * route, distance, GPS working info, getJrmBriefInfo, driving-event counts, remark and rating.
 */
package com.melreto.fleetview.framework;

public interface TrainerSummary {
	String getBriefingDebriefingDate();
	String getVehicleRegistrationNumber();
	String getTripId();
	String getDriverName();
	String getDriverId();
	String getTransporter();
	String getStartPlace();
	String getEndPalce();
	String getDistance();
	String getGpsWorkingOInfo();
	String getJrmBriefInfo();
	String getOverSpeedCount();
	String getOverSpeedDuration();
	String getRapidAccelerationCount();
	String getRapidDecelarationCount();
	String getContinuousDrivingCount();
	String getNightDrivingCount();
	String getRemark();
	String getRating();
	

}
