/*
 * Immutable value object for one day of a vehicle's stop analysis, filled by
 * StopAnalysisDataQuery's row mapper. Besides the raw columns as strings, it carries three minute
 * totals that the mapper derives from the hh:mm duration columns before construction.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.StopAnalysisData;

public class StopAnalysisDataImpl implements StopAnalysisData {

	private final String vehicleCode;
	private final String date;
	private final String runningDuration;
	private final String nightStopDuration;
	private final String dayStopsDuration;
	private final String distanceTravelled;
	private final String runningAverage;
	/**
	 * These minute totals come from the day-stop, night-stop and running durations, and are "0"
	 * when the source column is null; for example, "02:15" gives "135".
	 */
	private final String dayStopTimeInMinutes;
	private final String nightStopTimeInMinutes;
	private final String runTimeInMinutes;
	
	/**
	 * Argument order matters: the mapper passes day-stop minutes, then night-stop minutes, then
	 * running minutes, which is the reverse of the order of the matching duration arguments.
	 */
	public StopAnalysisDataImpl(final String vehicleCode,final String date,final String runningDuration, 
								final String nightStopDuration, final String dayStopsDuration, 
								final String distanceTravelled, final String runningAverage,
								final String dayStopTimeInMinutes,final String nightStopTimeInMinutes,
								final String runTimeInMinutes) {
		
		this.vehicleCode = vehicleCode;
		this.date = date;
		this.runningDuration = runningDuration;
		this.nightStopDuration = nightStopDuration;
		this.dayStopsDuration = dayStopsDuration;
		this.distanceTravelled = distanceTravelled;
		this.runningAverage = runningAverage;
		this.dayStopTimeInMinutes = dayStopTimeInMinutes;
		this.nightStopTimeInMinutes = nightStopTimeInMinutes;
		this.runTimeInMinutes = runTimeInMinutes;
	}

	@Override
	public String getDate() { return this.date; }
	@Override
	public String getDayStopsDuration() { return this.dayStopsDuration; }
	@Override
	public String getDistanceTravelled() { return this.distanceTravelled; }
	@Override
	public String getNightStopDuration() { return this.nightStopDuration; }
	@Override
	public String getRunningDuration() { return this.runningDuration; }
	@Override
	public String getVehicleCode() { return this.vehicleCode; }
	@Override
	public String getRunningAverage() { return this.runningAverage; }
	@Override
	public String getDayStopTimeInMinutes() { return this.dayStopTimeInMinutes; }
	@Override
	public String getNightStopTimeInMinutes() { return this.nightStopTimeInMinutes; }
	@Override
	public String getRunTimeInMinutes() { return this.runTimeInMinutes; }
	
}
