/*
 * Read-only pair of a vehicle registration number and an owner name.
 */
package com.melreto.fleetview.framework;

public interface GetVehicleDetails {
	public String getVehicleRegistrationNumber();
	public String getOwnerNAme();

}
