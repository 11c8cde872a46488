/*
 * Holds the same trip figures as TrainerSummary, but with separate briefing and debriefing dates,
 * trainers and remarks for one trip.
 */
package com.melreto.fleetview.framework;

public interface TrainerSummaryForBothBriefDebrief {
	
	
	String getBriefingDate();
	String getDebriefingDate();
	String getBriefingTrainer();
	String getDebriefingTrainer();
	String getVehicleRegistrationNumber();
	String getTripId();
	String getDriverName();
	String getDriverId();
	String getTransporter();
	String getStartPlace();
	String getEndPalce();
	String getDistance();
	String getGpsWorkingOInfo();
	String getJrmBriefInfo();
	String getOverSpeedCount();
	String getOverSpeedDuration();
	String getRapidAccelerationCount();
	String getRapidDecelarationCount();
	String getContinuousDrivingCount();
	String getNightDrivingCount();
	/**
	 * Two remarks take the place of the single remark, so one row can hold both sessions at once.
	 */
	String getBriefingRemark();
	String getDebriefingRemark();
	
	
	String getRating();
	

}
