/*
 * Row from getTechnicianAttendanceData for one selected date; presence and the okay and faulty
 * unit counts all arrive as Strings.
 */
package com.melreto.diary.framework;

public interface TechnicianAttendanceData {
	
	String getTechnicianName();
	String getAttendanceDateTime();
	String getPresent();
	String getLocation();
	String getOkayUnitsToday();
	String getFaultyUnitsToday();
	String getComment();
	String getUser();
}
