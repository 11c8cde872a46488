/*
 * Read-only aggregate row per trip origin: distance, trip, driver and vehicle counts, over-speed
 * seconds, other event counts and a rating, all as Strings.
 */
package com.melreto.fleetview.framework;

public interface KeyPerformanceReport {
	
	public String getTripOrigin();
	public String getDistanceTravelled();
	public String getTripCount();
	public String getDriverCount();
	public String getVehicleCount();
	public String getOverspeedDurationInSeconds();
	public String getRapidAccelerationCount();
	public String getRapidDeccelerationCount();
	public String getContinuousDrivingCount();
	public String getNightDrivingCount();
	public String getRating();

}
