/*
 * Read-only view row spanning a from point and a to point, each with date-time, location and
 * coordinates, plus a duration String.
 */
package com.melreto.fleetview.framework;

public interface DisconnectionReportViewData {
	
	public String getFromDateTime();
	
	public String getToDateTime();
	
	public String getFromLocation();
	
	public String getToLocation();
	
	public String getDuration();
	
	/**
	 * This is the only int getter here, so the count can never come back null.
	 */
	public int getCount();
	
	public String getFromLatitude();
	
	public String getFromLongitude();
	
	public String getToLatitude();
	
	public String getToLongitude();

}
