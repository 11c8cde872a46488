/*
 * Row from getSpecialCommentEntryForm pairing one comment text with a row id.
 */
package com.melreto.diary.framework;

public interface SpecialCommentEntryForm {
	String getSpecialCommentForTechnicianOrUnitOrVehicle();
	String getRowIdToEditComment();
}
