/*
 * Read-only over-speed span from a start date and time to an end date and time, with speed,
 * duration, location, coordinates and zone color.
 */
package com.melreto.fleetview.framework;

public interface OverSpeedDetailsData {
	public String getFromDate();
	public String getFromTime();
	public String getToDate();
	public String getToTime();
	public String getSpeed();
	public String getDuration();
	public String getLocation();
	public String getLatitude();
	public String getLongitude();
	public String getZoneColor();
	

}
