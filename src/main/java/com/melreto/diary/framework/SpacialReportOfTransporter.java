/*
 * Per-vehicle row from getSpacialReportOfTransporter, which takes no filter, so each row names its
 * own transporter; the amount is text.
 */
package com.melreto.diary.framework;

public interface SpacialReportOfTransporter {

	String getTrasporter();
	String getVehicleRegistrationNumber();
	String getDriverName();
	String getUnitId();
	String getEnteredDate();
	String getLocation();
	String getTechnicianAssignToVehicle();
	String getAmount();
	String getComment();
}
