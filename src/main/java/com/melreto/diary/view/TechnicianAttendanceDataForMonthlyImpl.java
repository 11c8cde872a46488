/*
 * Holds one technician's monthly attendance figures: a name plus three int tallies. The values are
 * set once by the constructor and read back through the TechnicianAttendanceDataForMonthly
 * getters.
 */
package com.melreto.diary.view;

import com.melreto.diary.framework.TechnicianAttendanceDataForMonthly;

public class TechnicianAttendanceDataForMonthlyImpl implements
		TechnicianAttendanceDataForMonthly {

	private final String technicianName;
	/**
	 * totalPresent is stored as passed, not computed from present + holidayPresent. For example,
	 * 20 and 2 may arrive with any total, and the class keeps whatever the caller supplied.
	 */
	private final int present, holidayPresent, totalPresent;

	/**
	 * @param technicianName
	 * @param present
	 * @param holidayPresent
	 * @param totalPresent
	 */
	public TechnicianAttendanceDataForMonthlyImpl(String technicianName,
			int present, int holidayPresent, int totalPresent) {
		// The explicit super() only runs Object's constructor and has the same effect as leaving
		// it out.
		super();
		this.technicianName = technicianName;
		this.present = present;
		this.holidayPresent = holidayPresent;
		this.totalPresent = totalPresent;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForMonthly#getHolidayPresent()
	 */
	@Override
	public int getHolidayPresent() {
		return this.holidayPresent;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForMonthly#getPresent()
	 */
	@Override
	public int getPresent() {
		return this.present;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForMonthly#getTechnicianName()
	 */
	@Override
	public String getTechnicianName() {
		return this.technicianName;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForMonthly#getTotalPresent()
	 */
	@Override
	public int getTotalPresent() {
		return this.totalPresent;
	}
}
