/*
 * Holds one transporter name read from a query row, fixed at construction and returned unchanged.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.TransporterList;

public class TransporterListImpl implements TransporterList {

	private final String transporter;

	public TransporterListImpl(final String transporter) {
		super();
		this.transporter = transporter;
	}

	@Override
	public String getTransporter() {
		return transporter;
	}

}
