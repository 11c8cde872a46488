package com.melreto.diary.framework;

/**
 * All three values are supplied by the implementation. The remaining count is not derived here
 * from the limit and the not-deleted count.
 */
public interface UnitLimitForTransporter {
	
	public int getUnitLimitForTransporter();
	public int getCountAsStatusNotDeletedForTransporter();
	public int getRemainingUnit();

}
