/*
 * Carries one contact record of seven String values, fixed at construction and returned by the
 * getters implementing RecieverInformation. Nothing is parsed or checked, so null or empty strings
 * pass straight through.
 */
package com.melreto.diary.view;

import com.melreto.diary.framework.RecieverInformation;

public class RecieverInformationImpl implements RecieverInformation {

	/**
	 * Phone, mobile and row id are kept as Strings, so any formatting or leading zeros in the
	 * caller's text are preserved as given.
	 */
	private final String contactName, phoneNumber, mobileNumber, emailId,
			placeName, rowId, transporter;

	/**
	 * @param contactName
	 * @param phoneNumber
	 * @param mobileNumber
	 * @param emailId
	 * @param placeName
	 * @param rowId
	 * @param transporter
	 */
	public RecieverInformationImpl(String contactName, String phoneNumber,
			String mobileNumber, String emailId, String placeName,
			String rowId, String transporter) {
		// The seven parameters are all String and are matched by position, so a transposed pair
		// compiles unnoticed. rowId is sixth and transporter is last.
		this.contactName = contactName;
		this.phoneNumber = phoneNumber;
		this.mobileNumber = mobileNumber;
		this.emailId = emailId;
		this.placeName = placeName;
		this.rowId = rowId;
		this.transporter = transporter;
	}

	/**
	 * @see com.melreto.diary.framework.RecieverInformation#getContactName()
	 */
	@Override
	public String getContactName() {
		return this.contactName;
	}

	/**
	 * @see com.melreto.diary.framework.RecieverInformation#getMobileNumber()
	 */
	@Override
	public String getMobileNumber() {
		return this.mobileNumber;
	}

	/**
	 * @see com.melreto.diary.framework.RecieverInformation#getPhoneNumber()
	 */
	@Override
	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	/**
	 * @see com.melreto.diary.framework.RecieverInformation#getPlaceName()
	 */
	@Override
	public String getPlaceName() {
		return this.placeName;
	}

	/**
	 * @see com.melreto.diary.framework.RecieverInformation#getRowId()
	 */
	@Override
	public String getRowId() {
		return this.rowId;
	}

	/**
	 * @see com.melreto.diary.framework.RecieverInformation#getEmailId()
	 */
	@Override
	public String getEmailId() {
		return this.emailId;
	}

	/**
	 * @see com.melreto.diary.framework.RecieverInformation#getTransporter()
	 */
	@Override
	public String getTransporter() {
		return this.transporter;
	}
}
