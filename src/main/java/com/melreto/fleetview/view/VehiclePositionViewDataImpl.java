/*
 * Immutable carrier for one vehicle's position row: the constructor stores its arguments in final
 * fields, and each getter returns one of them unchanged, with no checks, parsing or derived
 * values. Most values, including speed, distances and coordinates, are kept as text exactly as
 * supplied, so nulls and odd text pass straight through to whatever reads them. Nothing changes an
 * instance after construction, because every field is final and assigned only once.
 */
package com.melreto.fleetview.view;

import com.melreto.fleetview.framework.VehiclePositionsViewData;

/**
 * Holds each vehicle position data
 */
public class VehiclePositionViewDataImpl implements VehiclePositionsViewData {

    /**
     * Primitive flags like this one can never be null; it is set from the constructor argument of
     * the same name, which sits near the end of the parameter list.
     */
    private final boolean isSensorDataShown;
    private final String currentLocation;
    private final String currentTripId;
    private final String distanceThisMonth;
    private final String distanceToday;
    /**
     * Kept apart from driverName and driverCode below; each comes from its own argument, and
     * nothing here combines or cross-checks the three.
     */
    private final String driverNameCode;

    /**
     * Returns installedPlace, which is declared further down; fields and getters are interleaved
     * in this class, so look for a field by name rather than by position.
     */
    public String getInstalledPlace() {
        return installedPlace;
    }

    private final String ignitionInfo;
    private final String lastUpdatedDateTime;
    private final String osToday;
    /**
     * Speed, like the distance and average fields, is held as a String as given; nothing here
     * converts units, rounds or validates it.
     */
    private final String speed;
    private final String transporter;
    private final String tripDestination;
    private final String tripStartDateTime;
    private final String tripOrigin;
    private final String vehicleRegNo;
    private final String lastDayAVGKM;
    private final String lastMonthAVGKM;
    private final String fuelLevel;
    private final String fuelAlert;
    private final String fuelAdded;

    @Override
    public String getCurrentLocation() {
        return currentLocation;
    }

    /**
     * The getter is named getBgColor but reads the field bgcolor, which is filled from the
     * constructor argument bgColor.
     */
    public String getBgColor() {
        return bgcolor;
    }

    private final String bgcolor;
    private final String dayShiftDriver;
    private final String nightShiftDriver;
    private final String sensor1;
    private final String sensor2;
    private final String sensor3;
    private final String sensor4;
    private final String vehicleCode;
    private final boolean isTripDataAvailable;
    /**
     * Coordinates are stored as text, so a caller needing numbers must parse them and deal with
     * null or blank values itself.
     */
    private final String latitude;
    private final String longitude;
    private final String unitDescription;
    private final String driverCode;
    private final String driverName;
    private final boolean tripEditable;
    private final boolean deviceInActive;
    private final boolean dataBlocked;
    /**
     * Supplied as its own argument; it is not built here from currentLocation and deviceStatus, so
     * the three can disagree if the caller passes inconsistent values.
     */
    private final String locationWithDeviceStatus;
    private final String installedDate;
    private final String deviceStatus;
    private final String installedPlace;
    /**
     * Also a separate argument rather than something derived from deviceStatus.
     */
    private final String finalDeviceStatus;
    private final String estimatedTimeOfArrival;
    private final String reportDateTime;
    private final String tripStartTime;
    private final String stoppedSince;
    private final String raToday;
    private final String rdToday;
    private final String batterystatus;
    private final String batterydate;
    /**
     * Capitalised field name; it is read by getEnginestatus at the end of the class.
     */
    private final String EngineStatus;

