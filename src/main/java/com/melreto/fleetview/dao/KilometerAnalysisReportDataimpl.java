/*
 * Wraps one distance value from a kilometer analysis row as a string and returns it unchanged; a
 * SQL null stays null.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.KilometerAnalysisReportData;

public class KilometerAnalysisReportDataimpl implements
		KilometerAnalysisReportData {
	
	private final String distanceTraveled;
	
	public KilometerAnalysisReportDataimpl(String distanceTraveled){
		this.distanceTraveled = distanceTraveled;
	}

	@Override
	public String getDistanceTraveled() {
		return this.distanceTraveled;
	}

}
