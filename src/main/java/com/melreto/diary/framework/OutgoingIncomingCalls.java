/*
 * Row from getOutgoingIncomingCalls; the date and the time arrive as separate Strings.
 */
package com.melreto.diary.framework;

public interface OutgoingIncomingCalls {
	
	String getContactName();
	String getDate();
	String getTime();
	String getCaller();
	String getComment();
	String getTransporter();
}
