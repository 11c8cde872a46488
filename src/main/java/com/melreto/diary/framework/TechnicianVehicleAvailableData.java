/*
 * Per-technician row from getVehicleAvailableDataForTechnician; the vehicle count is a String, as
 * in the representative rows.
 */
package com.melreto.diary.framework;

public interface TechnicianVehicleAvailableData {
	
	String getTechnicianName();
	
	String getMobileNumber();
	String getVehicleCount();
}
