/*
 * Immutable holder for one continuous-driving segment: start and end date, time, place and
 * coordinates, plus distance, duration, zone colour and stop-report location. All values are kept
 * as strings exactly as passed, and the interface getters return them unchanged, with no parsing
 * or checks.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.ContinuousDrivingDetailsData;

public class ContinuousDrivingDetailsDataImpl implements ContinuousDrivingDetailsData {
	/**
	 * Every field is final and set only in the constructor, so an instance never changes after it
	 * is built. Null arguments are stored and returned as null.
	 */
	private final String startDate;
	private final String startTime;
	private final String startLocation;
	private final String endDate;
	private final String endTime;
	private final String endLocation;
	private final String distancetravelled;
	private final String duration;
	private final String startLocationLongitude;
	private final String startLocationLatitude;
	private final String endLocationLatitude;
	private final String endLocationLongitude;
	private final String zoneColor;
	private final String stopReportLocation;

	/**
	 * For both ends, the parameters take latitude before longitude, unlike the field declarations.
	 * Callers must follow this parameter order, because swapped strings still compile without
	 * error.
	 */
	public ContinuousDrivingDetailsDataImpl(final String startDate, final String startTime, final String startLocation,
			final String endDate, final String endTime, final String endLocation, final String distancetravelled,
			final String duration,
			final String startLocationLatitude,
			final String startLocationLongitude,
			final String endLocationLatitude,
			final String endLocationLongitude,
			final String zoneColor,
			final String stopReportLocation) {
		this.startDate = startDate;
		this.startTime = startTime;
		this.startLocation = startLocation;
		this.endDate = endDate;
		this.endTime = endTime;
		this.endLocation = endLocation;
		this.distancetravelled = distancetravelled;
		this.duration = duration;
		this.startLocationLatitude = startLocationLatitude;
		this.startLocationLongitude = startLocationLongitude;
		this.endLocationLatitude = endLocationLatitude;
		this.endLocationLongitude = endLocationLongitude;
		this.zoneColor = zoneColor;
		this.stopReportLocation = stopReportLocation;
	}

	/**
	 * Getter names come from the interface, as in getDistancetravelled with a lowercase t.
	 * Renaming the private fields alone therefore leaves callers unaffected.
	 */
	@Override
	public String getDistancetravelled() {
		return distancetravelled;
	}

	@Override
	public String getDuration() {
		return duration;
	}

	@Override
	public String getEndDate() {
		return endDate;
	}

	@Override
	public String getEndLocation() {
		return endLocation;
	}

	@Override
	public String getEndTime() {
		return endTime;
	}

	@Override
	public String getStartLocationLatitude() {
		return startLocationLatitude;
	}

	@Override
	public String getStartTime() {
		return startTime;
	}

	@Override
	public String getStartDate() {
		return startDate;
	}

	@Override
	public String getStartLocation() {
		return startLocation;
	}

	@Override
	public String getStartLocationLongitude() {
		return startLocationLongitude;
	}

	@Override
	public String getEndLocationLatitude() {
		return endLocationLatitude;
	}

	@Override
	public String getEndLocationLongitude() {
		return endLocationLongitude;
	}

	@Override
	public String getZoneColor() {
		return zoneColor;
	}

	@Override
	public String getStopReportLocation() {
		return stopReportLocation;
	}

}
