/*
 * Holds a vehicle registration number and an owner name exactly as given to the constructor and
 * returns them unchanged through the GetVehicleDetails getters; a null passes through as is.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.GetVehicleDetails;

public class GetVehicleDetailsImpl implements GetVehicleDetails {
	final String vehicleRegistrationNumber;
	final String ownerName;

	public GetVehicleDetailsImpl(String vehicleRegistrationNumber,
			String ownerName) {
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.ownerName = ownerName;
	}

	@Override
	public String getOwnerNAme() {
		return this.ownerName;
	}

	@Override
	public String getVehicleRegistrationNumber() {
		return this.vehicleRegistrationNumber;
	}
}
