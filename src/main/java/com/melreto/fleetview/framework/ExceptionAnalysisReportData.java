/*
 * Read-only per-date row of event counts, night driving status, distance, fuel, stops and
 * position, each returned as a String, so any sum needs parsing first.
 */
package com.melreto.fleetview.framework;

public interface ExceptionAnalysisReportData {
	public String getDate();
	public String getOverSpeedCount();
	public String getRapidAcceleration();
	public String getRapidDeaccelaration();
	public String getContinuousDriving();
	public String getNightDrivingStatus();
	public String getDistanceTravelled();
	public String getFuelCount();
	public String getAverageFuel();
	public String getStops();
	public String getLocation();
	public String getLatitude();
	public String getLongitude();
	

}
