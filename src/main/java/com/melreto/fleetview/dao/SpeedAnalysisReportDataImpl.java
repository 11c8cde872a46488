/*
 * Immutable holder for one row of the speed-analysis report: a date and six per-band reading
 * counts, all kept as the strings read from the result set. SpeedAnalysisReportDataQuery fills it
 * by column position, so the constructor's argument order must match the order of the SELECT
 * columns.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.SpeedAnalysisReportData;

public class SpeedAnalysisReportDataImpl implements SpeedAnalysisReportData{

	private final String theDate;
	private final String speedBelow15;
	/**
	 * Band fields are null for a date with no readings in that band, because the report query's
	 * outer joins leave those columns empty.
	 */
	private final String speed15to30;
	private final String speed30to40;
	private final String speed40to50;
	private final String speed50to60;
	private final String speedAbove60;

	public  SpeedAnalysisReportDataImpl ( final String theDate, final String speedBelow15, final String speed15to30, final String speed30to40, 
											final String speed40to50, final String speed50to60, final String speedAbove60 ){
		this.theDate = theDate;
		this.speedBelow15 = speedBelow15;
		this.speed15to30 = speed15to30;
		this.speed30to40 = speed30to40;
		this.speed40to50 = speed40to50;
		this.speed50to60 = speed50to60;
		this.speedAbove60 = speedAbove60;
	}

	@Override
	public String getTheDate(){ return this.theDate; }
	@Override
	public String getSpeed15to30(){ return this.speed15to30; }
	@Override
	public String getSpeed30to40(){ return this.speed30to40; }
	@Override
	public String getSpeed40to50(){ return this.speed40to50; }
	@Override
	public String getSpeed50to60(){ return this.speed50to60; }
	@Override
	public String getSpeedAbove60(){ return this.speedAbove60; }
	@Override
	public String getSpeedBelow15(){ return this.speedBelow15; }
}
