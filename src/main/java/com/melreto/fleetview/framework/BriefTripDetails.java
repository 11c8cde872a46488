/*
 * Read-only position sample for a trip: vehicle, speed, distance, field date and time, coordinates
 * and location, all as Strings.
 */
package com.melreto.fleetview.framework;

public interface BriefTripDetails {
	String getTripStartDate();
	String getTripEndDate();
	String getVehicleRegistrationNumber();
	String getSpeed();
	String getDistance();
	String getFieldDate();
	String getFieldTime();
	String getLatitude();
	String getLongitude();
	String getLocation();

}
