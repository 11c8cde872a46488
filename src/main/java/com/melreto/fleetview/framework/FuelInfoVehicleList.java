/*
 * Read-only fuel entry row: vehicle code, liters, date-time, driver, petrol pump, who entered it
 * and odometer reading.
 */
package com.melreto.fleetview.framework;

public interface FuelInfoVehicleList {
	public String getVehicleCode();
	public String getLiters();
	public String getTheDateTime();
	public String getDriver();
	public String getPetrolPump();
	public String getEnteredBy();
	public String getOdodmeterReading();

}
