/*
 * Per-date row from getTechnicianAttendanceDataForSpecificTechs with no technician name, so
 * callers must keep the name they queried with.
 */
package com.melreto.diary.framework;

public interface TechnicianAttendanceDataForSpecificTechs {
	String getDate();
	String getPresent();
	String getLocation();
	String getOkayUnits();
	String getFaultyUnits();
	String getComment();
	String getEnteredBy();
	String getRepReceived();
	String getSrNo();
}
