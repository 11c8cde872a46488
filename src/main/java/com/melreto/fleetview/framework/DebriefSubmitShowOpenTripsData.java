/*
 * Read-only row describing an open trip for a vehicle: vehicle code and registration, trip id,
 * start date, time and place, and end place.
 */
package com.melreto.fleetview.framework;

public interface DebriefSubmitShowOpenTripsData {
	public String getVehicleCode();
	public String getVehicleRegistrationNumber();
	public String getTripId();
	public String getStartDate();
	public String getStartPlace();
	public String getStartTime();
	public String getEndPlace();

}
