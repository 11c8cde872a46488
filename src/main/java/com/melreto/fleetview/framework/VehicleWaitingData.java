package com.melreto.fleetview.framework;

/**
 * Single-field row from VehicleDao.getVehicleWaitingData, with the waiting time held as a String.
 */
public interface VehicleWaitingData {
	
	String getVehicleWaitingTime();

}
