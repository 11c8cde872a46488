/*
 * Immutable GroupDetails holding only a vehicle registration number. The number is set by the
 * constructor and returned unchanged; the field is also visible within the package.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.GroupDetails;

public class GetGroupDetailsImpl implements GroupDetails {
	
	final String vehicleRegistrationNumber;

	public GetGroupDetailsImpl(String vehicleRegistrationNumber) {
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
	}

	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}
	
	

}
