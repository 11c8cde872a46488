/*
 * Carries one debrief row as 28 strings, built by DebriefSubmitDataQuery's row mapper and read
 * back through the DebriefSubmitData getters. Values are stored as given and not parsed, so
 * counts, distances and dates keep the database's text, and columns the query's left joins left
 * empty are null.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DebriefSubmitData;

public class DebriefingSubmitDataImpl implements DebriefSubmitData {
	
	/**
	 * Null when the driver has no briefing outside the debriefed statuses, since it comes from the
	 * left-joined briefing subquery; the same holds for replyFeedBack.
	 */
	private final String briefId;

	private final String replyFeedBack;

	private final String tripId;

	private final String startDate;

	private final String startPlace;

	private final String endDate;

	private final String endPlace;

	private final String kmTravelled;

	private final String tripRating;

	private final String vehicleId;

	private final String vehicleRegistrationNumber;

	private final String ownerName;

	/**
	 * This and the next three fields come from the oscount, racount, rdcount and ndcount columns
	 * of the completed journey, still as text.
	 */
	private final String overSpeedCount;

	private final String rapidAccelerationCount;

	private final String rapidDecelerationCount;

	/**
	 * Filled from ndcount, the fourth event count.
	 */
	private final String nightDrivingInfo;

	/**
	 * The highest drivermobno the driver has in the debriefing table, or null if there is none.
	 */
	private final String driverMobileNumber;
	
	/**
	 * The training fields come from the drivertraining rows matched on the driver code; all are
	 * null when there are none.
	 */
	private final String basic;
	
	private final String basicDate;
	
	private final String module1Date;
	
	private final String module1;
	
	private final String module2Date;
	
	private final String module2;
	
	private final String module3Date;
	
	private final String module3;
	
	private final String module4Date;
	
	private final String module4;
	
	/**
	 * Peripherals of the unit fitted to the trip's vehicle, reached through vehicle details; null
	 * if either lookup finds nothing.
	 */
	private final String peripheralOfInstalledUnit;

	/**
	 * The mapper passes columns 1 to 28 in this order. In the training pairs, basic comes before
	 * basicDate, but each module's date comes before the module, matching the SELECT list.
	 * Changing only one side shifts values without a compile error, as every parameter is a
	 * String.
	 */
	public DebriefingSubmitDataImpl(final String briefId,
			final String replyFeedBack, final String tripId,
			final String startDate, final String startPlace,
			final String endDate, final String endPlace,
			final String kmTravelled, final String tripRating,
			final String vehicleId, final String vehicleRegistrationNumber,
			final String ownerName, final String overSpeedCount,
			final String rapidAccelerationCount,
			final String rapidDecelerationCount, final String nightDrivingInfo,
			final String driverMobileNumber,final String basic,final String basicDate,final String module1Date,final String module1,
			final String module2Date,final String module2,final String module3Date,final String module3,
			final String module4Date,final String module4,final String peripheralOfInstalledUnit) {
		this.briefId = briefId;
		this.replyFeedBack = replyFeedBack;
		this.tripId = tripId;
		this.startDate = startDate;
		this.startPlace = startPlace;
		this.endDate = endDate;
		this.endPlace = endPlace;
		this.kmTravelled = kmTravelled;
		this.tripRating = tripRating;
		this.vehicleId = vehicleId;
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.ownerName = ownerName;
		this.overSpeedCount = overSpeedCount;
		this.rapidAccelerationCount = rapidAccelerationCount;
		this.rapidDecelerationCount = rapidDecelerationCount;
		this.nightDrivingInfo = nightDrivingInfo;
		this.driverMobileNumber = driverMobileNumber;
		this.basic=basic;
		this.basicDate=basicDate;
		this.module1Date=module1Date;
		this.module1=module1;
		this.module2Date=module2Date;
		this.module2=module2;
		this.module3Date=module3Date;
		this.module3=module3;
		this.module4Date=module4Date;
		this.module4=module4;
		this.peripheralOfInstalledUnit=peripheralOfInstalledUnit;
	}

	@Override
	public String getEndDate() {
		return endDate;
	}

	@Override
	public String getEndPlace() {
		return endPlace;
	}

	@Override
	public String getTripId() {
		return tripId;
	}

	@Override
	public String getKmTravelled() {
		return kmTravelled;
	}

	@Override
	public String getOwnerName() {
		return ownerName;
	}

	@Override
	public String getReplyFeedBack() {
		return replyFeedBack;
	}

	@Override
	public String getStartDate() {
		return startDate;
	}

	@Override
	public String getStartPlace() {
		return startPlace;
	}

	@Override
	public String getTripRating() {
		return tripRating;
	}

	@Override
	public String getVehicleId() {
		return vehicleId;
	}

	@Override
	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}

	@Override
	public String getBriefId() {
		return briefId;
	}

	@Override
	public String getNightDrivingInfo() {
		return nightDrivingInfo;
	}

	@Override
	public String getOverSpeedCount() {
		return overSpeedCount;
	}

	@Override
	public String getRapidAccelerationCount() {
		return rapidAccelerationCount;
	}

	@Override
	public String getRapidDecelerationCount() {
		return rapidDecelerationCount;
	}

	@Override
	public String getDriverMobileNumber() {
		return driverMobileNumber;
	}

	@Override
	public String getBasic() {
		return basic;
	}

	@Override
	public String getBasicDate() {
		return basicDate;
	}

	@Override
	public String getModule1() {
		return module1;
	}

	@Override
	public String getModule1Date() {
		return module1Date;
	}

	@Override
	public String getModule2() {
		return module2;
	}

	@Override
	public String getModule2Date() {
		return module2Date;
	}

	@Override
	public String getModule3() {
		return module3;
	}

	@Override
	public String getModule3Date() {
		return module3Date;
	}

	@Override
	public String getModule4() {
		return module4;
	}

	@Override
	public String getModule4Date() {
		return module4Date;
	}

	@Override
	public String getPeripheralOfInstalledUnit() {
		return peripheralOfInstalledUnit;
	}

}
