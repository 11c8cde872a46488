/*
 * String-only position row returned in lists by VehicleDao.getVehicleOnlineData.
 */
package com.melreto.fleetview.framework;

public interface VehicleOnlineData {

	String getVehicleCode();
    String getVehicleRegistrationNumber();
    String getTheTime();
    String getTheDate();
    String getLocation();
    String getLatitude();
    String getLongitude();
}
