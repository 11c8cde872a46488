/*
 * Read-only trip identity row: trip ID, vehicle code, driver name and ID, start and end places.
 */
package com.melreto.fleetview.framework;

public interface GetTripDetails {
	
	public String getTripID();
	public String getVehicleCode();
	public String getDriverName();
	public String getDriverId();
	public String getStartPlace();
	public String getEndPlace();
}
