/*
 * Holds one row of the combined briefing and debriefing summary as 21 strings, set once by the
 * constructor and read through getters. BothBriefDebriefSummaryDataQuery builds each instance
 * positionally from its query columns, so transporter comes from OwnerName, distance from
 * KmTravelled and gpsWorkingInfo from gpscapture. Numbers and dates stay in the text form JDBC
 * getString returns, and a SQL NULL arrives as null.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.BothBriefingDebriefingSummary;

public class BothBriefingDebriefingSummaryImpl implements BothBriefingDebriefingSummary {
  /**
   * briefDate, briefTrainerName and briefRemark come from the briefing row, and their debrief
   * counterparts come from the debriefing row.
   */
  private final String briefDate; 
  private final String debriefDate;
  private final String briefTrainerName;
  private final String debriefTrainerName;
  /**
   * Vehicle, trip id, transporter, places, distance, rating, the event counts and the overspeed
   * duration all come from the completed-journey row.
   */
  private final String vehicleRegistrationNumber;
  private final String tripId;
  private final String transporter;
  private final String gpsWorkingInfo;
  /**
   * Taken from the debriefing row's JRM column.
   */
  private final String jrmBriefInfo;
  private final String startPlace;
  private final String endPlace;
  private final String distance;
  /**
   * The counts are kept as strings, so callers must parse them before doing arithmetic.
   */
  private final String overSpeedCount;
  private final String overSpeedDuration;
  private final String rapidAccelerationCount;
  private final String rapidDecelarationCount;
  private final String continuousDrivingCount;
  private final String nightDrivingCount;
  private final String briefRemark;
  private final String debriefRemark;
  private final String rating;
  
	/**
	 * Parameter order differs from field order: debriefDate comes before briefDate, and
	 * overSpeedDuration follows the five counts. Since every argument is a String, swapping two of
	 * them still compiles but stores the values in the wrong fields.
	 */
	public BothBriefingDebriefingSummaryImpl(String debriefDate,String briefDate, String vehicleRegistrationNumber,
			String transporter, String distance, String debriefTrainerName, String briefTrainerName,
			String gpsWorkingInfo,String rating, String startPlace, String endPlace, String tripId,
			String overSpeedCount, String rapidAccelerationCount, String rapidDecelarationCount,
			String continuousDrivingCount, String nightDrivingCount,String overSpeedDuration,  String jrmBriefInfo,
			 String debriefRemark, String briefRemark) {
		this.briefDate = briefDate;
		this.debriefDate = debriefDate;
		this.briefTrainerName = briefTrainerName;
		this.debriefTrainerName = debriefTrainerName;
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
		this.briefRemark= briefRemark;
		this.debriefRemark = debriefRemark;
		this.rating = rating;
	}
	/**
	 * @return the briefDate
	 */
	public String getBriefDate() {
		return briefDate;
	}
	/**
	 * @return the briefTrainerName
	 */
	public String getBriefTrainerName() {
		return briefTrainerName;
	}
	/**
	 * @return the briefRemark
	 */
	public String getBriefingRemark() {
		// The getter is named Briefing, while the field it returns is named brief.
		return briefRemark;
	}
	/**
	 * @return the continuousDrivingCount
	 */
	public String getContinuousDrivingCount() {
		return continuousDrivingCount;
	}
	/**
	 * @return the debriefDate
	 */
	public String getDebriefDate() {
		return debriefDate;
	}
	/**
	 * @return the debriefTrainerName
	 */
	public String getDebriefTrainerName() {
		return debriefTrainerName;
	}
	/**
	 * @return the debriefRemark
	 */
	public String getDebriefingRemark() {
		return debriefRemark;
	}
	/**
	 * @return the distance
	 */
	public String getDistance() {
		// Distance is the journey's KmTravelled value, passed fifth to the constructor.
		return distance;
	}
	/**
	 * @return the endPlace
	 */
	public String getEndPlace() {
		return endPlace;
	}
	/**
	 * @return the gpsWorkingInfo
	 */
	public String getGpsWorkingInfo() {
		return gpsWorkingInfo;
	}
	/**
	 * @return the jrmBriefInfo
	 */
	public String getJrmBriefInfo() {
		return jrmBriefInfo;
	}
	/**
	 * @return the nightDrivingCount
	 */
	public String getNightDrivingCount() {
		return nightDrivingCount;
	}
	/**
	 * @return the overSpeedCount
	 */
	public String getOverSpeedCount() {
		return overSpeedCount;
	}
	/**
	 * @return the overSpeedDuration
	 */
	public String getOverSpeedDuration() {
		return overSpeedDuration;
	}
	/**
	 * @return the rapidAccelerationCount
	 */
	public String getRapidAccelerationCount() {
		return rapidAccelerationCount;
	}
	/**
	 * @return the rapidDecelarationCount
	 */
	public String getRapidDecelarationCount() {
		return rapidDecelarationCount;
	}
	/**
	 * @return the rating
	 */
	public String getRating() {
		// Rating is the journey's TripRating column, passed ninth to the constructor.
		return rating;
	}
	/**
	 * @return the startPlace
	 */
	public String getStartPlace() {
		return startPlace;
	}
	/**
	 * @return the transporter
	 */
	public String getTransporter() {
		return transporter;
	}
	/**
	 * @return the tripId
	 */
	public String getTripId() {
		return tripId;
	}
	/**
	 * @return the vehicleRegistrationNumber
	 */
	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}
  
}
