/*
 * Row from getMobileDeactivationReport for a date range; the send-mail flag and the recipients are
 * both Strings.
 */
package com.melreto.diary.framework;

public interface MobileDeactivationReport {
	
	String getMobileNumber();
	String getDeactivationDate();
	String getReason();
	String getServiceProvider();
	String getEnteredBy();
	String getSendMail();
	String getMailSendTo();
}
