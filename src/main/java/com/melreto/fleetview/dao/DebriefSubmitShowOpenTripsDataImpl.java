/*
 * Holds one open trip as seven strings fixed at construction and returns them unchanged through
 * the DebriefSubmitShowOpenTripsData getters.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DebriefSubmitShowOpenTripsData;

public class DebriefSubmitShowOpenTripsDataImpl implements
		DebriefSubmitShowOpenTripsData {

	private final String tripId;

	private final String vehicleCode;

	private final String vehicleRegistrationNumber;

	private final String startPlace;

	private final String endPlace;

	private final String startDate;

	/**
	 * Kept apart from startDate; neither is parsed, so each keeps whatever format the caller
	 * passed.
	 */
	private final String startTime;

	/**
	 * Stores arguments as given, nulls included. Callers must keep this order, since all seven are
	 * Strings and a swap still compiles.
	 */
	public DebriefSubmitShowOpenTripsDataImpl(final String tripId,
			final String vehicleCode, final String vehicleRegistrationNumber,
			final String startPlace, final String endPlace,
			final String startDate, final String startTime) {
		this.tripId = tripId;
		this.vehicleCode = vehicleCode;
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.startPlace = startPlace;
		this.endPlace = endPlace;
		this.startDate = startDate;
		this.startTime = startTime;
	}

	@Override
	public String getEndPlace() {
		return endPlace;
	}

	@Override
	public String getStartDate() {
		return startDate;
	}

	@Override
	public String getStartPlace() {
		return startPlace;
	}

	@Override
	public String getTripId() {
		return tripId;
	}

	@Override
	public String getVehicleCode() {
		return vehicleCode;
	}

	@Override
	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}

	@Override
	public String getStartTime() {
		return startTime;
	}
}
