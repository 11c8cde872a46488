/*
 * Carries the average and maximum speed of one query row as strings, returned unchanged by the two
 * getters; the constructor's first argument becomes the average.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.HourlyVehiclewiseAverageDetails;

public class HourlyVehiclewiseAverageDetailsImpl implements HourlyVehiclewiseAverageDetails {

	final String averageSpeed;
	final String maximumSpeed;
	public HourlyVehiclewiseAverageDetailsImpl(String avergeSpeed,String maximumSpeed) {
		this.averageSpeed = avergeSpeed;
		this.maximumSpeed = maximumSpeed;
	}

	@Override
	public String getAverageSpeed() {
		return averageSpeed;
	}

	@Override
	public String getMaximumSpeed() {
		return maximumSpeed;
	}

}
