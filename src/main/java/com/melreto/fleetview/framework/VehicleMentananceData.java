/*
 * Read-only service record row returned in lists by VehicleDao.getVehicleMentananceData; every
 * getter returns a String, so amounts, distances and dates reach callers as unparsed text.
 */
package com.melreto.fleetview.framework;

public interface VehicleMentananceData {

	String getVehicleCode();
	String getVehicleRegistrationNumber();
	String getTransporter();
	String getServiceDate();
	String getServiceType();
	String getSrviceName();
	String getServiceKm();
	String getNextServiceDate();
	String getNextServiceAfterKm();
	String getAlertBeforedays();
	String getAlertdate();
	String getAlertKm();
	String getAlertAfterKm();
	String getAlertStatus();
	String getEmailTo();
	String getEnteredDate();
	String getEnteredBy();
	String getVendorname();
	String getAmount();
	String getReciept();
	String getDocId();
	
}
