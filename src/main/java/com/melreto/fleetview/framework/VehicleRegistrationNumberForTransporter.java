package com.melreto.fleetview.framework;

/**
 * String-only row returned by VehicleDao.getVehicleRegistrationNumberForTransporter, which pairs a
 * registration number with vehicle and unit details.
 */
public interface VehicleRegistrationNumberForTransporter {
	
	String getVehicleRegistrationNumber();
	String getVehicleCode();
	String getUnitId();
	String getPeripheral();
	String getSimCompany();
	
}
