/*
 * Exposes a single total-distance value, as a String.
 */
package com.melreto.fleetview.framework;

public interface TotalDistanceTraveled {
	public String getTotalDistanceTraveled();

}
