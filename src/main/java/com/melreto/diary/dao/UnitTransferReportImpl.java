/*
 * Immutable holder for one unit-transfer row, filled once through the constructor and read through
 * the UnitTransferReport getters.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.UnitTransferReport;

public class UnitTransferReportImpl implements UnitTransferReport {
	private final String unitId;

	private final String transferDate;

	private final String transferFrom;

	private final String transferTo;

	private final String transferBy;

	/**
	 * UnitTransferReportQuery passes UnitID, TransDate, DisName, DisAdd and EntBy in this argument
	 * order, so transferFrom holds DisName and transferTo holds DisAdd.
	 */
	public UnitTransferReportImpl(String unitId, String transferDate,
			String transferFrom, String transferTo, String transferBy) {
		this.unitId = unitId;
		this.transferDate = transferDate;
		this.transferFrom = transferFrom;
		this.transferTo = transferTo;
		this.transferBy = transferBy;
	}

	@Override
	public String getTransferBy() {
		return this.transferBy;
	}

	@Override
	public String getTransferDate() {
		return this.transferDate;
	}

	@Override
	public String getTransferFrom() {
		return this.transferFrom;
	}

	@Override
	public String getTransferTo() {
		return this.transferTo;
	}

	@Override
	public String getUnitId() {
		return this.unitId;
	}
}
