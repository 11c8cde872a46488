/*
 * Row from getSimDetails, whose arguments are a comma-separated list of SIM or mobile numbers and
 * a String saying which kind they are; status and dates are text too.
 */
package com.melreto.diary.framework;

public interface SimDetails {
	
	String getSimNumber();
	String getMobileNumber();
	String getStatus();
	String getDeActivationDate();
	String getActivationDate();
	String getAirtelMobileNumber();
	String getAirtelMISINumber();
	String getUnitId();
	String getDateOfPurchase();
	String getServiceProvider();
	String getLastFTPDump();
	
	
	
	
}
