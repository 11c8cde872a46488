/*
 * Immutable pair of time-slot strings, returned unchanged by the two getters.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.TimeSlotsData;

public class TimeSlotsDataImpl implements TimeSlotsData {
	
	/**
	 * Both fields are package-private and final, so other classes in this package can read them
	 * directly.
	 */
	final String timeSlot1;
	
	final String timeSlot2;

	public TimeSlotsDataImpl( final String timeSlot1,final String timeSlot2 ) {
		this.timeSlot1 = timeSlot1;
		this.timeSlot2 = timeSlot2;
	}
	
	@Override
	public String getTimeSlot1() { return this.timeSlot1; }

	@Override
	public String getTimeSlot2() { return this.timeSlot2; }

}
