/*
 * Holds one registration-list row: registration number, vehicle code and employee name. The
 * constructor sets them once, with no null handling, and the getters return them as given. The
 * list query fills it from its three columns in SELECT order.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehicleRegistrationNumberList;

public class VehicleRegistrationNumberListImpl implements VehicleRegistrationNumberList {
	private final String vehicleRegistrationNumber; private final String vehicleCode;private final String employeeName;
	public VehicleRegistrationNumberListImpl(String vehicleRegistrationNumber, String vehicleCode,String employeeName) {
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.vehicleCode = vehicleCode;	
		this.employeeName = employeeName;
	}
	@Override
	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}
	@Override
	public String getVehicleCode() {
		return vehicleCode;
	}
	@Override
	public String getEmployeeName() {
		return employeeName;
	}
	
	
}
