/*
 * Holds one briefing/debriefing summary as eighteen final strings, all set once by the constructor
 * and exposed through the getters of BriefingDebriefingSummary. These values include counts such
 * as overspeed or night driving. No value is parsed or checked, so counts and durations stay as
 * the text they were built with. Null values pass through to the getters.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.BriefingDebriefingSummary;

public class BriefingDebriefingSummaryImpl implements
		BriefingDebriefingSummary {

	private final String briefDebriefDate;
	private final String trainerName;
	private final String vehicleRegistrationNumber;
	private final String tripId;
	private final String transporter;
	private final String gpsWorkingInfo;
	private final String jrmBriefInfo;
	private final String startPlace;
	private final String endPlace;
	private final String distance;
	/**
	 * Stays text even though it is a count, so a caller that needs a number must parse it and
	 * handle null.
	 */
	private final String overSpeedCount;
	private final String overSpeedDuration;
	private final String rapidAccelerationCount;
	private final String rapidDecelarationCount;
	private final String continuousDrivingCount;
	private final String nightDrivingCount;
	private final String remark;
	private final String rating;

	@Override
	public String getContinuousDrivingCount() {
		return continuousDrivingCount;
	}

	/**
	 * The argument order differs from the field order, so a caller must follow this list and not
	 * the fields. The fifth argument is distance, the sixth gpsWorkingInfo, the seventh rating,
	 * the tenth tripId and the sixteenth overSpeedDuration. Because every argument is a String, a
	 * swapped pair still compiles and silently stores values under the wrong getters.
	 */
	public BriefingDebriefingSummaryImpl(
			final String briefDebriefDate,
			final String trainerName,
			final String vehicleRegistrationNumber,
			final String transporter,
			final String distance,
			final String gpsWorkingInfo,
			final String rating,
			final String startPlace,
			final String endPlace,
			final String tripId,
			final String overSpeedCount,
			final String rapidAccelerationCount,
			final String rapidDecelarationCount,
			final String continuousDrivingCount,
			final String nightDrivingCount,
			final String overSpeedDuration,
			final String jrmBriefInfo,
			final String remark) {
		super();

		// The assignments follow the field order rather than the argument order; each argument is
		// assigned to the field of the same name.
		this.briefDebriefDate = briefDebriefDate;
		this.trainerName = trainerName;
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.tripId = tripId;
		this.transporter = transporter;
		this.gpsWorkingInfo = gpsWorkingInfo;
		this.jrmBriefInfo = jrmBriefInfo;
		this.startPlace = startPlace;
		this.endPlace = endPlace;
		this.distance = distance;
		this.overSpeedCount = overSpeedCount;
		this.overSpeedDuration = overSpeedDuration;
		this.rapidAccelerationCount = rapidAccelerationCount;
		this.rapidDecelarationCount = rapidDecelarationCount;
		this.continuousDrivingCount = continuousDrivingCount;
		this.nightDrivingCount = nightDrivingCount;
		this.remark = remark;
		this.rating = rating;
	}

	@Override
	public String getBriefDebriefDate() {
		return briefDebriefDate;
	}

	@Override
	public String getDistance() {
		return distance;
	}

	@Override
	public String getEndPlace() {
		return endPlace;
	}

	@Override
	public String getGpsWorkingInfo() {
		return gpsWorkingInfo;
	}

	@Override
	public String getJrmBriefInfo() {
		return jrmBriefInfo;
	}

	@Override
	public String getNightDrivingCount() {
		return nightDrivingCount;
	}

	@Override
	public String getOverSpeedCount() {
		return overSpeedCount;
	}

	@Override
	public String getOverSpeedDuration() {
		return overSpeedDuration;
	}

	@Override
	public String getRapidAccelerationCount() {
		return rapidAccelerationCount;
	}

	@Override
	public String getRapidDecelarationCount() {
		return rapidDecelarationCount;
	}

	@Override
	public String getRemark() {
		return remark;
	}

	@Override
	public String getStartPlace() {
		return startPlace;
	}

	@Override
	public String getTrainerName() {
		return trainerName;
	}

	@Override
	public String getTransporter() {
		return transporter;
	}

	@Override
	public String getTripId() {
		return tripId;
	}

	@Override
	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}

	@Override
	public String getRating() {
		return rating;
	}

}
