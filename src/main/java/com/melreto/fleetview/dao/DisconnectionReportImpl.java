/*
 * Holds one ON or OF row read by DisconnectionDataQuery as six strings, exactly as returned;
 * nothing is parsed or checked.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DisconnectionReport;

/**
 * One ON/OF record of a vehicle, in the column order of DisconnectionDataQuery.
 */
public class DisconnectionReportImpl implements DisconnectionReport {

	/**
	 * Holds TheFiledTextFileName, which the query limits to ON or OF.
	 */
	private final String theFiledTextFileName;
	private final String theFieldDataDate;
	private final String theFieldDataTime;
	/**
	 * Holds the TheFieldSubject column.
	 */
	private final String location;
	private final String latitude;
	private final String longitude;

	/**
	 * Arguments follow the SELECT order of DisconnectionDataQuery; all are String, so a swap
	 * compiles silently.
	 */
	public DisconnectionReportImpl(String theFiledTextFileName, String theFieldDataDate,
			String theFieldDataTime, String location, String latitude, String longitude) {
		this.theFiledTextFileName = theFiledTextFileName;
		this.theFieldDataDate = theFieldDataDate;
		this.theFieldDataTime = theFieldDataTime;
		this.location = location;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getTheFiledTextFileName() {
		return theFiledTextFileName;
	}

	public String getTheFieldDataDate() {
		return theFieldDataDate;
	}

	public String getTheFieldDataTime() {
		return theFieldDataTime;
	}

	public String getLocation() {
		return location;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
