/*
 * Immutable view of one trip that has both a briefing and a debriefing, built row by row by
 * TrainerSummaryForBothQuery. Raw strings come in through the constructor, and the getters tidy
 * them for display. The two dates are reformatted, and count, distance and rating fields turn
 * missing values into "0". Places, transporter and registration turn missing values into "-".
 * Trainers, remarks, identifiers and the GPS and JRM fields pass through unchanged.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.TrainerSummaryForBothBriefDebrief;

import java.text.SimpleDateFormat;

public class TrainerSummaryForBothBriefDebriefImpl implements
    TrainerSummaryForBothBriefDebrief
{

  private final String briefDate;

  private final String debriefDate;

  private final String briefTrainer;

  private final String debriefTrainer;

  private final String vehicleRegistrationNumber;

  private final String tripId;

  private final String driverName;

  private final String driverId;

  private final String transporter;

  private final String gpsWorkingInfo;

  private final String jrmBriefInfo;

  private final String startPlace;

  private final String endPlace;

  private final String distance;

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
   * Takes twenty-three positional string arguments in the same order as the query's select list.
   * rs.getString yields null for SQL NULL columns, and the getters below guard against that.
   */
  public TrainerSummaryForBothBriefDebriefImpl(
    final String briefDate, final String debriefDate,
    final String briefTrainer, final String debriefTrainer,
    final String vehicleRegistrationNumber, final String tripId,
    final String driverName, final String driverId,
    final String transporter, final String gpsWorkingInfo,
    final String jrmBriefInfo, final String startPlace,
    final String endPlace, final String distance,
    final String overSpeedCount, final String overSpeedDuration,
    final String rapidAccelerationCount,
    final String rapidDecelarationCount,
    final String continuousDrivingCount,
    final String nightDrivingCount, final String briefRemark,
    final String debriefRemark, final String rating)
  {
    super();
    this.briefDate = briefDate;
    this.debriefDate = debriefDate;
    this.briefTrainer = briefTrainer;
    this.debriefTrainer = debriefTrainer;
    this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    this.tripId = tripId;
    this.driverName = driverName;
    this.driverId = driverId;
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
    this.briefRemark = briefRemark;
    this.debriefRemark = debriefRemark;
    this.rating = rating;
  }

  /**
   * Treats a Java null and the literal text NULL in any letter case as missing, so "null" and
   * "Null" count as missing. An empty string does not count as missing and is returned as it is.
   */
  private boolean isNull(final String inputToCheck)
  {
    if ((inputToCheck == null) || "NULL".equalsIgnoreCase(inputToCheck))
    {
      return true;
    }
    return false;
  }

  @Override
  public String getBriefingDate()
  {
    String briefingDate;
    try
    {
      // Parses the stored value as yyyy-MM-dd HH:mm:ss and prints it as dd-MMM-yyyy HH:mm:ss, with
      // the month as a short name in the default locale. parse reads only from the start of the
      // text, so trailing characters such as a fractional second still parse.
      briefingDate =
        new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss").format(new SimpleDateFormat(
          "yyyy-MM-dd HH:mm:ss").parse(this.briefDate));
    }
    catch (final Exception e)
    {
      // A null or unparseable briefing date ends up here and is shown as "-" instead of
      // propagating.
      briefingDate = "-";
    }
    return briefingDate;
  }

  @Override
  public String getBriefingRemark()
  {
    // Remarks are returned raw, so null or "NULL" reaches the caller unchanged.
    return this.briefRemark;
  }

  @Override
  public String getBriefingTrainer()
  {
    return this.briefTrainer;
  }

  @Override
  public String getContinuousDrivingCount()
  {
    return isNull(this.continuousDrivingCount) ? "0"
        : this.continuousDrivingCount;
  }

  @Override
  public String getDebriefingDate()
  {
    String debriefingDate;
    try
    {
      // Uses the same conversion and "-" fallback as getBriefingDate, applied to the debriefing
      // date.
      debriefingDate =
        new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss").format(new SimpleDateFormat(
          "yyyy-MM-dd HH:mm:ss").parse(this.debriefDate));
    }
    catch (final Exception e)
    {
      debriefingDate = "-";
    }
    return debriefingDate;
  }

  @Override
  public String getDebriefingRemark()
  {
    return this.debriefRemark;
  }

  @Override
  public String getDebriefingTrainer()
  {
    return this.debriefTrainer;
  }

  @Override
  public String getDistance()
  {
    // A missing distance becomes "0"; for example, a stored "NULL" returns "0", while "12.5" is
    // returned unchanged.
    return isNull(this.distance) ? "0" : this.distance;
  }

  @Override
  public String getDriverId()
  {
    return this.driverId;
  }

  @Override
  public String getDriverName()
  {
    return this.driverName;
  }

  @Override
  public String getEndPalce()
  {
    // Place-like fields default to "-" rather than "0" when missing.
    return isNull(this.endPlace) ? "-" : this.endPlace;
  }

  @Override
  public String getGpsWorkingOInfo()
  {
    return this.gpsWorkingInfo;
  }

  @Override
  public String getJrmBriefInfo()
  {
    return this.jrmBriefInfo;
  }

  @Override
  public String getNightDrivingCount()
  {
    return isNull(this.nightDrivingCount) ? "0" : this.nightDrivingCount;
  }

  @Override
  public String getOverSpeedCount()
  {
    return isNull(this.overSpeedCount) ? "0" : this.overSpeedCount;
  }

  @Override
  public String getOverSpeedDuration()
  {
    return isNull(this.overSpeedDuration) ? "0" : this.overSpeedDuration;
  }

  @Override
  public String getRapidAccelerationCount()
  {
    return isNull(this.rapidAccelerationCount) ? "0"
        : this.rapidAccelerationCount;
  }

  @Override
  public String getRapidDecelarationCount()
  {
    return isNull(this.rapidDecelarationCount) ? "0"
        : this.rapidDecelarationCount;
  }

  @Override
  public String getRating()
  {
    // A missing rating reads as "0", so to callers it looks the same as an actual zero rating.
    return isNull(this.rating) ? "0" : this.rating;
  }

  @Override
  public String getStartPlace()
  {
    return isNull(this.startPlace) ? "-" : this.startPlace;
  }

  @Override
  public String getTransporter()
  {
    return isNull(this.transporter) ? "-" : this.transporter;
  }

  @Override
  public String getTripId()
  {
    return this.tripId;
  }

  @Override
  public String getVehicleRegistrationNumber()
  {
    return isNull(this.vehicleRegistrationNumber) ? "-"
        : this.vehicleRegistrationNumber;
  }

}
