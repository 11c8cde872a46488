/*
 * Read-only per-date row of six speed bands, from below 15 up to above 60, each count returned as
 * a String.
 */
package com.melreto.fleetview.framework;

public interface SpeedAnalysisReportData {
	public String getTheDate();
	public String getSpeedBelow15();
	public String getSpeed15to30();
	public String getSpeed30to40();
	public String getSpeed40to50();
	public String getSpeed50to60();
	public String getSpeedAbove60();
	

}
