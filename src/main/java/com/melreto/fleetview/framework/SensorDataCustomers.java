/*
 * Exposes one primitive boolean flag for sensor data display, which can never be null.
 */
package com.melreto.fleetview.framework;

public interface SensorDataCustomers {

	public boolean getIsSensorDataDisplayed();

}
