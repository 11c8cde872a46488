/*
 * Read-only row exposing a from date, a from time and a GPS distance as Strings.
 */
package com.melreto.fleetview.framework;

public interface DataFromVehCodeTable {
	
	String getFromDate();
	String getFromTime();
	String getGPSDistance();

}
