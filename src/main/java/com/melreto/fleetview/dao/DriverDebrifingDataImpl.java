/*
 * Immutable value object for DriverDebriefingData. The constructor stores six strings once and the
 * getters return them unchanged, with no checks, so null values pass straight through to callers.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DriverDebriefingData;

public class DriverDebrifingDataImpl implements
		DriverDebriefingData {
	
	private final String driverName;
	
	private final String driverID;
	
	private final String driverOwner;
	
	private final String briefStatus;
	
	private final String debriefStatus;
	
	private final String briefId;

	/**
	 * Arguments run in the order name, ID, owner, brief status, debrief status, brief id. Every
	 * parameter is a String, so a caller mapping columns in the wrong order would still compile.
	 */
	public DriverDebrifingDataImpl(String driverName, String driverID,
			String driverOwner, String briefStatus, String debriefStatus, String briefId) {
		
		this.driverName = driverName;
		this.driverID = driverID;
		this.driverOwner = driverOwner;
		this.briefStatus = briefStatus;
		this.debriefStatus = debriefStatus;
		this.briefId = briefId;
	}

	public String getDriverID() {
		return driverID;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getDriverOwner() {
		return driverOwner;
	}

	public String getBriefStatus() {
		return briefStatus;
	}

	public String getDebriefStatus() {
		return debriefStatus;
	}

	public String getBriefId() {
		return briefId;
	}

}
