/*
 * Immutable record of one call row: the constructor stores six strings and each getter returns one
 * of them unchanged, nulls included.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.OutgoingIncomingCalls;

public class OutgoingIncomingCallsImpl implements OutgoingIncomingCalls {
	private final String contactName;
	private final String date;
	private final String time;
	private final String caller;
	private final String comment;
	private final String transporter;
	/**
	 * The argument order follows the SELECT list in OutgoingIncomingCallsQuery, so contactName
	 * receives the Reciever column and comment receives Callinfo.
	 */
	public OutgoingIncomingCallsImpl(String contactName, String date, String time, String caller, String comment,
			String transporter) {
		super();
		this.contactName = contactName;
		this.date = date;
		this.time = time;
		this.caller = caller;
		this.comment = comment;
		this.transporter = transporter;
	}
	@Override
	public String getCaller() {
		return caller;
	}
	@Override
	public String getComment() {
		return comment;
	}
	@Override
	public String getContactName() {
		return contactName;
	}
	@Override
	public String getDate() {
		return date;
	}
	@Override
	public String getTime() {
		return time;
	}
	@Override
	public String getTransporter() {
		return transporter;
	}
}
