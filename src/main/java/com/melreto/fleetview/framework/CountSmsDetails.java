/*
 * Read-only record of one stored SMS entry for a vehicle: sender, mobile number, stored date and
 * time, reason, intimation and duration.
 */
package com.melreto.fleetview.framework;

public interface CountSmsDetails {
	String getVehicleRegistrationNumber();
	String getDuration();
	String getSenderName();
	String getMobileNumber();
	String getStoredDate();
	String getStoredTime();
	String getReason();
	String getIntimation();
}
