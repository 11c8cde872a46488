/*
 * Holds one consolidated summary of unit counts: fifteen int counts and one double percentage
 * delay. All sixteen sit in final fields that the constructor sets once and the getters return
 * unchanged. In this document, ConsolidatedUnitDataProviderImpl builds a single instance from a
 * list of unit records. It sums each count across the list, works out the percentage delay from
 * five of those sums, and passes everything to the constructor.
 */
package com.melreto.diary.view;

import com.melreto.diary.framework.ConsolidatedUnitData;

public class ConsolidatedUnitDataImpl implements ConsolidatedUnitData {

	/**
	 * The fields are declared in a different order from the constructor parameters. Only the
	 * parameter order matters to callers; reordering these declarations changes nothing outside
	 * the class.
	 */
	private final int currentCount, noGPSCount, twoDaysCount, fiveDaysCount,
			sixDaysCount, disConnectedCount, removedCount, deActivationCount,
			missingCount, complaintAllocatedCount, complaintUnallocatedCount,
			transporterCallCount, technicianCallCount, noActiveCount,installedCount;

	/**
	 * The provider fills this with 100 * (two + five + six days + disconnected + no active) /
	 * installed. For example, installed 200 with 4, 3, 2, 1 and 0 gives 10 and then 5.0. The
	 * division is done in double, so installed 0 gives Infinity, or NaN if the five counts are
	 * also 0, rather than an exception.
	 */
	private final double percentageDelay;

	/**
	 * @param installedCount
	 * @param currentCount
	 * @param noGPSCount
	 * @param twoDaysCount
	 * @param fiveDaysCount
	 * @param sixDaysCount
	 * @param disConnectedCount
	 * @param removedCount
	 * @param deActivationCount
	 * @param noActiveCount
	 * @param missingCount
	 * @param complaintAllocatedCount
	 * @param complaintUnallocatedCount
	 * @param transporterCallCount
	 * @param technicianCallCount
	 * @param percentageDelay
	 */
	public ConsolidatedUnitDataImpl(int installedCount, int currentCount,
			int noGPSCount, int twoDaysCount, int fiveDaysCount,
			int sixDaysCount, int disConnectedCount, int removedCount,
			int deActivationCount, int noActiveCount, int missingCount,
			int complaintAllocatedCount, int complaintUnallocatedCount,
			int transporterCallCount, int technicianCallCount,
			double percentageDelay) {
		// Arguments are matched only by position, and fifteen of them are int. Swapping two counts
		// in a call still compiles and silently puts values under the wrong getter. Installed
		// comes first, and noActiveCount is the tenth parameter, between deActivationCount and
		// missingCount.
		this.installedCount = installedCount;
		this.currentCount = currentCount;
		this.noGPSCount = noGPSCount;
		this.twoDaysCount = twoDaysCount;
		this.fiveDaysCount = fiveDaysCount;
		this.sixDaysCount = sixDaysCount;
		this.disConnectedCount = disConnectedCount;
		this.removedCount = removedCount;
		this.deActivationCount = deActivationCount;
		this.missingCount = missingCount;
		this.complaintAllocatedCount = complaintAllocatedCount;
		this.complaintUnallocatedCount = complaintUnallocatedCount;
		this.transporterCallCount = transporterCallCount;
		this.technicianCallCount = technicianCallCount;
		this.noActiveCount = noActiveCount;
		// The percentage is stored exactly as passed, with no range check, so a value above 100, a
		// negative value, NaN or Infinity comes back from getPercentageDelay unchanged.
		this.percentageDelay = percentageDelay;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getComplaintAllocatedCount()
	 */
	@Override
	public int getComplaintAllocatedCount() {
		return this.complaintAllocatedCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getComplaintUnallocatedCount()
	 */
	@Override
	public int getComplaintUnallocatedCount() {
		return this.complaintUnallocatedCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getCurrentCount()
	 */
	@Override
	public int getCurrentCount() {
		return this.currentCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getDeactivationCount()
	 */
	@Override
	public int getDeactivationCount() {
		// The interface method is spelled getDeactivationCount, while the field it returns is
		// deActivationCount; this getter is the only link between the two names.
		return this.deActivationCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getDisconnectedCount()
	 */
	@Override
	public int getDisconnectedCount() {
		return this.disConnectedCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getFiveDaysCount()
	 */
	@Override
	public int getFiveDaysCount() {
		return this.fiveDaysCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getInstalledCount()
	 */
	@Override
	public int getInstalledCount() {
		return this.installedCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getMissingCount()
	 */
	@Override
	public int getMissingCount() {
		return this.missingCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getNoActiveCount()
	 */
	@Override
	public int getNoActiveCount() {
		return this.noActiveCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getNoGpsCount()
	 */
	@Override
	public int getNoGpsCount() {
		// Returns noGPSCount for the interface method getNoGpsCount; the provider passes the
		// summed getNoGpsCount values of the unit records into this field.
		return this.noGPSCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getPercentageDelay()
	 */
	@Override
	public double getPercentageDelay() {
		return this.percentageDelay;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getRemovedCount()
	 */
	@Override
	public int getRemovedCount() {
		return this.removedCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getSixDaysCount()
	 */
	@Override
	public int getSixDaysCount() {
		return this.sixDaysCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getTechnicianCallCount()
	 */
	@Override
	public int getTechnicianCallCount() {
		return this.technicianCallCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getTransporterCallCount()
	 */
	@Override
	public int getTransporterCallCount() {
		return this.transporterCallCount;
	}

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitData#getTwoDaysCount()
	 */
	@Override
	public int getTwoDaysCount() {
		return this.twoDaysCount;
	}
}
