/*
 * Read-only pair of two time-slot Strings.
 */
package com.melreto.fleetview.framework;

public interface TimeSlotsData {
	
	public String getTimeSlot1();
	public String getTimeSlot2();

}
