package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DriverDebriefForTrip;

/**
 * Trip id, debrief status and debriefing count, in the column order of DriverDebriefForTripQuery.
 */
public class DriverDebriefForTripImpl implements DriverDebriefForTrip {

	private final String tripid;
	private final String status;
	private final String count;

	public DriverDebriefForTripImpl(String tripid, String status, String count) {
		this.tripid = tripid;
		this.status = status;
		this.count = count;
	}

	public String getTripid() {
		return tripid;
	}

	public String getStatus() {
		return status;
	}

	public String getCount() {
		return count;
	}
}
