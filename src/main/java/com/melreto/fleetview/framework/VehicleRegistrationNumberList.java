package com.melreto.fleetview.framework;

/**
 * Row returned by VehicleDao.getVehicleRegistrationNumberList, with all three fields held as
 * Strings.
 */
public interface VehicleRegistrationNumberList {
	
	String getVehicleRegistrationNumber();
	String getVehicleCode();
	String getEmployeeName();
	

}
