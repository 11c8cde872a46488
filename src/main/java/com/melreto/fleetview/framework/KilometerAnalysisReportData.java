/*
 * Exposes only a distance-traveled value, as a String.
 */
package com.melreto.fleetview.framework;

public interface KilometerAnalysisReportData {
	public String getDistanceTraveled();

}
