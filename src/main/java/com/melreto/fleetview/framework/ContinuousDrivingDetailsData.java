/*
 * Read-only record of one continuous-driving span: start and end date, time, location and
 * coordinates, with distance, duration, zone color and stop location as Strings.
 */
package com.melreto.fleetview.framework;

public interface ContinuousDrivingDetailsData {
	String getStartDate();
	String getStartTime();
	String getStartLocation();
	String getEndDate();
	String getEndTime();
	String getEndLocation();
	String getDistancetravelled();
	String getDuration();
	String getStartLocationLatitude();
	String getStartLocationLongitude();
	String getEndLocationLatitude();
	String getEndLocationLongitude();
	String getZoneColor();
	String getStopReportLocation();
	
	

}
