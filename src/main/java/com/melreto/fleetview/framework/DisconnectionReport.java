/*
 * Read-only raw record carrying a file name, field date and time, location and coordinates.
 */
package com.melreto.fleetview.framework;

public interface DisconnectionReport {
	public String getTheFiledTextFileName();
	public String getTheFieldDataDate();
	public String getTheFieldDataTime();
	public String getLocation();
	public String getLatitude();
	public String getLongitude();

}
