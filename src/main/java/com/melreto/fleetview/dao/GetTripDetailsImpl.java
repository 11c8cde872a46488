/*
 * Immutable GetTripDetails value pairing a trip id with its vehicle code, driver name and id, and
 * start and end places. All are stored as given to the constructor and returned unchanged by the
 * getters.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.GetTripDetails;

public class GetTripDetailsImpl implements GetTripDetails {
	
	final String tripID;
	final String vehicleCode;
	final String driverName;
	final String driverId;
	final String startPlace;
	final String endPlace;
	
	/**
	 * Order is trip id, vehicle code, driver name, driver id, start place, end place. All are
	 * Strings, so the compiler does not catch a mismatched order.
	 */
	public GetTripDetailsImpl(String tripID, String vehicleCode, String driverName, String driverId,
	String startPlace, String  endPlace){
		this.tripID = tripID;
		this.vehicleCode = vehicleCode;
		this.driverName = driverName;
		this.driverId = driverId;
		this.startPlace = startPlace;
		this.endPlace = endPlace;
	}

	public String getDriverId() {
		return driverId;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getEndPlace() {
		return endPlace;
	}

	public String getStartPlace() {
		return startPlace;
	}

	public String getVehicleCode() {
		return vehicleCode;
	}

	public String getTripID() {
		return tripID;
	}
	
	
}
