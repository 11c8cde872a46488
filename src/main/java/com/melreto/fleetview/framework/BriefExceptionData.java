/*
 * Read-only row of a trip's exception events: over-speed, rapid acceleration, rapid deceleration
 * and stop entries, each split into separate date, time and detail String getters.
 */
package com.melreto.fleetview.framework;

public interface BriefExceptionData {
String getTripId();
String getDriverName();
String getDriverId();
String getStartPlace();
String getEndPlace();
String getOverSpeedDate();
String getOverSpeedTime();
String getOverSpeed();
String getOverSpeedDuration();
String getRapidAccelerationDate();
String getRapidAccelerationTime();
String getRapidAccelerationFromSpeed();
String getRapidAccelerationToSpeed();
String getRapidAccelerationLocation();
String getRapidDecelerationDate();
String getRapidDecelerationTime();
String getRapidDecelerationFromSpeed();
String getRapidDecelerationToSpeed();
String getRapidDecelerationLocation();
/**
 * The stop entry has both a start and an end date-time plus a duration, unlike the single-instant
 * acceleration entries above.
 */
String getStopsStartDate();
String getstopsStartTime();
String getStopsEndDate();
String getStopsEndTime();
String getStopsDuration();
String getStopsLocation();


}
