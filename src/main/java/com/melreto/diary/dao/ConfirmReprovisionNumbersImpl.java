/*
 * Holds one reprovision number awaiting confirmation: its serial, unit, mobile and SIM numbers,
 * its send time and who entered it, all as strings.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ConfirmReprovisionNumbers;

public class ConfirmReprovisionNumbersImpl implements ConfirmReprovisionNumbers {

	/**
	 * These fields are package-private and not final, so code in this package can change them
	 * after construction; each getter returns the current value.
	 */
	String srNo;
	String unitId;
	String mobileNo;
	String simNo;
	String sendDateTime;
	String enteredBy;

	/**
	 * Parameter order matches the query's column order: SrNo, UnitId, MobileNo, SimNo,
	 * SendDateTime, EntBy.
	 */
	public ConfirmReprovisionNumbersImpl(String srNo, String unitId,
			String mobileNo, String simNo, String sendDateTime, String enteredBy) {

		super();
		this.srNo = srNo;
		this.unitId = unitId;
		this.mobileNo = mobileNo;
		this.simNo = simNo;
		this.sendDateTime = sendDateTime;
		this.enteredBy = enteredBy;

	}

	@Override
	public String getEnteredBy() {

		return enteredBy;
	}

	@Override
	public String getMobileNo() {

		return mobileNo;
	}

	@Override
	public String getSendDateTime() {

		return sendDateTime;
	}

	@Override
	public String getSimNo() {

		return simNo;
	}

	@Override
	public String getSrNo() {

		return srNo;
	}

	@Override
	public String getUnitId() {

		return unitId;
	}

}
