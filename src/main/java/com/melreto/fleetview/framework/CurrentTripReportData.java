/*
 * Read-only row for a vehicle's current trip: identifiers, driver, start and end places, last
 * update with location and coordinates, plus fixed time, fixed distance and scheduled arrival.
 */
package com.melreto.fleetview.framework;

public interface CurrentTripReportData {
String getVehicleRegistrationNumber();
String getTripID();
String getDriverName();
String getDriverCode();
String getStartDateTime();
String getStartPlace();
String getEndPlace();
String getUpdatedDateTime();
String getLocation();
String getLatitude();
String getLongitude();
String getFixedTime();
String getFixedDistanceinKM();
String getVehicleCode();
String getScheduledDateTimeToArrival();


}
