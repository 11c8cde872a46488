/*
 * Contact row from getRecieverInformation, filtered by transporter and by an activeStatus String;
 * the row id is text.
 */
package com.melreto.diary.framework;

public interface RecieverInformation {
	
	String getContactName();
	String getPhoneNumber();
	String getMobileNumber();
	String getEmailId();
	String getPlaceName();
	String getRowId();
	String getTransporter();
}
