/*
 * Turns a count into a yes or no for showing sensor data: a count above zero gives true, and zero
 * or a negative count gives false.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.SensorDataCustomers;

public class SensorDataCustomersImpl implements SensorDataCustomers {
	private final int count;

	public SensorDataCustomersImpl(int count) {
		super();
		this.count = count;
	}

	@Override
	public boolean getIsSensorDataDisplayed() {

		return count>0;
	}

}
