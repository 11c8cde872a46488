/*
 * Wraps one distance string in an immutable CurrentTripDistanceReportData.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.CurrentTripDistanceReportData;

/**
 * Class implementation of {@code CurrentTripDistanceReportData}
 * 
 * @see CurrentTripDistanceReportData
 */
public class CurrentTripDistanceReportDataImpl implements CurrentTripDistanceReportData {

	private final String distance;

	public CurrentTripDistanceReportDataImpl(String distance) {
		this.distance = distance;
	}

	@Override
	public String getDistance() {
		return distance;
	}

}
