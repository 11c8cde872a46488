/*
 * Read-only position row for a vehicle: coordinates, date, time, location and transporter, all as
 * Strings.
 */
package com.melreto.fleetview.framework;

public interface OnlineDataList {
	public String getLatitudePosition();
	public String getLongitudePosition();
	public String getVehicleRegistrationNumber();
	public String getTheDate();
	public String getTheTime();
	public String getLocation();
	public String getTransporter();
	

}
