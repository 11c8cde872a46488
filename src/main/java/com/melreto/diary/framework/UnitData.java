/*
 * Per-owner counter row returned by getUnitData and consumed by ConsolidatedUnitDataProvider,
 * which keeps the int counts and drops the names and flag.
 */
package com.melreto.diary.framework;

public interface UnitData {
	
	/**
	 * Apart from the owner and representative names, this flag is the only field that is not an
	 * int count.
	 */
	public boolean isOwnerBlocked();

	String getOwnerName();
	String getRepresentative();
	int getInstalledCount();
	int getCurrentCount();
	int getNoGpsCount();
	int getTwoDaysCount();
	int getFiveDaysCount();
	int getSixDaysCount();
	int getDisconnectedCount();
	int getRemovedCount();
	int getDeactivationCount();
	int getNoActiveCount();
	int getMissingCount();
	int getComplaintsAllocatedCount();
	int getComplaintsUnallocatedCount();
	int getTransporterCallCount();
	int getTechnicianCallCount();
	
}
