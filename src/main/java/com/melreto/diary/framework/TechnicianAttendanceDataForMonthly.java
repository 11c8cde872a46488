/*
 * Per-technician totals for a month from getTechnicianAttendanceDataForMonthly; unlike the daily
 * rows, these counts are ints.
 */
package com.melreto.diary.framework;

public interface TechnicianAttendanceDataForMonthly {
	String getTechnicianName();
	int getPresent();
	int getHolidayPresent();
	int getTotalPresent();
}
