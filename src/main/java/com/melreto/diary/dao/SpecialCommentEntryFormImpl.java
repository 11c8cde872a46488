/*
 * Immutable pair holding a comment's text and its row id. SpecialCommentEntryFormQuery builds one
 * from the Comment and Rid columns.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.SpecialCommentEntryForm;

/**
 * Implementation for SpecialCommentEntryForm
 */
public class SpecialCommentEntryFormImpl implements SpecialCommentEntryForm {

	private final String specialCommentForTechnicianOrUnitOrVehicle;
	/**
	 * The row id is kept as the string read with getString, not as a number.
	 */
	private final String rowIdToEditComment;

	public SpecialCommentEntryFormImpl(
			String specialCommentForTechnicianOrUnitOrVehicle, String rowIdToEditComment) {
		super();
		this.specialCommentForTechnicianOrUnitOrVehicle = specialCommentForTechnicianOrUnitOrVehicle;
		this.rowIdToEditComment = rowIdToEditComment;
	}

	@Override
	public String getRowIdToEditComment() {
		return this.rowIdToEditComment;
	}

	@Override
	public String getSpecialCommentForTechnicianOrUnitOrVehicle() {
		return this.specialCommentForTechnicianOrUnitOrVehicle;
	}

}
