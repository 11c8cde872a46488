/*
 * Immutable holder of three per-transporter unit figures. The constructor sets them once and the
 * interface getters return them unchanged.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.UnitLimitForTransporter;

public class UnitLimitForTransporterImpl implements UnitLimitForTransporter {

	private final int unitLimitForTransporter;
	private final int countAsStatusNotDeletedForTransporter;
	private final int remainingUnit;

	/**
	 * The remaining count is stored exactly as passed and is not computed from the limit and the
	 * not-deleted count, so callers must keep all three consistent.
	 */
	public UnitLimitForTransporterImpl(final int unitLimitForTransporter, final int countAsStatusNotDeletedForTransporter,
			final int remainingUnit) {
		this.unitLimitForTransporter = unitLimitForTransporter;
		this.countAsStatusNotDeletedForTransporter = countAsStatusNotDeletedForTransporter;
		this.remainingUnit = remainingUnit;
	}

	@Override
	public int getCountAsStatusNotDeletedForTransporter() {
		return countAsStatusNotDeletedForTransporter;
	}

	@Override
	public int getUnitLimitForTransporter() {
		return unitLimitForTransporter;
	}

	@Override
	public int getRemainingUnit() {
		return remainingUnit;
	}

}
