/*
 * Holds a technician's name, mobile number and vehicle count as three final Strings, set once and
 * returned through the TechnicianVehicleAvailableData getters.
 */
package com.melreto.diary.view;

import com.melreto.diary.framework.TechnicianVehicleAvailableData;

public class TechnicianVehicleAvailableDataImpl implements
		TechnicianVehicleAvailableData {

	private final String technicianName, mobileNumber, vehicleCount;

	/**
	 * @param technicianName
	 * @param mobileNumber
	 * @param vehicleCount
	 */
	public TechnicianVehicleAvailableDataImpl(String technicianName,
			String mobileNumber, String vehicleCount) {
		// The assignments run in a different order from the parameters, but each is made by name,
		// so the order has no effect. At call sites, technicianName still comes first and
		// mobileNumber second.
		this.mobileNumber = mobileNumber;
		this.technicianName = technicianName;
		this.vehicleCount = vehicleCount;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianVehicleAvailableData#getMobileNumber()
	 */
	@Override
	public String getMobileNumber() {
		return this.mobileNumber;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianVehicleAvailableData#getTechnicianName()
	 */
	@Override
	public String getTechnicianName() {
		return this.technicianName;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianVehicleAvailableData#getVehicleCount()
	 */
	@Override
	public String getVehicleCount() {
		return this.vehicleCount;
	}
}
