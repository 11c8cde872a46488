/*
 * Immutable view of one trip's summary: the constructor stores nineteen raw strings and the
 * getters prepare them for display. Counts, distance and rating fall back to "0" when missing.
 * Places, transporter and registration fall back to "-". The date is reformatted, with "-" on
 * failure, while driver, trip, remark, gpsWorkingInfo and jrmBriefInfo pass through unchanged.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.TrainerSummary;

import java.text.SimpleDateFormat;

public class TrainerSummaryImpl implements TrainerSummary
{

  private final String briefDebriefDate;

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

  private final String remark;

  private final String rating;

  /**
   * The arguments are positional strings with no checks, and there is a single briefDebriefDate
   * field in place of the separate brief and debrief dates kept by
   * TrainerSummaryForBothBriefDebriefImpl.
   */
  public TrainerSummaryImpl(final String briefDebriefDate,
      final String vehicleRegistrationNumber, final String tripId,
      final String driverName, final String driverId,
      final String transporter, final String gpsWorkingInfo,
      final String jrmBriefInfo, final String startPlace,
      final String endPlace, final String distance,
      final String overSpeedCount, final String overSpeedDuration,
      final String rapidAccelerationCount,
      final String rapidDecelarationCount,
      final String continuousDrivingCount, final String nightDrivingCount,
      final String remark, final String rating)
  {
    super();
    this.briefDebriefDate = briefDebriefDate;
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
    this.remark = remark;
    this.rating = rating;
  }

  /**
   * Missing means a Java null or the text NULL in any case; empty or blank strings are not missing
   * and are returned as they are.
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
  public String getDriverId()
  {
    // Identifiers pass through raw, nulls included.
    return driverId;
  }

  @Override
  public String getVehicleRegistrationNumber()
  {
    return isNull(vehicleRegistrationNumber) ? "-" : vehicleRegistrationNumber;
  }

  @Override
  public String getBriefingDebriefingDate()
  {
    String briefingDebriefingDate;
    try
    {
      // Reads yyyy-MM-dd HH:mm:ss and writes dd-MMM-yyyy HH:mm:ss with a short month name from the
      // default locale. Text after the seconds, such as a fraction, is ignored by parse.
      briefingDebriefingDate = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss")
          .format((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
              .parse(briefDebriefDate)));
    }
    catch (final Exception e)
    {
      // Null or malformed input ends up here as "-", including a date-only value with no time
      // part.
      briefingDebriefingDate = "-";
    }
    return briefingDebriefingDate;
  }

  @Override
  public String getContinuousDrivingCount()
  {
    return isNull(continuousDrivingCount) ? "0" : continuousDrivingCount;
  }

  @Override
  public String getDistance()
  {
    // For example, a stored "NULL" distance returns "0", while "0.0" or an empty string is
    // returned unchanged.
    return isNull(distance) ? "0" : distance;
  }

  @Override
  public String getDriverName()
  {
    return driverName;
  }

  @Override
  public String getEndPalce()
  {
    // End and start places show "-" when missing, matching the transporter and registration
    // getters.
    return isNull(endPlace) ? "-" : endPlace;

  }

  @Override
  public String getNightDrivingCount()
  {
    return isNull(nightDrivingCount) ? "0" : nightDrivingCount;

  }

  @Override
  public String getOverSpeedCount()
  {
    return isNull(overSpeedCount) ? "0" : overSpeedCount;
  }

  @Override
  public String getOverSpeedDuration()
  {
    return isNull(overSpeedDuration) ? "0" : overSpeedDuration;
  }

  @Override
  public String getRapidAccelerationCount()
  {
    return isNull(rapidAccelerationCount) ? "0" : rapidAccelerationCount;
  }

  @Override
  public String getRapidDecelarationCount()
  {
    return isNull(rapidDecelarationCount) ? "0" : rapidDecelarationCount;
  }

  @Override
  public String getRating()
  {
    // A missing rating reads as "0", the same as a real zero rating.
    return isNull(rating) ? "0" : rating;
  }

  @Override
  public String getRemark()
  {
    // The remark is not defaulted, so callers may receive null or the text NULL.
    return remark;
  }

  @Override
  public String getStartPlace()
  {
    return isNull(startPlace) ? "-" : startPlace;
  }

  @Override
  public String getTransporter()
  {
    return isNull(transporter) ? "-" : transporter;
  }

  @Override
  public String getTripId()
  {
    return tripId;
  }

  @Override
  public String getGpsWorkingOInfo()
  {
    return gpsWorkingInfo;
  }

  @Override
  public String getJrmBriefInfo()
  {
    return jrmBriefInfo;
  }

}
