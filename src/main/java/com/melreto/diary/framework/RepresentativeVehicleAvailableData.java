/*
 * Per-representative row from getVehicleAvailableDataForRepresentative; the vehicle count is a
 * String, not an int.
 */
package com.melreto.diary.framework;

public interface RepresentativeVehicleAvailableData {
	
	String getRepresentativeName();
	String getVehicleCount();
}
