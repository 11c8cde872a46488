package com.melreto.diary.dao;

import com.melreto.diary.framework.UnitData;

/**
 * Contains the fleet management data regarding the vehicles for the current owner
 *
 */
public class UnitDataImpl implements UnitData {
	/**
	 * Immutable. Every name, count and flag is fixed at construction.
	 */
	private final String ownerName;
	private final String representative;
	private final int installedCount;
	private final int currentCount;
	private final int noGpsCount;
	private final int twoDaysCount;
	private final int fiveDaysCount;
	private final int sixDaysCount;
	private final int disconnectedCount;
	private final int removedCount;
	private final int deactivationCount;
	private final int noActiveCount;
	private final int missingCount;
	private final int complaintsAllocatedCount;
	private final int complaintsUnallocatedCount;
	private final int transporterCallCount;
	private final int technicianCallCount;
	private final boolean isOwnerBlocked;

	/**
	 * Constructor for UnitDataImpl
	 *
	 * @param ownerName
	 * @param representative
	 * @param installedCount
	 * @param currentCount
	 * @param noGpsCount
	 * @param twoDaysCount
	 * @param fiveDaysCount
	 * @param sixDaysCount
	 * @param disconnectedCount
	 * @param removedCount
	 * @param deactivationCount
	 * @param noActiveCount
	 * @param missingCount
	 * @param complaintsAllocatedCount
	 * @param complaintsUnAllocatedCount
	 * @param transporterCallCount
	 * @param technicianCallCount
	 * @param isOwnerBlocked
	 */
	public UnitDataImpl(final String ownerName, final String representative, final int installedCount,
			final int currentCount, final int noGpsCount, final int twoDaysCount, final int fiveDaysCount, final int sixDaysCount, final int disconnectedCount, final int removedCount,
			final int deactivationCount, final int noActiveCount, final int missingCount, final int complaintsAllocatedCount, final int complaintsUnAllocatedCount,
			final int transporterCallCount, final int technicianCallCount, final boolean isOwnerBlocked) {
		super();
		// All eighteen arguments are positional and fifteen of them are int, so a caller who swaps
		// two counts still compiles. Callers must keep this exact order.
		this.ownerName = ownerName;
		this.representative = representative;
		this.installedCount = installedCount;
		this.currentCount = currentCount;
		this.noGpsCount = noGpsCount;
		this.twoDaysCount = twoDaysCount;
		this.fiveDaysCount = fiveDaysCount;
		this.sixDaysCount = sixDaysCount;
		this.disconnectedCount = disconnectedCount;
		this.removedCount = removedCount;
		this.deactivationCount = deactivationCount;
		this.missingCount = missingCount;
		this.complaintsAllocatedCount = complaintsAllocatedCount;
		// The parameter's capital A differs from the field name; both hold the unallocated
		// complaints count.
		this.complaintsUnallocatedCount = complaintsUnAllocatedCount;
		this.transporterCallCount = transporterCallCount;
		this.technicianCallCount = technicianCallCount;
		// Assignment order differs from parameter order. Each final field is set exactly once, so
		// the order has no effect.
		this.noActiveCount = noActiveCount;
		this.isOwnerBlocked = isOwnerBlocked;
	}

	/**
	 * @return complaints Allocated count for the given owner
	 */
	@Override
	public int getComplaintsAllocatedCount() {
		return complaintsAllocatedCount;
	}

	/**
	 * @return current count for the given owner
	 */
	@Override
	public int getCurrentCount() {
		return currentCount;
	}

	/**
	 * @return deactivation count for the given owner
	 */
	@Override
	public int getDeactivationCount() {
		return deactivationCount;
	}

	/**
	 * @return disconnected count for the given owner
	 */
	@Override
	public int getDisconnectedCount() {
		return disconnectedCount;
	}

	/**
	 * @return five days count for the given owner
	 */
	@Override
	public int getFiveDaysCount() {
		return fiveDaysCount;
	}

	/**
	 * @return missing devices count for the given owner
	 */
	@Override
	public int getMissingCount() {
		return missingCount;
	}

	/**
	 * @return no active count for the given owner
	 */
	@Override
	public int getNoActiveCount() {
		return noActiveCount;
	}

	/**
	 * @return no gps count for the given owner
	 */
	@Override
	public int getNoGpsCount() {
		return noGpsCount;
	}

	/**
	 * @return owner name
	 */
	@Override
	public String getOwnerName() {
		return ownerName;
	}

	/**
	 * @return removed count for the given owner
	 */
	@Override
	public int getRemovedCount() {
		return removedCount;
	}

	/**
	 * @return representative for the given owner
	 */
	@Override
	public String getRepresentative() {
		return representative;
	}

	/**
	 * @return six day count for the given owner
	 */
	@Override
	public int getSixDaysCount() {
		return sixDaysCount;
	}

	/**
	 * @return technician call count for the given owner
	 */
	@Override
	public int getTechnicianCallCount() {
		return technicianCallCount;
	}

	/**
	 * @return installed count for the given owner
	 */
	@Override
	public int getInstalledCount() {
		return installedCount;
	}

	/**
	 * @return transporter call count for the given owner
	 */
	@Override
	public int getTransporterCallCount() {
		return transporterCallCount;
	}

	/**
	 * @return two days count for the given owner
	 */
	@Override
	public int getTwoDaysCount() {
		return twoDaysCount;
	}

	/**
	 * @return complaints unallocated count for the given owner
	 */
	@Override
	public int getComplaintsUnallocatedCount() {

		return complaintsUnallocatedCount;
	}

	/**
	 * Returns the blocked flag exactly as the constructor received it.
	 */
	@Override
	public boolean isOwnerBlocked() {
		return isOwnerBlocked;
	}
}
