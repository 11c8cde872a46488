/*
 * Row from getTransporterDetailReport setting a transporter's old user limit, unit limit, status
 * and comment, with who added them and when, beside the new values and their editor.
 */
package com.melreto.diary.framework;

public interface TransporterDetailReport {
	
	String getTransporter();
	String getAddedBy();
	String getDateTime();
	String getOldUserLimit();
	String getOldUnitLimit();
	String getOldStatus();
	String getOldComment();
	String getEditedBy();
	String getNewDateTime();
	String getNewUserLimit();
	String getNewUnitLimit();
	String getNewStatus();
	String getNewComment();
}
