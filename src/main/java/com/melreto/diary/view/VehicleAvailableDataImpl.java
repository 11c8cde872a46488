/*
 * Holds one vehicle's complaint and unit record as twenty-eight final String fields, each set once
 * by the constructor and each returned by exactly one VehicleAvailableData getter. Dates, times,
 * counts, flags and warranty values are all kept as text, so no parsing, formatting or validation
 * happens here. The class is a plain carrier from whatever builds it to the view that reads it.
 * Because every argument is a String, the constructor's positional order is the main thing a
 * maintainer must keep straight when adding or moving a field.
 */
package com.melreto.diary.view;

import com.melreto.diary.framework.VehicleAvailableData;

public class VehicleAvailableDataImpl implements VehicleAvailableData {

	/**
	 * Twenty-six of the values are declared here and two more below; the split has no effect on
	 * behaviour, since all twenty-eight are final Strings alike.
	 */
	private final String vehicleRegistrationNumber, complaintLodgedDate,
			transporter, location, locationMessage, availableDate, technician,
			complaintDescription, contactPerson, enteredBy, vehicleCode,
			tokenNumber, lastUpdatedDate, lastUpdatedTime,
			lastUpdatedLocation, unitID, mobileNumber, simNumber, simCompany,
			periferals, replacementDate, statusOfComplaint, flagCountForUnit,
			flagCountForVehicle, warrantyDayFromAmc, warrantyDayFromVehicle;

	/**
	 * replacementEnteredBy and unitType are the last two constructor parameters, after
	 * warrantyDayFromVehicle, and must stay there unless every call site changes with them.
	 */
	private final String replacementEnteredBy, unitType;

