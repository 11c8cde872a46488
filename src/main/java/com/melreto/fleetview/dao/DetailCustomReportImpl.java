/*
 * Holds one row read by DetailCustomReportQuery as twelve strings, exactly as the database
 * returned them; nothing is parsed or checked, so a null column stays null in its getter.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DetailCustomReport;

/**
 * One raw record of a vehicle, in the column order of DetailCustomReportQuery.
 */
public class DetailCustomReportImpl implements DetailCustomReport {

	private final String fieldDataDate;
	private final String fieldDataTime;
	/**
	 * Holds the TheFiledTextFileName column of the vehicle table.
	 */
	private final String stamp;
	/**
	 * Holds the TheFieldSubject column.
	 */
	private final String location;
	private final String speed;
	private final String distance;
	/**
	 * sensor1 to sensor4 hold the sen1 to sen4 columns, as text.
	 */
	private final String sensor1;
	private final String sensor2;
	private final String sensor3;
	private final String sensor4;
	/**
	 * latitude and longitude hold LatinDec and LonginDec.
	 */
	private final String latitude;
	private final String longitude;

	/**
	 * Arguments follow the SELECT order of DetailCustomReportQuery; all are String, so swapping
	 * two compiles but puts values in the wrong getters.
	 */
	public DetailCustomReportImpl(String fieldDataDate, String fieldDataTime, String stamp,
			String location, String speed, String distance, String sensor1, String sensor2,
			String sensor3, String sensor4, String latitude, String longitude) {
		this.fieldDataDate = fieldDataDate;
		this.fieldDataTime = fieldDataTime;
		this.stamp = stamp;
		this.location = location;
		this.speed = speed;
		this.distance = distance;
		this.sensor1 = sensor1;
		this.sensor2 = sensor2;
		this.sensor3 = sensor3;
		this.sensor4 = sensor4;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getFieldDataDate() {
		return fieldDataDate;
	}

	public String getFieldDataTime() {
		return fieldDataTime;
	}

	public String getStamp() {
		return stamp;
	}

	public String getLocation() {
		return location;
	}

	public String getSpeed() {
		return speed;
	}

	public String getDistance() {
		return distance;
	}

	public String getSensor1() {
		return sensor1;
	}

	public String getSensor2() {
		return sensor2;
	}

	public String getSensor3() {
		return sensor3;
	}

	public String getSensor4() {
		return sensor4;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
