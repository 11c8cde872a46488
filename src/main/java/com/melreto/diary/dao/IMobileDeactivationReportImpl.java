package com.melreto.diary.dao;

import com.melreto.diary.framework.MobileDeactivationReport;

/**
 * Immutable holder for one mobile deactivation entry. Values are stored exactly as passed,
 * including null.
 */
public class IMobileDeactivationReportImpl implements MobileDeactivationReport {

	private final String mobileNumber;

	private final String deactivationDate;

	private final String reason;

	private final String serviceProvider;

	private final String enteredBy;

	/**
	 * Kept as a String like the other fields, so whatever flag text the caller supplies is
	 * returned unchanged; nothing here turns it into a boolean.
	 */
	private final String sendMail;

	private final String mailSendTo;

	/**
	 * Parameter constructor.
	 */
	public IMobileDeactivationReportImpl(String mobileNumber,
			String deactivationDate, String reason, String serviceProvider,
			String enteredBy, String sendMail, String mailSendTo) {
		// All parameters are Strings, so a swapped pair still compiles; arguments must follow the
		// declared order.
		this.mobileNumber = mobileNumber;
		this.deactivationDate = deactivationDate;
		this.reason = reason;
		this.serviceProvider = serviceProvider;
		this.enteredBy = enteredBy;
		this.sendMail = sendMail;
		this.mailSendTo = mailSendTo;
	}

	/**
	 * This method returns deactivationDate set in the object.
	 */
	@Override
	public String getDeactivationDate() {
		return deactivationDate;
	}

	/**
	 * This method returns enteredBy set in the object.
	 */
	@Override
	public String getEnteredBy() {
		return enteredBy;
	}

	/**
	 * This method returns mailSendTo set in the object.
	 */
	@Override
	public String getMailSendTo() {
		return mailSendTo;
	}

	/**
	 * This method returns mobileNumber set in the object.
	 */
	@Override
	public String getMobileNumber() {
		return mobileNumber;
	}

	/**
	 * This method returns reason set in the object.
	 */
	@Override
	public String getReason() {
		return reason;
	}

	/**
	 * This method returns sendMail set in the object.
	 */
	@Override
	public String getSendMail() {
		return sendMail;
	}

	/**
	 * This method returns serviceProvider set in the object.
	 */
	@Override
	public String getServiceProvider() {
		return serviceProvider;
	}

}
