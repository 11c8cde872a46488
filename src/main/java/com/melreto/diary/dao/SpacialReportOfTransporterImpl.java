/*
 * Immutable holder for one transporter special-report row: the constructor takes nine strings and
 * each getter returns one of them unchanged. SpacialReportOfTransporterQuery builds one per result
 * row, passing the columns in SELECT order. Every value is kept as text, including the amount and
 * entered date, so nothing is parsed or checked here.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.SpacialReportOfTransporter;

/**
 * Implementation for SpacialReportOfTransporter
 */
public class SpacialReportOfTransporterImpl implements
		SpacialReportOfTransporter {

	private final String trasporter;
	private final String vehicleRegistrationNumber;
	private final String driverName;
	private final String unitId;
	private final  String enteredDate;
	private final  String location;
	private final String technicianAssignToVehicle;
	private final String amount;
	private final String comment;

	/**
	 * Every parameter is a String, so the compiler cannot catch two arguments passed in the wrong
	 * order. The order must match the positional reads in SpacialReportOfTransporterQuery.mapRow,
	 * or fields are silently swapped.
	 */
	public SpacialReportOfTransporterImpl(String trasporter,
			String vehicleRegistrationNumber, String driverName,
			String unitId, String enteredDate, String location,
			String technicianAssignToVehicle, String amount,
			String comment) {
		super();
		this.trasporter = trasporter;
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.driverName = driverName;
		this.unitId = unitId;
		this.enteredDate = enteredDate;
		this.location = location;
		this.technicianAssignToVehicle = technicianAssignToVehicle;
		// The amount stays as the text read from the database. Any numeric use needs its own
		// conversion.
		this.amount = amount;
		this.comment = comment;
	}

	@Override
	public String getAmount() {
		return this.amount;
	}

	@Override
	public String getComment() {
		return this.comment;
	}

	@Override
	public String getDriverName() {
		return this.driverName;
	}

	@Override
	public String getEnteredDate() {
		return this.enteredDate;
	}

	@Override
	public String getLocation() {
		return this.location;
	}

	@Override
	public String getTechnicianAssignToVehicle() {
		return this.technicianAssignToVehicle;
	}

	@Override
	public String getTrasporter() {
		return this.trasporter;
	}

	@Override
	public String getUnitId() {
		return this.unitId;
	}

	@Override
	public String getVehicleRegistrationNumber() {
		return this.vehicleRegistrationNumber;
	}

}
