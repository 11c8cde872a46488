package com.melreto.fleetview.framework;

/**
 * Named point row from VehicleDao.getWarehouseList, with its coordinates held as Strings.
 */
public interface WarehouseList {
	
	String getLatitude();
	
	String getLongitude();
	
	String getName();
	

}
