/*
 * Holds a single waiting-time string, set by the constructor and returned unchanged by
 * getVehicleWaitingTime.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehicleWaitingData;

public class VehicleWaitingDataImpl implements VehicleWaitingData {
	final String vehiclewaitingTime;
    public VehicleWaitingDataImpl(String vehiclewaitingTime) {
       this.vehiclewaitingTime=vehiclewaitingTime;
    }
	@Override
	public String getVehicleWaitingTime() {
		
		return vehiclewaitingTime;
	}
}
