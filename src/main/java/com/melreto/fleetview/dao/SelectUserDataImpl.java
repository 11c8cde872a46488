/*
 * Holds one transporter or group name from a user list query, stored as an empty string when the
 * value is null or the text NULL in any letter case.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.SelectUserData;

public class SelectUserDataImpl implements SelectUserData {
	
	private final String transporter;
	
	public SelectUserDataImpl(final String transporter) {
		super();
		this.transporter = nullSafeString(transporter);
	}

	private boolean isNull(String inputToCheck) {
		
		if (inputToCheck==null || "NULL".equalsIgnoreCase(inputToCheck)){
			return true;
		}
		
		return false;
		
	}
	
	private String nullSafeString(String inputToMask) {
		return isNull(inputToMask)==true?"":inputToMask;
	}

	@Override
	public String getTransporter() {
		return this.transporter;
	}

	

}
