/*
 * Holds a single attendance entry as eight final Strings: technician name, date-time, presence,
 * location, today's okay and faulty unit counts, a comment and the user who entered it. The values
 * are set by the constructor and returned through the TechnicianAttendanceData getters without
 * conversion.
 */
package com.melreto.diary.view;

import com.melreto.diary.framework.TechnicianAttendanceData;

public class TechnicianAttendanceDataImpl implements TechnicianAttendanceData {

	/**
	 * The field names technitianName and AttendanceDateTime are used as they stand.
	 * getTechnicianName and getAttendanceDateTime map onto them, so renaming a field means
	 * updating its getter as well.
	 */
	private final String technitianName, AttendanceDateTime, present, location,
			okayUnitsToday, faultyUnitsToday, comment, user;

	/**
	 * @param technitianName
	 * @param AttendanceDateTime
	 * @param present
	 * @param location
	 * @param okayUnitsToday
	 * @param faultyUnitsToday
	 * @param comment
	 * @param user
	 */
	public TechnicianAttendanceDataImpl(String technitianName,
			String AttendanceDateTime, String present, String location,
			String okayUnitsToday, String faultyUnitsToday, String comment,
			String user) {
		// Constructor arguments are matched by position across eight Strings, so swapping, say,
		// location and present compiles without error.
		super();
		this.technitianName = technitianName;
		this.AttendanceDateTime = AttendanceDateTime;
		this.present = present;
		this.location = location;
		this.okayUnitsToday = okayUnitsToday;
		this.faultyUnitsToday = faultyUnitsToday;
		this.comment = comment;
		this.user = user;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceData#getAttendanceDateTime()
	 */
	@Override
	public String getAttendanceDateTime() {
		// The date and time come back as one caller-formatted String; nothing here splits or
		// validates it.
		return this.AttendanceDateTime;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceData#getComment()
	 */
	@Override
	public String getComment() {
		return this.comment;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceData#getFaultyUnitsToday()
	 */
	@Override
	public String getFaultyUnitsToday() {
		return this.faultyUnitsToday;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceData#getLocation()
	 */
	@Override
	public String getLocation() {
		return this.location;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceData#getPresent()
	 */
	@Override
	public String getPresent() {
		return this.present;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceData#getTechnicianName()
	 */
	@Override
	public String getTechnicianName() {
		// Returns technitianName; this getter is the only place where the interface name and the
		// field name meet.
		return this.technitianName;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceData#getUser()
	 */
	@Override
	public String getUser() {
		return this.user;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceData#getOkayUnitsToday()
	 */
	@Override
	public String getOkayUnitsToday() {
		return this.okayUnitsToday;
	}
}
