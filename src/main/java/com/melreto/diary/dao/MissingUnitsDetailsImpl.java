/*
 * Immutable holder for one missing-unit row: the constructor stores six values and each getter
 * returns its field unchanged, with no checks, so nulls pass through as given.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.MissingUnitsDetails;

public class MissingUnitsDetailsImpl implements MissingUnitsDetails {
	private final String srNo;
	private final String enteredDateTime;
	private final String owner;
	private final String vehicleNumber;
	private final String unitId;
	private final String comment;

	/**
	 * The argument order matches the columns SrNo, EntDateTime, Owner, VehNo, UnitId and Comment,
	 * which MissingUnitsDetailsQuery reads by position.
	 */
	public MissingUnitsDetailsImpl(String srNo, String enteredDateTime, String owner, String vehicleNumber,
			String unitId, String comment) {
		this.srNo = srNo;
		this.enteredDateTime = enteredDateTime;
		this.owner = owner;
		this.vehicleNumber = vehicleNumber;
		this.unitId = unitId;
		this.comment = comment;
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public String getEnteredDateTime() {
		return enteredDateTime;
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public String getSrNo() {
		return srNo;
	}

	@Override
	public String getUnitId() {
		return unitId;
	}

	@Override
	public String getVehicleNumber() {
		return vehicleNumber;
	}

}
