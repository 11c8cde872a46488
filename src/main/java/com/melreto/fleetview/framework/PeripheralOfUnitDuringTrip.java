/*
 * Exposes a single peripheral value, as a String.
 */
package com.melreto.fleetview.framework;

public interface PeripheralOfUnitDuringTrip {
	String getPeripheral();

}
