/*
 * Immutable row of the per-day exception analysis report built by
 * ExceptionAnalysisReportDataQuery. It holds one day's event counts, distance and fuel figures,
 * stop count, location, and a latitude/longitude pair. Every value stays the string read from
 * JDBC; nothing is parsed, and each getter returns its field as stored.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.ExceptionAnalysisReportData;

public class ExceptionAnalysisReportDataImpl implements
		ExceptionAnalysisReportData {
	
	/**
	 * Fields are package-private as well as final, so other classes in the dao package can read
	 * them directly without going through the getters.
	 */
	final String date ;
	final String overSpeedCount ;
	final String rapidAcceleration ;
	final String rapidDeaccelaration ;
	final String continuousDriving ;
	final String nightDrivingStatus ;
	
	final String distanceTravelled ;
	final String fuelCount ;
	final String averageFuel ;
	final String stops ;
	final String location;
	
	
	/**
	 * These come from the LEFT OUTER JOIN in the query, so they are null on days with no matching
	 * position row, while the daily fields are still set.
	 */
	final String latitude ;
	final String longitude ;

	/**
	 * Thirteen positional String parameters follow the query's column order: the eleven daily
	 * columns, then latitude, then longitude. Reordering them here without changing the mapRow
	 * call would silently swap values.
	 */
	public ExceptionAnalysisReportDataImpl(String date,
			String overSpeedCount, String rapidAcceleration,
			String rapidDeaccelaration, String continuousDriving,
			String nightDrivingStatus, String distanceTravelled,
			String fuelCount, String averageFuel, String stops, String location,
			String latitude, String longitude) {
		
		this.date = date;
		this.overSpeedCount = overSpeedCount;
		this.rapidAcceleration = rapidAcceleration;
		this.rapidDeaccelaration = rapidDeaccelaration;
		this.continuousDriving = continuousDriving;
		this.nightDrivingStatus = nightDrivingStatus;
		this.distanceTravelled = distanceTravelled;
		this.fuelCount = fuelCount;
		this.averageFuel = averageFuel;
		this.stops = stops;
		this.location = location;
		this.latitude = latitude;
		this.longitude = longitude;
		
	}


	public String getContinuousDriving() {
		return continuousDriving;
	}


	public String getDate() {
		return date;
	}


	public String getDistanceTravelled() {
		return distanceTravelled;
	}


	public String getFuelCount() {
		return fuelCount;
	}


	public String getLocation() {
		return location;
	}


	public String getNightDrivingStatus() {
		return nightDrivingStatus;
	}


	public String getOverSpeedCount() {
		return overSpeedCount;
	}


	public String getRapidAcceleration() {
		return rapidAcceleration;
	}


	public String getRapidDeaccelaration() {
		return rapidDeaccelaration;
	}


	public String getStops() {
		return stops;
	}


	public String getLatitude() {
		return latitude;
	}


	public String getLongitude() {
		return longitude;
	}


	public String getAverageFuel() {
		return averageFuel;
	}

}
