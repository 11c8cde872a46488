/*
 * Read-only single-instant event: date, time, from speed and to speed, location, coordinates and
 * zone color.
 */
package com.melreto.fleetview.framework;

public interface RapidAccelerationDetailsData {
	public String getDate();
	public String getTime();
	public String getFromSpeed();
	public String getToSpeed();
	public String getLocation();
	public String getLatitude();
	public String getLongitude();
	public String getZoneColor();
	

}
