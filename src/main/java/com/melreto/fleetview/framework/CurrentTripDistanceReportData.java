/*
 * Single-value read-only view exposing a distance as a String.
 */
package com.melreto.fleetview.framework;

public interface CurrentTripDistanceReportData {
	public String getDistance();

}
