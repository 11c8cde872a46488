/*
 * Holds the exception details for one trip as 25 strings: the trip and driver identity, then four
 * groups that describe an overspeed, a rapid acceleration, a rapid deceleration and a stop. Only
 * the constructor assigns the private fields, so an instance keeps its values after creation, and
 * each field has exactly one getter. Getters marked @Override implement BriefExceptionData.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.BriefExceptionData;

public class BriefExceptionDataImpl implements BriefExceptionData {
	/**
	 * These identify the trip and driver that the exception groups below belong to.
	 */
	private String tripId;
	private String driverName;
	private String driverId;
	private String startPlace;
	private String endPlace;

	/**
	 * Overspeed group: the date and time kept apart, the speed reached and how long it lasted, all
	 * as text.
	 */
	private String OverSpeedDate;
	private String OverSpeedTime;
	private String OverSpeed;
	private String OverSpeedDuration;

	/**
	 * Rapid acceleration group: when it happened, the speeds before and after, and where.
	 */
	private String RapidAccelerationDate;
	private String RapidAccelerationTime;
	private String RapidAccelerationFromSpeed;
	private String RapidAccelerationToSpeed;
	private String RapidAccelerationLocation;
	
	/**
	 * Rapid deceleration group, matching the acceleration group field for field.
	 */
	private String RapidDecelerationDate;
	private String RapidDecelerationTime;
	private String RapidDecelerationFromSpeed;
	private String RapidDecelerationToSpeed;
	private String RapidDecelerationLocation;

	/**
	 * Stop group: the start and the end are each split into a date and a time, plus a duration and
	 * a location.
	 */
	private String StopsStartDate;
	private String StopsStartTime;
	private String StopsEndDate;
	private String StopsEndTime;
	private String StopsDuration;
	private String StopsLocation;

	/**
	 * Takes 25 strings positionally, in the same grouped order as the fields; because all of them
	 * are String, a swapped pair compiles without any error.
	 */
	public BriefExceptionDataImpl(String tripId, String driverName,
			String driverId, String startPlace, String endplace,
			String OverSpeedDate, String OverSpeedTime, String OverSpeed,
			String OverSpeedDuration,

			String RapidAccelerationDate, String RapidAccelerationTime,
			String RapidAccelerationFromSpeed, String RapidAccelerationToSpeed,
			String RapidAccelerationLocation,

			String RapidDecelerationDate,
			String RapidDecelerationTime,
			String RapidDecelerationFromSpeed,
			String RapidDecelerationToSpeed,
			String RapidDecelerationLocation,
			

			String StopsStartDate, String StopsStartTime,
			String StopsEndDate, String StopsEndTime, String StopsDuration,
			String StopsLocation) {
		this.tripId = tripId;
		this.driverName = driverName;
		this.driverId = driverId;
		this.startPlace = startPlace;
		// The lower-case endplace parameter is stored in the camel-case endPlace field.
		this.endPlace = endplace;
		this.OverSpeedDate = OverSpeedDate;
		this.OverSpeedTime = OverSpeedTime;
		this.OverSpeed = OverSpeed;
		this.OverSpeedDuration = OverSpeedDuration;

		this.RapidAccelerationDate = RapidAccelerationDate;
		this.RapidAccelerationTime = RapidAccelerationTime;
		this.RapidAccelerationFromSpeed = RapidAccelerationFromSpeed;
		this.RapidAccelerationToSpeed = RapidAccelerationToSpeed;
		this.RapidAccelerationLocation = RapidAccelerationLocation;
		
		this.RapidDecelerationDate = RapidDecelerationDate;
		this.RapidDecelerationTime = RapidDecelerationTime;
		this.RapidDecelerationFromSpeed = RapidDecelerationFromSpeed;
		this.RapidDecelerationToSpeed = RapidDecelerationToSpeed;
		this.RapidDecelerationLocation = RapidDecelerationLocation;

		this.StopsStartDate = StopsStartDate;
		this.StopsStartTime = StopsStartTime;
		this.StopsEndDate = StopsEndDate;
		this.StopsEndTime = StopsEndTime;
		this.StopsDuration = StopsDuration;
		this.StopsLocation = StopsLocation;
	}

	/**
	 * @return the overSpeed
	 */
	public String getOverSpeed() {
		// Returns the speed value itself, while the date, time and duration each have their own
		// getter.
		return OverSpeed;
	}

	/**
	 * @return the overSpeedDate
	 */
	public String getOverSpeedDate() {
		return OverSpeedDate;
	}

	/**
	 * @return the overSpeedDuration
	 */
	public String getOverSpeedDuration() {
		return OverSpeedDuration;
	}

	/**
	 * @return the rapidAccelerationDate
	 */
	public String getRapidAccelerationDate() {
		return RapidAccelerationDate;
	}

	/**
	 * @return the rapidAccelerationFromSpeed
	 */
	public String getRapidAccelerationFromSpeed() {
		return RapidAccelerationFromSpeed;
	}

	/**
	 * @return the rapidAccelerationLocation
	 */
	public String getRapidAccelerationLocation() {
		return RapidAccelerationLocation;
	}

	/**
	 * @return the rapidAccelerationToSpeed
	 */
	public String getRapidAccelerationToSpeed() {
		return RapidAccelerationToSpeed;
	}

	/**
	 * @return the rapidDecelerationDate
	 */
	public String getRapidDecelerationDate() {
		return RapidDecelerationDate;
	}

	/**
	 * @return the rapidDecelerationFromSpeed
	 */
	public String getRapidDecelerationFromSpeed() {
		return RapidDecelerationFromSpeed;
	}
	
	/**
	 * @return the rapidDecelerationLocation
	 */
	public String getRapidDecelerationLocation() {
		return RapidDecelerationLocation;
	}
	
	/**
	 * @return the rapidDecelerationToSpeed
	 */
	public String getRapidDecelerationToSpeed() {
		// Returns the speed after the deceleration; getRapidDecelerationFromSpeed gives the speed
		// before it.
		return RapidDecelerationToSpeed;
	}
	/**
	 * @return the stopsDuration
	 */
	public String getStopsDuration() {
		// Returns the stop duration as it was supplied; nothing here derives it from the start and
		// end.
		return StopsDuration;
	}

	/**
	 * @return the stopsEndDate
	 */
	public String getStopsEndDate() {
		return StopsEndDate;
	}

	/**
	 * @return the stopsLocation
	 */
	public String getStopsLocation() {
		return StopsLocation;
	}

	/**
	 * @return the stopsStartDate
	 */
	public String getStopsStartDate() {
		return StopsStartDate;
	}

	/* (non-Javadoc)
	 * @see com.melreto.fleetview.framework.BriefExceptionData#getDriverId()
	 */
	@Override
	public String getDriverId() {
		return this.driverId;
	}

	/* (non-Javadoc)
	 * @see com.melreto.fleetview.framework.BriefExceptionData#getDriverName()
	 */
	@Override
	public String getDriverName() {
		return this.driverName;
	}
	
	/* (non-Javadoc)
	 * @see com.melreto.fleetview.framework.BriefExceptionData#getStartPlace()
	 */
	@Override
	public String getStartPlace() {
		 return this.startPlace;
	}

	/* (non-Javadoc)
	 * @see com.melreto.fleetview.framework.BriefExceptionData#getTripId()
	 */
	@Override
	public String getTripId() {
		return this.tripId;
	}

	/* (non-Javadoc)
	 * @see com.melreto.fleetview.framework.BriefExceptionData#getEndPlace()
	 */
	@Override
	public String getEndPlace() {
		return this.endPlace;
	}

	/* (non-Javadoc)
	 * @see com.melreto.fleetview.framework.BriefExceptionData#getOverSpeedTime()
	 */
	@Override
	public String getOverSpeedTime() {
		// This is the time half of the overspeed moment; pair it with getOverSpeedDate.
		return this.OverSpeedTime;
	}

	/* (non-Javadoc)
	 * @see com.melreto.fleetview.framework.BriefExceptionData#getRapidAccelerationTime()
	 */
	@Override
	public String getRapidAccelerationTime() {
		return this.RapidAccelerationTime;
	}

	/* (non-Javadoc)
	 * @see com.melreto.fleetview.framework.BriefExceptionData#getRapidDecelerationTime()
	 */
	@Override
	public String getRapidDecelerationTime() {
		return this.RapidDecelerationTime;
	}

	/* (non-Javadoc)
	 * @see com.melreto.fleetview.framework.BriefExceptionData#getStopsEndTime()
	 */
	@Override
	public String getStopsEndTime() {
		return this.StopsEndTime;
	}
	

	/* (non-Javadoc)
	 * @see com.melreto.fleetview.framework.BriefExceptionData#getstopsStartTime()
	 */
	@Override
	public String getstopsStartTime() {
		// The lower-case s in the method name must match the BriefExceptionData method exactly, or
		// @Override fails to compile; the field it returns is StopsStartTime.
		return this.StopsStartTime;
	}
	
}
