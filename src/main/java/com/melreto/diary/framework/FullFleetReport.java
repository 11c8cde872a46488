/*
 * Per-vehicle row from getFullFleetReport, which filters by one transporter, joining the vehicle's
 * latest update with its unit, SIM, installation, replacement and comment data. Every field, dates
 * included, is a String, so dates need parsing before they can be sorted or compared.
 */
package com.melreto.diary.framework;

public interface FullFleetReport {
	
	String getVehicleRegistrationNumber();
	String getUpdatedDate();
	String getLocation();
	String getVehicleAvailableDate();
	String getUnitId();
	String getMobileNumber();
	String getSimNumber();
	String getPeriferal();
	String getServiceProvider();
	String getGroupName();
	String getInstallationDate();
	String getInstallationLocation();
	String getWarranty();
	String getLatestReplacementDate();
	String getReplacementLocation();
	String getSpecialComment();
	String getSpecialCommentDescription();
	String getExtraCommment();
	String getDateOfEntry();
	String getEnteredBy();
}
