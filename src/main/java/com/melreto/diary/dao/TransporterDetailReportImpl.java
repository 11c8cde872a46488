/*
 * Holds one row of the transporter detail report as immutable strings: the transporter, who added
 * it and when, its earlier user limit, unit limit, status and comment, then who edited it and the
 * edited values. Each field is set once by the constructor and read back unchanged through its
 * getter.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.TransporterDetailReport;

public class TransporterDetailReportImpl implements TransporterDetailReport {

	/**
	 * The fields up to oldComment hold the row's original values; limits and status stay as text
	 * and are never parsed.
	 */
	private final String transporter;
	private final String addedBy;
	private final String dateTime;
	private final String oldUserLimit;
	private final String oldUnitLimit;
	private final String oldStatus;
	private final String oldComment;
	/**
	 * From editedBy on, the fields hold the values recorded by the later edit.
	 */
	private final String editedBy;
	private final String newDateTime;
	private final String newUserLimit;
	private final String newUnitLimit;
	private final String newStatus;
	private final String newComment;

	/**
	 * TransporterDetailReportQuery passes result columns 1 to 13 in this argument order; all are
	 * Strings, so swapping two still compiles but misplaces values.
	 */
	public TransporterDetailReportImpl(final String transporter, final String addedBy, final String dateTime, final String oldUserLimit, final String oldUnitLimit, final String oldStatus, final String oldComment, final String editedBy, final String newDateTime, final String newUserLimit, final String newUnitLimit, final String newStatus, final String newComment) {
		super();
		this.transporter = transporter;
		this.addedBy = addedBy;
		this.dateTime = dateTime;
		this.oldUserLimit = oldUserLimit;
		this.oldUnitLimit = oldUnitLimit;
		this.oldStatus = oldStatus;
		this.oldComment = oldComment;
		this.editedBy = editedBy;
		this.newDateTime = newDateTime;
		this.newUserLimit = newUserLimit;
		this.newUnitLimit = newUnitLimit;
		this.newStatus = newStatus;
		this.newComment = newComment;
	}

	@Override
	public String getAddedBy() {
		return addedBy;
	}

	@Override
	public String getDateTime() {
		return dateTime;
	}

	@Override
	public String getEditedBy() {
		return editedBy;
	}

	@Override
	public String getNewComment() {
		return newComment;
	}

	@Override
	public String getNewDateTime() {
		return newDateTime;
	}

	@Override
	public String getNewStatus() {
		return newStatus;
	}

	@Override
	public String getNewUnitLimit() {
		return newUnitLimit;
	}

	@Override
	public String getNewUserLimit() {
		return newUserLimit;
	}

	@Override
	public String getOldComment() {
		return oldComment;
	}

	@Override
	public String getOldStatus() {
		return oldStatus;
	}

	@Override
	public String getOldUnitLimit() {
		return oldUnitLimit;
	}

	@Override
	public String getOldUserLimit() {
		return oldUserLimit;
	}

	@Override
	public String getTransporter() {
		return transporter;
	}

}
