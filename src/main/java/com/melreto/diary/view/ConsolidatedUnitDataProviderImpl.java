package com.melreto.diary.view;

import com.melreto.diary.framework.ConsolidatedUnitData;
import com.melreto.diary.framework.ConsolidatedUnitDataProvider;
import com.melreto.diary.framework.UnitData;

import java.util.ArrayList;
import java.util.List;

/**
 * Sums per-unit figures into one consolidated record. The Spring bean subclass only adds context
 * registration, so all the consolidation logic lives here.
 */
public abstract class ConsolidatedUnitDataProviderImpl implements
		ConsolidatedUnitDataProvider {

	/**
	 * @see com.melreto.diary.framework.ConsolidatedUnitDataProvider#getConsolidatedViewData(java.util.List)
	 */
	@Override
	public List<ConsolidatedUnitData> getConsolidatedViewData(
			List<UnitData> data) {
		// Always a list with exactly one element, the totals across all units. An empty input
		// still gives one row of zero counts.
		List<ConsolidatedUnitData> viewData = new ArrayList<ConsolidatedUnitData>();
		viewData.add(getConsolidatedUnitDataView(data));
		return viewData;
	}

	/**
	 * Consolidating unit data.
	 * 
	 * @param data
	 *            unit data provided to be consolidated.
	 * @return the consolidated unit data.
	 */
	private ConsolidatedUnitData getConsolidatedUnitDataView(
			List<UnitData> data) {
		// The six counts the delay percentage needs are summed once and passed to both the formula
		// and the result, so the stored percentage matches the stored counts. Each helper makes
		// its own pass, so the list is walked once per figure.
		int installedCount = getInstalledCount(data);
		int twoDaysCount = getTwoDaysCount(data);
		int fiveDaysCount = getFiveDaysCount(data);
		int sixDaysCount = getSixDaysCount(data);
		int disconnectedCount = getDisconnectedCount(data);
		int noActiveCount = getNoActiveCount(data);
		double percentageDelay = getPercentageDelay(installedCount,
				twoDaysCount, fiveDaysCount, sixDaysCount, disconnectedCount,
				noActiveCount);
		return new ConsolidatedUnitDataImpl(installedCount,
				getCurrentCount(data), getNoGPSCount(data), twoDaysCount,
				fiveDaysCount, sixDaysCount, disconnectedCount,
				getRemovedCount(data), getDeActivationCount(data),
				noActiveCount, getMissingCount(data),
				getComplaintsAllocatedCount(data),
				getComplaintsUnAllocatedCount(data),
				getTransporterCallsCount(data), getTechnicianCallsCount(data),
				percentageDelay);
	}

	/**
	 * Calculating the percentage delay from the delayed unit counts.
	 * 
	 * @param installedCount
	 *            number of installed units.
	 * @param twoDaysCount
	 *            number of two day units.
	 * @param fiveDaysCount
	 *            number of five day units.
	 * @param sixDaysCount
	 *            number of six day units.
	 * @param disconnectedCount
	 *            number of disconnected units.
	 * @param noActiveCount
	 *            number of no active units
	 * @return the percentage delay.
	 */
	private double getPercentageDelay(int installedCount, int twoDaysCount,
			int fiveDaysCount, int sixDaysCount, int disconnectedCount,
			int noActiveCount) {
		// The delay covers only the two-, five- and six-day, disconnected and no-active units.
		// Current, no-GPS, removed, deactivation and missing counts do not enter it. The five ints
		// are added as int before the sum is widened to double.
		double numerator = twoDaysCount + fiveDaysCount + sixDaysCount
				+ disconnectedCount + noActiveCount;
		// Example: 200 installed with 10, 5, 3, 2 and 0 delayed gives 100 * 20 / 200 = 10.0. The
		// division is done in double, so zero installed gives NaN when there are no delayed units
		// and Infinity otherwise, not an exception.
		return 100 * numerator / installedCount;
	}

	/**
	 * The total technician call count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total technician call count.
	 */
	private int getTechnicianCallsCount(List<UnitData> data) {
		// Every total below follows this pattern: a plain int sum over all elements, and 0 for an
		// empty list. Each element must be non-null, or the getter call throws
		// NullPointerException.
		int count = 0;
		for (UnitData current : data) {
			count += current.getTechnicianCallCount();
		}
		return count;
	}

	/**
	 * The total transporter call count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total transporter call count.
	 */
	private int getTransporterCallsCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getTransporterCallCount();
		}
		return count;
	}

	/**
	 * The total complaints un allocated count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total complaints un allocated count.
	 */
	private int getComplaintsUnAllocatedCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getComplaintsUnallocatedCount();
		}
		return count;
	}

	/**
	 * The total complaints allocated count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total complaints allocated count.
	 */
	private int getComplaintsAllocatedCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getComplaintsAllocatedCount();
		}
		return count;
	}

	/**
	 * The total missing count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total missing count.
	 */
	private int getMissingCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getMissingCount();
		}
		return count;
	}

	/**
	 * The total no active count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total no active count.
	 */
	private int getNoActiveCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getNoActiveCount();
		}
		return count;
	}

	/**
	 * The total de activation count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total de activation count.
	 */
	private int getDeActivationCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getDeactivationCount();
		}
		return count;
	}

	/**
	 * The total removed count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total removed count.
	 */
	private int getRemovedCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getRemovedCount();
		}
		return count;
	}

	/**
	 * The total disconnected count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total disconnected count.
	 */
	private int getDisconnectedCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getDisconnectedCount();
		}
		return count;
	}

	/**
	 * The total six days count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total six days count.
	 */
	private int getSixDaysCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getSixDaysCount();
		}
		return count;
	}

	/**
	 * The total five days count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total five days count.
	 */
	private int getFiveDaysCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getFiveDaysCount();
		}
		return count;
	}

	/**
	 * The total two days count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total two days count.
	 */
	private int getTwoDaysCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getTwoDaysCount();
		}
		return count;
	}

	/**
	 * The total no gps count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total no gps count.
	 */
	private int getNoGPSCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getNoGpsCount();
		}
		return count;
	}

	/**
	 * The total current count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total current count.
	 */
	private int getCurrentCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getCurrentCount();
		}
		return count;
	}

	/**
	 * The total installed count.
	 * 
	 * @param data
	 *            unit data from which this value need to be obtained.
	 * @return the total installed count.
	 */
	private int getInstalledCount(List<UnitData> data) {
		int count = 0;
		for (UnitData current : data) {
			count += current.getInstalledCount();
		}
		return count;
	}
}
