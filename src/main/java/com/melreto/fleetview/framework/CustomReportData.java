/*
 * Read-only per-vehicle, per-date row of driving figures, fuel values and position, all as
 * Strings, with two boolean flags.
 */
package com.melreto.fleetview.framework;

public interface CustomReportData {
	public String getVehicleId();
	public String getVehicleRegNumber();
	public String getOwnerName();
	public String getDate();
	public String getLocation();
	public String getOverSpeedCount();
	public String getRapidAcceleration();
	public String getRapidDeaccelaration();
	public String getContinuousDriving();
	public String getDistanceTravelled();
	public String getFuelCount();
	public String getAverageFuel();
	public String getStops();
	public String getRunHours();
	public String getNightDrivingStatus();
	public String getDayStop();
	public String getLatitude();
	public String getLongitude();
	/**
	 * Unlike the String getters, these two return primitive booleans, so they can never be null.
	 */
	public boolean isFuelDataAvailable();
	public boolean isDataBlocked();

	
}
