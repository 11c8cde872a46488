/*
 * Read-only pair of an average speed and a maximum speed, both as Strings.
 */
package com.melreto.fleetview.framework;

public interface HourlyVehiclewiseAverageDetails {

	public String getAverageSpeed();
	public String getMaximumSpeed();

}
