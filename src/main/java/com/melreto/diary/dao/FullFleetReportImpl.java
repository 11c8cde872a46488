package com.melreto.diary.dao;

import com.melreto.diary.framework.FullFleetReport;

/**
 * Immutable holder for one row of the full fleet report. Every value is kept as the String it was
 * given, with no parsing, trimming or null check, so null and empty values pass straight through
 * to the getters.
 */
public class FullFleetReportImpl implements FullFleetReport {

	

	private final String vehicleRegistrationNumber;

	private final String updatedDate;

	private final String location;

	private final String vehicleAvailableDate;

	private final String unitId;

	private final String mobileNumber;
	private final String simNumber;
	private final String periferal;
	private final String serviceProvider;
	private final String groupName;
	private final String installationDate;
	private final String installationLocation;
	private final String warranty;
	private final String latestReplacementDate;
	private final String replacementLocation;
	private final String specialComment;
	private final String specialCommentDescription;

	private final String extraCommment;
	private final String dateOfEntry;
	private final String enteredBy;

	/**
	 * Parameter constructor.
	 */
	public FullFleetReportImpl(String vehicleRegistrationNumber,
			String updatedDate, String location, String vehicleAvailableDate,
			String unitId, String mobileNumber, String simNumber,
			String periferal, String serviceProvider, String groupName,
			String installationDate, String installationLocation,
			String warranty, String latestReplacementDate,
			String replacementLocation, String specialComment,
			String specialCommentDescription, String extraCommment,
			String dateOfEntry, String enteredBy) {
		// All twenty parameters are Strings, so the compiler cannot catch two arguments passed in
		// swapped order. Callers must follow this exact sequence, which is not the order of the
		// getters below.
		super();
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
		this.updatedDate = updatedDate;
		this.location = location;
		this.vehicleAvailableDate = vehicleAvailableDate;
		this.unitId = unitId;
		this.mobileNumber = mobileNumber;
		this.simNumber = simNumber;
		this.periferal = periferal;
		this.serviceProvider = serviceProvider;
		this.groupName = groupName;
		this.installationDate = installationDate;
		this.installationLocation = installationLocation;
		this.warranty = warranty;
		this.latestReplacementDate = latestReplacementDate;
		this.replacementLocation = replacementLocation;
		this.specialComment = specialComment;
		this.specialCommentDescription = specialCommentDescription;
		this.extraCommment = extraCommment;
		this.dateOfEntry = dateOfEntry;
		this.enteredBy = enteredBy;
	}

	/**
	 * This method returns dateOfEntry set in the object.
	 */
	@Override
	public String getDateOfEntry() {
		return dateOfEntry;
	}

	/**
	 * This method returns enteredBy set in the object.
	 */
	@Override
	public String getEnteredBy() {
		return enteredBy;
	}

	/**
	 * This method returns extraCommment set in the object.
	 */
	@Override
	public String getExtraCommment() {
		return extraCommment;
	}

	/**
	 * This method returns groupName set in the object.
	 */
	@Override
	public String getGroupName() {
		return groupName;
	}

	/**
	 * This method returns installationDate set in the object.
	 */
	@Override
	public String getInstallationDate() {
		return installationDate;
	}

	/**
	 * This method returns installationLocation set in the object.
	 */
	@Override
	public String getInstallationLocation() {
		return installationLocation;
	}

	/**
	 * This method returns latestReplacementDate set in the object.
	 */
	@Override
	public String getLatestReplacementDate() {
		return latestReplacementDate;
	}

	/**
	 * This method returns location set in the object.
	 */
	@Override
	public String getLocation() {
		return location;
	}

	/**
	 * This method returns mobileNumber set in the object.
	 */
	@Override
	public String getMobileNumber() {
		return mobileNumber;
	}

	/**
	 * This method returns periferal set in the object.
	 */
	@Override
	public String getPeriferal() {
		return periferal;
	}

	/**
	 * This method returns replacementLocation set in the object.
	 */
	@Override
	public String getReplacementLocation() {
		return replacementLocation;
	}

	/**
	 * This method returns serviceProvider set in the object.
	 */
	@Override
	public String getServiceProvider() {
		return serviceProvider;
	}

	/**
	 * This method returns simNumber set in the object.
	 */
	@Override
	public String getSimNumber() {
		return simNumber;
	}

	/**
	 * This method returns specialComment set in the object.
	 */
	@Override
	public String getSpecialComment() {
		return specialComment;
	}

	/**
	 * This method returns specialCommentDescription set in the object.
	 */
	@Override
	public String getSpecialCommentDescription() {
		return specialCommentDescription;
	}

	/**
	 * This method returns unitId set in the object.
	 */
	@Override
	public String getUnitId() {
		return unitId;
	}

	/**
	 * This method returns updatedDate set in the object.
	 */
	@Override
	public String getUpdatedDate() {
		return updatedDate;
	}

	/**
	 * This method returns vehicleAvailableDate set in the object.
	 */
	@Override
	public String getVehicleAvailableDate() {
		return vehicleAvailableDate;
	}

	/**
	 * This method returns vehicleRegistrationNumber set in the object.
	 */
	@Override
	public String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}

	/**
	 * This method returns warranty set in the object.
	 */
	@Override
	public String getWarranty() {
		return warranty;
	}

}
