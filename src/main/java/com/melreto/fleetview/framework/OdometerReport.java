/*
 * Read-only odometer entry: date-time, reading, driver and who entered it.
 */
package com.melreto.fleetview.framework;

public interface OdometerReport {
	
	public String getDateTime();
	public String getOdometerReading();
	public String getDriver();
	public String getEnteredBy();

}