	/**
	 * @param vehicleRegistrationNumber
	 * @param complaintLodgedDate
	 * @param transporter
	 * @param location
	 * @param locationMessage
	 * @param availableDate
	 * @param technician
	 * @param complaintDescription
	 * @param contactPerson
	 * @param enteredBy
	 * @param vehicleCode
	 * @param tokenNumber
	 * @param lastUpdatedDate
	 * @param lastUpdatedTime
	 * @param lastUpdatedLocation
	 * @param unitID
	 * @param mobileNumber
	 * @param simNumber
	 * @param simCompany
	 * @param periferals
	 * @param replacementDate
	 * @param statusOfComplaint
	 * @param flagCountForUnit
	 * @param flagCountForVehicle
	 * @param warrantyDayFromAmc
	 * @param warrantyDayFromVehicle
	 * @param replacementEnteredBy
	 * @param unitType
	 */
	public VehicleAvailableDataImpl(String vehicleRegistrationNumber,
			String complaintLodgedDate, String transporter, String location,
			String locationMessage, String availableDate, String technician,
			String complaintDescription, String contactPerson,
			String enteredBy, String vehicleCode, String tokenNumber,
			String lastUpdatedDate, String lastUpdatedTime,
			String lastUpdatedLocation, String unitID, String mobileNumber,
			String simNumber, String simCompany, String periferals,
			String replacementDate, String statusOfComplaint,
			String flagCountForUnit, String flagCountForVehicle,
			String warrantyDayFromAmc, String warrantyDayFromVehicle,
			String replacementEnteredBy, String unitType) {
		// The explicit super() only runs Object's constructor and could be dropped without any
		// change in behaviour.
		super();
		// With twenty-eight String parameters matched purely by position, an argument moved by one
		// slot still compiles and shifts every later value under the wrong getter. Check the order
		// against the parameter list whenever a call site is edited.
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.complaintLodgedDate = complaintLodgedDate;
		this.transporter = transporter;
		this.location = location;
		this.locationMessage = locationMessage;
		this.availableDate = availableDate;
		this.technician = technician;
		this.complaintDescription = complaintDescription;
		this.contactPerson = contactPerson;
		this.enteredBy = enteredBy;
		this.vehicleCode = vehicleCode;
		this.tokenNumber = tokenNumber;
		// The last-updated date and time are held as two separate Strings, so a caller wanting one
		// timestamp must join and parse them itself.
		this.lastUpdatedDate = lastUpdatedDate;
		this.lastUpdatedTime = lastUpdatedTime;
		this.lastUpdatedLocation = lastUpdatedLocation;
		this.unitID = unitID;
		this.mobileNumber = mobileNumber;
		this.simNumber = simNumber;
		this.simCompany = simCompany;
		this.periferals = periferals;
		this.replacementDate = replacementDate;
		this.statusOfComplaint = statusOfComplaint;
		// Both flag counts are Strings; comparing them as text would put "10" before "9", so
		// numeric use needs parsing first.
		this.flagCountForUnit = flagCountForUnit;
		this.flagCountForVehicle = flagCountForVehicle;
		// The two warranty values are distinct fields with adjacent parameters of the same type;
		// swapping them at a call site would not be caught by the compiler.
		this.warrantyDayFromAmc = warrantyDayFromAmc;
		this.warrantyDayFromVehicle = warrantyDayFromVehicle;
		this.replacementEnteredBy = replacementEnteredBy;
		// unitType is assigned last, matching its place as the final parameter; a null passed in
		// is stored and later returned as null.
		this.unitType = unitType;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getAvailableDate()
	 */
	@Override
	public String getAvailableDate() {
		// Returns the available date exactly as supplied, in whatever text format the caller used.
		return this.availableDate;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getComplaintDescription()
	 */
	@Override
	public String getComplaintDescription() {
		return this.complaintDescription;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getComplaintLodgedDate()
	 */
	@Override
	public String getComplaintLodgedDate() {
		return this.complaintLodgedDate;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getContactPerson()
	 */
	@Override
	public String getContactPerson() {
		return this.contactPerson;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getEnteredBy()
	 */
	@Override
	public String getEnteredBy() {
		return this.enteredBy;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getLocation()
	 */
	@Override
	public String getLocation() {
		return this.location;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getLocationMessage()
	 */
	@Override
	public String getLocationMessage() {
		return this.locationMessage;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getTechnician()
	 */
	@Override
	public String getTechnician() {
		return this.technician;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getTokenNumber()
	 */
	@Override
	public String getTokenNumber() {
		return this.tokenNumber;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getTransporter()
	 */
	@Override
	public String getTransporter() {
		return this.transporter;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getVehicleCode()
	 */
	@Override
	public String getVehicleCode() {
		return this.vehicleCode;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getVehicleRegistrationNumber()
	 */
	@Override
	public String getVehicleRegistrationNumber() {
		// Returns the registration number unchanged; this class neither trims it nor normalises
		// its case.
		return this.vehicleRegistrationNumber;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getLastUpdatedDate()
	 */
	@Override
	public String getLastUpdatedDate() {
		return this.lastUpdatedDate;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getLastUpdatedLocation()
	 */
	@Override
	public String getLastUpdatedLocation() {
		return this.lastUpdatedLocation;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getLastUpdatedTime()
	 */
	@Override
	public String getLastUpdatedTime() {
		return this.lastUpdatedTime;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getMobileNumber()
	 */
	@Override
	public String getMobileNumber() {
		return this.mobileNumber;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getPeriferals()
	 */
	@Override
	public String getPeriferals() {
		return this.periferals;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getReplacementDate()
	 */
	@Override
	public String getReplacementDate() {
		// The replacement date and replacementEnteredBy are separate fields, and one may be set
		// while the other is null or empty.
		return this.replacementDate;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getSimCompany()
	 */
	@Override
	public String getSimCompany() {
		return this.simCompany;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getSimNumber()
	 */
	@Override
	public String getSimNumber() {
		return this.simNumber;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getUnitID()
	 */
	@Override
	public String getUnitID() {
		return this.unitID;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getStatusOfComplaint()
	 */
	@Override
	public String getStatusOfComplaint() {
		// The complaint status is free text here; any fixed set of values is up to the code that
		// builds this object.
		return this.statusOfComplaint;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getReplacementEnteredBy()
	 */
	@Override
	public String getReplacementEnteredBy() {
		return this.replacementEnteredBy;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getWarrantyDayFromAmc()
	 */
	@Override
	public String getWarrantyDayFromAmc() {
		// Returns the text passed as warrantyDayFromAmc; the class does no day arithmetic with it.
		return this.warrantyDayFromAmc;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getWarrantyDayFromVehicle()
	 */
	@Override
	public String getWarrantyDayFromVehicle() {
		return this.warrantyDayFromVehicle;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getFlagCountForUnit()
	 */
	@Override
	public String getFlagCountForUnit() {
		// Returns the flag count for the unit as text; the vehicle-level count is held in a
		// separate field.
		return this.flagCountForUnit;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getFlagCountForVehicle()
	 */
	@Override
	public String getFlagCountForVehicle() {
		return this.flagCountForVehicle;
	}

	/**
	 * @see com.melreto.diary.framework.VehicleAvailableData#getUnitType()
	 */
	@Override
	public String getUnitType() {
		// Returns the last constructor argument unchanged, so a caller that passes a shorter
		// argument list cannot fill this field.
		return this.unitType;
	}
}
