/*
 * Holds one row of the SMS count report as fixed strings exposed through CountSmsDetails getters;
 * only the mobile number is normalised when the object is built.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.CountSmsDetails;

public class CountSmsDetailsImpl implements CountSmsDetails {

	final String vehicleRegistrationNumber;
	final String duration;
	final String senderName;
	final String mobileNumber;
	final String storedDate;
	final String storedtime;
	final String reason;
	final String intimation;

	public CountSmsDetailsImpl(String vehicleRegistrationNumber, String duration, String senderName, String mobileNumber, String storedDate, String storedtime, String reason,
			String intimation) {
		super();
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.duration = duration;
		this.senderName = senderName;
		// A missing mobile number, either Java null or the text NULL, is stored as "-"; the other
		// fields are kept exactly as given, nulls included.
		this.mobileNumber = nullSafeIntegerString(mobileNumber);
		this.storedDate = storedDate;
		this.storedtime = storedtime;
		this.reason = reason;
		this.intimation = intimation;
	}

	/**
	 * True for a Java null or for "NULL" in any letter case, such as "null".
	 */
	private boolean isNull(String inputToCheck) {

		return (inputToCheck == null || "NULL".equalsIgnoreCase(inputToCheck)) ? true : false;
	}

	/**
	 * Returns the input unchanged when present; no integer parsing takes place.
	 */
	private String nullSafeIntegerString(String inputToMask) {
		return isNull(inputToMask) ? "-" : inputToMask;
	}

	@Override
	public String getDuration() {
		return duration;
	}

	@Override
	public String getIntimation() {
		return intimation;
	}

	@Override
	public String getMobileNumber() {
		return mobileNumber;
	}

	@Override
	public String getReason() {
		return reason;
	}

	@Override
	public String getSenderName() {
		return senderName;
	}

	@Override
	public String getStoredDate() {
		return storedDate;
	}

	@Override
	public String getStoredTime() {
		return storedtime;
	}

	@Override
	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}

}
