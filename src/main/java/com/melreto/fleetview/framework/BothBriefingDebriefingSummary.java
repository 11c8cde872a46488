/*
 * Read-only record for one trip that carries both the briefing side and the debriefing side, each
 * with its own date, trainer and remark, plus shared trip and driving-event figures.
 */
package com.melreto.fleetview.framework;

public interface BothBriefingDebriefingSummary {
	String getBriefDate();
	String getDebriefDate();
	String getBriefTrainerName();
	String getDebriefTrainerName();
	String getVehicleRegistrationNumber();
	String getTripId();
	String getTransporter();
	String getGpsWorkingInfo();
	String getJrmBriefInfo();
	String getStartPlace();
	String getEndPlace();
	String getDistance();
	/**
	 * Counts come back as Strings, so callers must parse them before adding or comparing.
	 */
	String getOverSpeedCount();
	String getOverSpeedDuration();
	String getRapidAccelerationCount();
	String getRapidDecelarationCount();
	String getContinuousDrivingCount();
	String getNightDrivingCount();
	String getBriefingRemark();
	String getDebriefingRemark();
	String getRating();
}
