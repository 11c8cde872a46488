/*
 * Read-only summary of one briefing or debriefing session for a trip, holding a single date,
 * trainer and remark with trip and driving-event figures.
 */
package com.melreto.fleetview.framework;

public interface BriefingDebriefingSummary {
	String getBriefDebriefDate();
	String getTrainerName();
	String getVehicleRegistrationNumber();
	String getTripId();
	String getTransporter();
	String getGpsWorkingInfo();
	String getJrmBriefInfo();
	String getStartPlace();
	String getEndPlace();
	String getDistance();
	String getOverSpeedCount();
	String getOverSpeedDuration();
	String getRapidAccelerationCount();
	String getRapidDecelarationCount();
	String getContinuousDrivingCount();
	String getNightDrivingCount();
	/**
	 * There is one remark here, where the two-sided summary keeps a separate briefing remark and
	 * debriefing remark.
	 */
	String getRemark();
	String getRating();

}
