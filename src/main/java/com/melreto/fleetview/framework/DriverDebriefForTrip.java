/*
 * Read-only triple of trip id, status and count, with the count held as a String.
 */
package com.melreto.fleetview.framework;

public interface DriverDebriefForTrip {
	String getTripid();
	String getStatus();
	String getCount();

}
