/*
 * Holds one disconnection row and never changes it. The constructor stores preformatted strings
 * for the start and end time, place and coordinates, the h:mm duration and the row number, and the
 * getters return them unchanged.
 */
package com.melreto.fleetview.view;

import com.melreto.fleetview.framework.DisconnectionReportViewData;

public class DisconnectionReportViewDataImpl implements
		DisconnectionReportViewData {

	private final String fromDateTime;

	private final String toDateTime;

	private final String fromLocation;

	private final String toLocation;

	/**
	 * Hours and minutes as h:mm, where the hours may exceed 24.
	 */
	private final String duration;

	/**
	 * One-based position of this gap among the reported gaps.
	 */
	private final int count;

	private final String fromLatitude;

	private final String fromLongitude;

	private final String toLatitude;

	private final String toLongitude;

	/**
	 * The parameters group each endpoint's location with its coordinates, unlike the field order.
	 * Callers must pass from-location, from-latitude and from-longitude before the to-values.
	 */
	public DisconnectionReportViewDataImpl(String fromDateTime,
			String toDateTime, String fromLocation, String fromLatitude,
			String fromLongitude, String toLocation, String toLatitude,
			String toLongitude, String duration, int count) {
		this.fromDateTime = fromDateTime;
		this.toDateTime = toDateTime;
		this.fromLocation = fromLocation;
		this.toLocation = toLocation;
		this.duration = duration;
		this.count = count;
		this.fromLatitude = fromLatitude;
		this.fromLongitude = fromLongitude;
		this.toLatitude = toLatitude;
		this.toLongitude = toLongitude;
	}

	public int getCount() {
		return count;
	}

	public String getDuration() {
		return duration;
	}

	public String getFromDateTime() {
		return fromDateTime;
	}

	public String getFromLocation() {
		return fromLocation;
	}

	public String getToDateTime() {
		return toDateTime;
	}

	public String getToLocation() {
		return toLocation;
	}

	public String getFromLatitude() {
		return fromLatitude;
	}

	public String getFromLongitude() {
		return fromLongitude;
	}

	public String getToLatitude() {
		return toLatitude;
	}

	public String getToLongitude() {
		return toLongitude;
	}

}
