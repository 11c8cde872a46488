/*
 * Read-only per-vehicle, per-date row giving run, night-stop and day-stop time both as a duration
 * and in minutes, plus distance and running average.
 */
package com.melreto.fleetview.framework;

public interface StopAnalysisData {
public String getVehicleCode();
public String getDate();
public String getRunningDuration();
public String getNightStopDuration();
public String getDayStopsDuration();
public String getDistanceTravelled();
public String getRunningAverage();
public String getRunTimeInMinutes();
public String getNightStopTimeInMinutes();
public String getDayStopTimeInMinutes();
	

}
