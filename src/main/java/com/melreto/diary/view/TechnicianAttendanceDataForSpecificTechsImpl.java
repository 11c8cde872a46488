/*
 * Holds one dated attendance entry for a specific technician as nine final Strings, including the
 * date, the presence flag and the okay and faulty unit counts. The values come from the
 * constructor and are exposed through the TechnicianAttendanceDataForSpecificTechs getters. None
 * of them is parsed, so dates and counts reach the view in the caller's own format, and null is
 * returned as null.
 */
package com.melreto.diary.view;

import com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs;

public class TechnicianAttendanceDataForSpecificTechsImpl implements
		TechnicianAttendanceDataForSpecificTechs {

	/**
	 * Even the numeric-looking okayUnits, faultyUnits and srNo and the date are Strings; sorting
	 * or summing them needs parsing by the caller.
	 */
	private final String date, present, location, okayUnits, faultyUnits,
			comment, enteredBy, repReceived, srNo;

	/**
	 * @param date
	 * @param present
	 * @param location
	 * @param okayUnits
	 * @param faultyUnits
	 * @param comment
	 * @param enteredBy
	 * @param repReceived
	 * @param srNo
	 */
	public TechnicianAttendanceDataForSpecificTechsImpl(String date,
			String present, String location, String okayUnits,
			String faultyUnits, String comment, String enteredBy,
			String repReceived, String srNo) {
		// All nine parameters are String and are matched by position, so a misplaced argument
		// compiles and silently lands under another getter. The date comes first, then present,
		// location, okayUnits and faultyUnits.
		super();
		this.date = date;
		this.present = present;
		this.location = location;
		this.okayUnits = okayUnits;
		this.faultyUnits = faultyUnits;
		this.comment = comment;
		this.enteredBy = enteredBy;
		this.repReceived = repReceived;
		// srNo is the last parameter, after repReceived, even though getters may list it
		// elsewhere; keep call sites in this positional order.
		this.srNo = srNo;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs#getComment()
	 */
	@Override
	public String getComment() {
		return this.comment;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs#getDate()
	 */
	@Override
	public String getDate() {
		return this.date;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs#getEnteredBy()
	 */
	@Override
	public String getEnteredBy() {
		return this.enteredBy;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs#getFaultyUnits()
	 */
	@Override
	public String getFaultyUnits() {
		return this.faultyUnits;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs#getLocation()
	 */
	@Override
	public String getLocation() {
		return this.location;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs#getOkayUnits()
	 */
	@Override
	public String getOkayUnits() {
		return this.okayUnits;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs#getPresent()
	 */
	@Override
	public String getPresent() {
		return this.present;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs#getRepReceived()
	 */
	@Override
	public String getRepReceived() {
		return this.repReceived;
	}

	/**
	 * @see com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs#getSrNo()
	 */
	@Override
	public String getSrNo() {
		return this.srNo;
	}
}
