/*
 * Immutable holder for one journey row built by DriverLastTripQuery. It keeps the start and end
 * dates and places as the raw strings read from the result set.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DriversLastTrip;

public class DriversLastTripDataImpl implements DriversLastTrip{
	
	private final String startDate;
	private final String endDate;
	private final String startPlace;
	private final String endPlace;

	/**
	 * Parameter order is start date, end date, start place, end place, matching the query's column
	 * order. The order of the assignments inside does not matter.
	 */
	public DriversLastTripDataImpl(String startDate, String endDate, String startPlace,
			String endPlace) {
		
		this.startDate = startDate;
		this.endDate = endDate;
		this.endPlace = endPlace;
		this.startPlace = startPlace;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getEndPlace() {
		return endPlace;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStartPlace() {
		return startPlace;
	}

}