    /**
     * Takes 51 positional arguments, 46 Strings and 5 booleans, in an order that differs from both
     * the field declarations and the assignments below. Because many neighbouring parameters are
     * Strings, swapping two still compiles and only shows as wrong data, so any change to this
     * list must be matched position by position at every call site; for example tripStartTime is
     * the ninth argument but is assigned near the end.
     */
    public VehiclePositionViewDataImpl(final String vehicleCode,
                                       final String vehicleRegNo,
                                       final String lastUpdatedDateTime,
                                       final String transporter,
                                       final String currentTripId,
                                       final String driverNameCode,
                                       final String tripOrigin,
                                       final String tripStartDateTime,
                                       final String tripStartTime,
                                       final String tripDestination,
                                       final String currentLocation,
                                       final String ignitionInfo,
                                       final String speed,
                                       final String osToday,
                                       final String distanceToday,
                                       final String distanceThisMonth,
                                       final String lastDayAVGKM,
                                       final String lastMonthAVGKM,
                                       final String fuelLevel,
                                       final String fuelAlert,
                                       final String fuelAdded,
                                       final String dayShiftDriver,
                                       final String nightShiftDriver,
                                       final String bgColor,
                                       final String sensor1,
                                       final String sensor2,
                                       final String sensor3,
                                       final String sensor4,
                                       final boolean isTripDataAvailable,
                                       final String latitude,
                                       final String longitude,
                                       final String unitDescription,
                                       final String driverCode,
                                       final String driverName,
                                       final boolean tripEditable,
                                       final boolean deviceInActive,
                                       final boolean dataBlocked,
                                       final String locationWithDeviceStatus,
                                       final String deviceStatus,
                                       final String installedDate,
                                       final String installedPlace,
                                       final boolean isSensorDataShown,
                                       final String finalDeviceStatus,
                                       final String estimatedTimeOfArrival,
                                       final String reportDateTime,
                                       final String stoppedSince,
                                       final String raToday,
                                       final String rdToday,
									   final String batterystatus,
									   final String batterydate,
									   final String EngineStatus) {

        // Each assignment stores the argument as is; no argument is checked, trimmed or defaulted,
        // so passing null makes the matching getter return null.
        this.vehicleCode = vehicleCode;
        this.currentLocation = currentLocation;
        this.currentTripId = currentTripId;
        this.distanceThisMonth = distanceThisMonth;
        this.distanceToday = distanceToday;
        this.driverNameCode = driverNameCode;
        this.ignitionInfo = ignitionInfo;
        this.lastUpdatedDateTime = lastUpdatedDateTime;
        this.osToday = osToday;
        this.speed = speed;
        this.transporter = transporter;
        this.tripDestination = tripDestination;
        this.tripStartDateTime = tripStartDateTime;
        this.tripOrigin = tripOrigin;
        this.vehicleRegNo = vehicleRegNo;
        this.lastDayAVGKM = lastDayAVGKM;
        this.lastMonthAVGKM = lastMonthAVGKM;
        this.fuelLevel = fuelLevel;
        this.fuelAlert = fuelAlert;
        this.fuelAdded = fuelAdded;
        // The parameter bgColor lands in the differently cased field bgcolor.
        this.bgcolor = bgColor;
        this.dayShiftDriver = dayShiftDriver;
        this.nightShiftDriver = nightShiftDriver;
        this.sensor1 = sensor1;
        this.sensor2 = sensor2;
        this.sensor3 = sensor3;
        this.sensor4 = sensor4;
        this.isTripDataAvailable = isTripDataAvailable;
        this.latitude = latitude;
        this.longitude = longitude;
        this.unitDescription = unitDescription;
        this.driverCode = driverCode;
        this.driverName = driverName;
        this.tripEditable = tripEditable;
        this.deviceInActive = deviceInActive;
        this.dataBlocked = dataBlocked;
        this.locationWithDeviceStatus = locationWithDeviceStatus;
        this.deviceStatus = deviceStatus;
        this.installedDate = installedDate;
        this.installedPlace = installedPlace;
        this.isSensorDataShown = isSensorDataShown;
        this.finalDeviceStatus = finalDeviceStatus;
        this.estimatedTimeOfArrival = estimatedTimeOfArrival;
        this.reportDateTime = reportDateTime;
        this.tripStartTime = tripStartTime;
        this.stoppedSince = stoppedSince;
        this.raToday = raToday;
        this.rdToday = rdToday;
        this.batterystatus = batterystatus;
        this.batterydate = batterydate;
        this.EngineStatus = EngineStatus;

    }

    public String getDistanceThisMonth() {
        return distanceThisMonth;
    }

