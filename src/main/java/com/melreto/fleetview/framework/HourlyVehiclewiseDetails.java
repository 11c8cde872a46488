/*
 * Read-only row of distance, location, coordinates and a from date and time.
 */
package com.melreto.fleetview.framework;

public interface HourlyVehiclewiseDetails {
	public String getDistance();
	public String getLocation();
	public String getLatitude();
	public String getLongitude();
	public String getFromDate();
	public String getFromTime();
	

}
