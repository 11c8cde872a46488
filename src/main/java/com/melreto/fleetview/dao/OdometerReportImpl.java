/*
 * Immutable holder for one odometer row, with every value kept as the string read from the result
 * set.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.OdometerReport;

public class OdometerReportImpl implements OdometerReport
{
	
	private final String odometer;
	private final String driver;
	private final String dateTime;
	private final String enteredBy;
	
	/**
	 * The argument order follows the query's column order (date-time, odometer, driver,
	 * entered-by), not the order of the fields.
	 */
	public OdometerReportImpl(final String dateTime, final String odometer,final String driver ,final String enteredBy)
	{
		this.odometer=odometer;
		this.driver=driver;
		this.dateTime=dateTime;
		this.enteredBy=enteredBy;
	}

	@Override
	public String getDriver()
	{
		return this.driver;
	}
	@Override
	public String getEnteredBy()
	{
		return this.enteredBy;
	}

	@Override
	public String getDateTime()
	{
		return this.dateTime;
	}

	@Override
	public String getOdometerReading()
	{
		return this.odometer;
	}

}
