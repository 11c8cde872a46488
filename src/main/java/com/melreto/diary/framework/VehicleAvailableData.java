/*
 * Per-vehicle row from getVehicleAvailableData that joins a complaint's lodged date, description,
 * status and contact with the vehicle's last update and its unit, SIM, replacement and warranty
 * data. Every field is a String, including the flag counts and warranty days, so numeric use needs
 * parsing.
 */
package com.melreto.diary.framework;

public interface VehicleAvailableData {
	
	String getVehicleRegistrationNumber();
	String getComplaintLodgedDate();
	String getTransporter();
	String getLocation();
	String getLocationMessage();
	String getAvailableDate();
	String getTechnician();
	String getComplaintDescription();
	String getContactPerson();
	String getEnteredBy();
	String getVehicleCode();
	String getTokenNumber();
	String getLastUpdatedDate();
	String getLastUpdatedTime();
	String getLastUpdatedLocation();
	String getUnitID();
	String getMobileNumber();
	String getSimNumber();
	String getSimCompany();
	String getPeriferals();
	String getReplacementDate();
	String getStatusOfComplaint();
	String getFlagCountForUnit();
	String getFlagCountForVehicle();
	String getWarrantyDayFromAmc();
	String getWarrantyDayFromVehicle();
	String getReplacementEnteredBy();
	String getUnitType();
}
