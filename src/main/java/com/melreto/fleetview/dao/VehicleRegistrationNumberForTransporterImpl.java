/*
 * Holds one row of the transporter vehicle lookup: registration number, vehicle code, unit id,
 * peripheral and SIM company. The constructor stores the values as given, with no null handling,
 * and the getters read them back. Peripheral and SIM company can therefore be null when the
 * query's outer join finds no unit row.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehicleRegistrationNumberForTransporter;

public class VehicleRegistrationNumberForTransporterImpl implements VehicleRegistrationNumberForTransporter{
	private final String vehicleRegistrationNumber;private final String vehicleCode;private final String unitId;
	private final String peripheral;private final String simCompany;
	public VehicleRegistrationNumberForTransporterImpl(String vehicleRegistrationNumber, String vehicleCode, String unitId, String peripheral, String simCompany) {
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.vehicleCode = vehicleCode;
		this.unitId = unitId;
		this.peripheral = peripheral;
		this.simCompany=simCompany;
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
	public String getUnitId() {
		return unitId;
	}
	@Override
	public String getPeripheral() {
		return peripheral;
	}
	@Override
	public String getSimCompany() {
		
		return simCompany;
	}
	
	
}
