package com.melreto.fleetview.framework;

/**
 * One trip per element of VehicleDao.getVehiclewiseTrips. Start and end dates and times are
 * separate getters, and counts, durations, distance and rating are all Strings, so they must be
 * parsed before any arithmetic.
 */
public interface VehiclewiseTrips {
		
	String getTripId();
	String getTripStartDate();
	String getTripStartTime();
	String getTripEndDate();
	String getTripEndTime();
	String getTripOrigin();
	String getTripDestination();
	String getOverspeedDuration();
	String getRapidAccelerationCount();
	String getRapidDeccelerationCount();
	String getNightDrivingCount();
	String getContinuousDrivingCount();
	String getDistanceTravelled();
	String getRunHours();
	String getRating();
	
	

}
