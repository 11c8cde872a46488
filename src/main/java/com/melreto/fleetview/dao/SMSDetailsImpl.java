/*
 * Holds one SMS summary row and normalises the two count fields at construction, so that null or
 * the text NULL becomes "0".
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.SMSDetails;

public class SMSDetailsImpl implements SMSDetails {
	final String transporter;
	final String ndRequest; 
	final String intimation;

	public SMSDetailsImpl(String transporter, String ndRequest, String intimation) {
		super();
		this.transporter = transporter;
		this.ndRequest = nullSafeIntegerString(ndRequest);
		this.intimation = nullSafeIntegerString(intimation);
	}
	
	
	private boolean isNull(String inputToCheck) {
		// The comparison ignores case, so "null" and "Null" also count as null; transporter is
		// stored without this check.
		if (inputToCheck==null || "NULL".equalsIgnoreCase(inputToCheck)){
			return true;
		}
		
		return false;
		
	}
	private String nullSafeIntegerString(String inputToMask) {
		return isNull(inputToMask)==true?"0":inputToMask;
	}

	@Override
	public String getIntimation() {
		return intimation;
	}

	@Override
	public String getNdRequest() {
		return ndRequest;
	}


	@Override
	public String getTransporter() {
		return this.transporter;
	}
}
