/*
 * Totals that ConsolidatedUnitDataProvider builds from UnitData rows: it keeps their int counters,
 * drops owner, representative and blocked flag, and adds a delay percentage.
 */
package com.melreto.diary.framework;

public interface ConsolidatedUnitData {
	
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
	int getComplaintAllocatedCount();
	int getComplaintUnallocatedCount();
	int getTransporterCallCount();
	int getTechnicianCallCount();
	/**
	 * The only non-int value here; how it is computed is left to the provider.
	 */
	double getPercentageDelay();
}
