/*
 * Builds display rows for the custom report. Each input record is copied, in the same order, into
 * a new CustomReportDataImpl, and three fields are replaced on the way: fuel consumption and
 * average fuel become "-" when the record has no fuel data, and a null night-driving status
 * becomes NO.
 */
package com.melreto.fleetview.view;

import com.melreto.fleetview.dao.CustomReportDataImpl;
import com.melreto.fleetview.framework.CustomReportData;
import com.melreto.fleetview.framework.CustomReportViewDataHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomReportViewDataHelperImpl implements
		CustomReportViewDataHelper {
	private static final String NO = "NO";

	@Override
	public List<CustomReportData> getCustomReportDataView(
			List<CustomReportData> data) {
		List<CustomReportData> viewData = new ArrayList<CustomReportData>();
		// The input list is read by index, and the output keeps the same size and order. An empty
		// list gives an empty result.
		for (int i = 0; i < data.size(); i++) {
			viewData.add(getCustomReportDataFromVehCodeList(data.get(i)));
		}
		return viewData;
	}

	private CustomReportData getCustomReportDataFromVehCodeList(
			CustomReportData currentRecord) {

		// Argument order must match the CustomReportDataImpl constructor. Every value is copied
		// straight from the record except the three produced by the helpers below.
		return new CustomReportDataImpl(
				currentRecord.getVehicleId(),
				currentRecord.getVehicleRegNumber(),
				currentRecord.getOwnerName(), currentRecord.getDate(),
				currentRecord.getLocation(),
				currentRecord.getOverSpeedCount(),
				currentRecord.getRapidAcceleration(),
				currentRecord.getRapidDeaccelaration(),
				currentRecord.getContinuousDriving(),
				currentRecord.getDistanceTravelled(),
				getFuelConsumption(currentRecord),
				getFuelAVGForDateRange(currentRecord),
				currentRecord.getStops(), currentRecord.getRunHours(),
				isNightDrivingFormExceptionsForDateRange(currentRecord),
				currentRecord.getDayStop(), currentRecord.getLatitude(),
				currentRecord.getLongitude(),
				currentRecord.isFuelDataAvailable(),
				currentRecord.isDataBlocked());
	}

	/**
	 * Example: when fuel data is unavailable, the stored fuel count is ignored and the row shows
	 * "-".
	 */
	private String getFuelConsumption(CustomReportData currentRecord) {
		String response = "-";
		if (currentRecord.isFuelDataAvailable()) {
			response = currentRecord.getFuelCount();
		}
		return response;
	}

	private String getFuelAVGForDateRange(CustomReportData currentRecord) {
		String response = "-";
		if (currentRecord.isFuelDataAvailable()) {
			response = currentRecord.getAverageFuel();
		}
		return response;
	}

	/**
	 * Any non-null status passes through unchanged, so only a missing value is defaulted.
	 */
	private String isNightDrivingFormExceptionsForDateRange(
			CustomReportData currentRecord) {
		return currentRecord.getNightDrivingStatus() == null ? NO
				: currentRecord.getNightDrivingStatus();
	}

}
