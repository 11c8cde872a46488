/*
 * Immutable fuel entry row read by FuelInfoVehicleQuery. Getters for driver, liters, pump, enterer
 * and odometer replace blank-like values with "-" at read time. Vehicle code and date-time are
 * returned raw.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.FuelInfoVehicleList;

public class FuelInfoVehicleListImpl implements FuelInfoVehicleList {
	
	private final String vehicleCode;
	private final String liter;
	private final String theDateTime;
	private final String driver;
	private final String petrolPump;
	private final String enteredBy;
	private final String odometer;
	

	public FuelInfoVehicleListImpl(String vehicleCode, String liter,
			String theDateTime, String driver, String petrolPump,
			String enteredBy, String odometer) 
	{
		this.vehicleCode = vehicleCode;
		this.liter = liter;
		this.theDateTime = theDateTime;
		this.driver = driver;
		this.petrolPump = petrolPump;
		this.enteredBy = enteredBy;
		this.odometer = odometer;
	}

	/**
	 * Treats null, the text NULL in any case, the empty string and a single space as blank. Longer
	 * whitespace, such as two spaces, is returned as is.
	 */
	private String dashIfBlank(String inpuString){
		
		if(inpuString ==null || "NULL".equalsIgnoreCase(inpuString) || "".equalsIgnoreCase(inpuString) || " ".equalsIgnoreCase(inpuString)){
			return "-";
		}else {
			return inpuString;
		}
		
	}
	
	public String getVehicleCode() {
		return vehicleCode;
	}

	public String getDriver() {
		return dashIfBlank(driver);
	}

	public String getEnteredBy() {
		return dashIfBlank(enteredBy);
	}

	public String getLiters() {
		return dashIfBlank(liter);
	}

	public String getPetrolPump() {
		return dashIfBlank(petrolPump);
	}

	public String getTheDateTime() {
		return theDateTime;
	}
	
	/**
	 * The spelling of this name comes from the interface method it overrides, so renaming it means
	 * changing the interface too.
	 */
	@Override
	public String getOdodmeterReading() {
		return dashIfBlank(odometer);
	}

}
