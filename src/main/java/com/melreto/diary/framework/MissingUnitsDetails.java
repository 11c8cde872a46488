/*
 * Row from getMissingUnitsDetails for one transporter; all six fields are text.
 */
package com.melreto.diary.framework;

public interface MissingUnitsDetails {
	
	String getSrNo();
	String getEnteredDateTime();
	String getOwner();
	String getVehicleNumber();
	String getUnitId();
	String getComment();
}