    public String getDistanceToday() {
        return distanceToday;
    }

    public String getDriverNameCode() {
        return driverNameCode;
    }

    public String getFuelAdded() {
        return fuelAdded;
    }

    public String getFuelAlert() {
        return fuelAlert;
    }

    public String getFuelLevel() {
        return fuelLevel;
    }

    /**
     * The method name is spelled getIngnitionInfo while the field is ignitionInfo; callers must
     * use the method name exactly as written.
     */
    public String getIngnitionInfo() {
        return ignitionInfo;
    }

    /**
     * Returns lastDayAVGKM; the getter name drops the KM suffix, as getLastMonthAVG does for
     * lastMonthAVGKM.
     */
    public String getLastDayAVG() {
        return lastDayAVGKM;
    }

    public String getLastMonthAVG() {
        return lastMonthAVGKM;
    }

    public String getLastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    /**
     * Returns the field osToday under the name getOSToday.
     */
    public String getOSToday() {
        return osToday;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTransporter() {
        return transporter;
    }

    public String getTripDestination() {
        return tripDestination;
    }

    /**
     * Returns currentTripId under the shorter name getTripID.
     */
    public String getTripID() {
        return currentTripId;
    }

    public String getTripOrigin() {
        return tripOrigin;
    }
    public String getTripStartDateTime() {
        return tripStartDateTime;
    }
    /**
     * Returns vehicleRegNo under the longer name getVehicleRegistrationNo.
     */
    public String getVehicleRegistrationNo() {
        return vehicleRegNo;
    }
    /**
     * The shift driver and four sensor getters return the constructor values unchanged; nothing
     * here ties the sensor values to the isSensorDataShown flag.
     */
    public String getNightShiftDriver() {return nightShiftDriver;}
    public String getDayShiftDriver() {return dayShiftDriver;}
    public String getSensor1() {return sensor1;}
    public String getSensor2() {return sensor2;}
    public String getSensor3() {return sensor3;}
    public String getSensor4() {return sensor4;}
    /**
     * Stored independently of the trip fields; the constructor does not relate them, so trip
     * strings can hold values even when this is false.
     */
    public boolean isTripDataAvailable() {
        return isTripDataAvailable;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }
    @Override
    public String getLatitude() {
        return latitude;
    }
    @Override
    public String getLongitude() {
        return longitude;
    }

    public String getUnitDescription() {
        return unitDescription;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public String getDriverName() {
        return driverName;
    }

    @Override
    public boolean isTripEditable() {
        return tripEditable;
    }

    @Override
    public boolean isDeviceInActive() {
        return deviceInActive;
    }

    /**
     * Like the other flags, this is only reported; nothing in this class hides or clears other
     * fields when it is true.
     */
    public boolean isDataBlocked() {
        return dataBlocked;
    }

    public String getLocationWithDeviceStatus() {
        return locationWithDeviceStatus;
    }

    @Override
    public String getDeviceStatus() {
        return deviceStatus;
    }

    @Override
    public boolean isSensorDataShown() {
        return isSensorDataShown;
    }

    @Override
    public String getFinalDeviceStatus() {
        return finalDeviceStatus;
    }

    @Override
    public String getInstalledDate() {
        return installedDate;
    }

    @Override
    public String getEstimatedTimeOfArrival() {
        return estimatedTimeOfArrival;
    }

    @Override
    public String getReportDateTime() {
        return reportDateTime;
    }

    @Override
    public String getTripStartTime() {
        return tripStartTime;
    }

    @Override
    public String getStoppedSince() {
        return stoppedSince;
    }

    /**
     * Returns raToday; getRDToday below does the same for rdToday.
     */
    @Override
    public String getRAToday() {
        return raToday;
    }

    @Override
    public String getRDToday() {
        return rdToday;
    }

	@Override
	public String getBatterystatus() {
		return batterystatus;
	}

	@Override
	public String getBatterydate() {
		return batterydate;
	}

	/**
	 * Returns the field EngineStatus; the getter name uses a lowercase s in status.
	 */
	@Override
	public String getEnginestatus() {
		return EngineStatus;
	}
}
