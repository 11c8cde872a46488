/*
 * Read-only record for submitting a debrief: brief and trip identifiers, route, distance and
 * rating, vehicle and owner, event counts, driver mobile number, training module entries and a
 * peripheral value.
 */
package com.melreto.fleetview.framework;

public interface DebriefSubmitData {
	public String getBriefId();
	public String getReplyFeedBack();
	public String getTripId();
	public String getStartDate();
	public String getStartPlace();
	public String getEndDate();
	public String getEndPlace();
	public String getKmTravelled();
	public String getTripRating();
	public String getVehicleId();
	public String getVehicleRegistrationNumber();
	public String getOwnerName();
	public String getOverSpeedCount();
	public String getRapidAccelerationCount();
	public String getRapidDecelerationCount();
	public String getNightDrivingInfo();
	public String getDriverMobileNumber();
	/**
	 * Basic and each of the four modules come as a value and date pair, and each half of a pair is
	 * read through its own getter.
	 */
	public String getBasic();
	public String getBasicDate();
	public String getModule1Date();
	public String getModule1();
	public String getModule2Date();
	public String getModule2();
	public String getModule3Date();
	public String getModule3();
	public String getModule4Date();
	public String getModule4();
	public String getPeripheralOfInstalledUnit();
	


}
