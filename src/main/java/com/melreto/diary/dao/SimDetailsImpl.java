/*
 * Holds one SIM master row as eleven strings and normalises each one on construction. Null, or the
 * text NULL in any letter case, becomes an empty string, so the getters never return null.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.SimDetails;

public class SimDetailsImpl implements SimDetails {
	
	/**
	 * Parameter order follows the SimDetailsQuery SELECT list, from Simno to LastFTPDump; the
	 * AirtelIMSINO column arrives as airtelMISINumber.
	 */
	public SimDetailsImpl(String simNumber,String mobileNumber,String status,
			String deActivationDate,String activationDate,String airtelMobileNumber,
			String airtelMISINumber,String unitId,String dateOfPurchase,
			String serviceProvider,String lastFTPDump){
		this.simNumber=nullSafeString(simNumber);
		this.mobileNumber=nullSafeString(mobileNumber);
		this.status=nullSafeString(status);
		this.deActivationDate=nullSafeString(deActivationDate);
		this.activationDate=nullSafeString(activationDate);
		this.airtelMobileNumber=nullSafeString(airtelMobileNumber);
		this.airtelMISINumber=nullSafeString(airtelMISINumber);
		this.unitId=nullSafeString(unitId);
		this.dateOfPurchase=nullSafeString(dateOfPurchase);
		this.serviceProvider=nullSafeString(serviceProvider);
		this.lastFTPDump=nullSafeString(lastFTPDump);
	}

	/**
	 * Fields are final and are assigned once, after normalisation in the constructor.
	 */
	private final String simNumber;
	private final String mobileNumber;
	private final String status;
	private final String deActivationDate;
	private final String activationDate;
	private final String airtelMobileNumber;
	private final String airtelMISINumber;
	private final String unitId;
	private final String dateOfPurchase;
	private final String serviceProvider;
	private final String lastFTPDump;
	
	/**
	 * For example, null, "null" and "Null" all map to an empty string. " NULL " with spaces is
	 * kept as it is, because the check compares the exact text, ignoring only case.
	 */
	private String nullSafeString(String input){
		return (input == null || "NULL".equalsIgnoreCase(input))?"":input;
	}
	@Override
	public String getActivationDate() {
		return activationDate;
	}

	@Override
	public String getAirtelMISINumber() {
		return airtelMISINumber;
	}

	@Override
	public String getAirtelMobileNumber() {
		return airtelMobileNumber;
	}

	@Override
	public String getDateOfPurchase() {
		return dateOfPurchase;
	}

	@Override
	public String getDeActivationDate() {
		return deActivationDate;
	}

	@Override
	public String getLastFTPDump() {
		return lastFTPDump;
	}

	@Override
	public String getMobileNumber() {
		return mobileNumber;
	}

	@Override
	public String getServiceProvider() {
		return serviceProvider;
	}

	@Override
	public String getSimNumber() {
		return simNumber;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public String getUnitId() {
		return unitId;
	}
}
