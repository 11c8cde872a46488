/*
 * Exposes only a vehicle registration number, as a String.
 */
package com.melreto.fleetview.framework;

public interface GroupDetails {
	public String getVehicleRegistrationNumber();

}
