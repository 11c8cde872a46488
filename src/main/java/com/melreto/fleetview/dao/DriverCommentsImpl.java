/*
 * Holds one row of DriverCommentsQuery: Rid as serialNumber and Comment as comment, both as
 * strings.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DriverComments;

/**
 * Immutable comment row: serial number, comment.
 */
public class DriverCommentsImpl implements DriverComments {

	private final String serialNumber;
	private final String comment;

	public DriverCommentsImpl(String serialNumber, String comment) {
		this.serialNumber = serialNumber;
		this.comment = comment;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getComment() {
		return comment;
	}
}
