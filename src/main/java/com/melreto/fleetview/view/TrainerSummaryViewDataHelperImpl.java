/*
 * Rebuilds each trainer summary record as a new TrainerSummaryImpl, in input order. Every field is
 * copied except the briefing/debriefing date, which is converted from dd-MMM-yyyy HH:mm:ss to
 * yyyy-MM-dd HH:mm:ss.
 */
package com.melreto.fleetview.view;

import com.melreto.fleetview.dao.TrainerSummaryImpl;
import com.melreto.fleetview.framework.TrainerSummary;
import com.melreto.fleetview.framework.TrainerSummaryViewDataHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TrainerSummaryViewDataHelperImpl implements
		TrainerSummaryViewDataHelper {

	private static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
	private static final String DD_MMM_YYYY_HH_MM_SS = "dd-MMM-yyyy HH:mm:ss";

	@Override
	public List<TrainerSummary> getTrainerSummaryViewData(
			List<TrainerSummary> data) {
		List<TrainerSummary> viewData = new ArrayList<TrainerSummary>();

		// An empty list gives an empty result.
		for (TrainerSummary currentRecord : data) {
			viewData.add(getTrainerViewDataFromTrainerdata(currentRecord));
		}

		return viewData;
	}

	private TrainerSummary getTrainerViewDataFromTrainerdata(
			TrainerSummary currentRecord) {

		// Argument order must match the TrainerSummaryImpl constructor; only the first value is
		// transformed.
		return new TrainerSummaryImpl(
				getDate(currentRecord.getBriefingDebriefingDate()),
				currentRecord.getVehicleRegistrationNumber(),
				currentRecord.getTripId(), currentRecord.getDriverName(),
				currentRecord.getDriverId(), currentRecord.getTransporter(),
				currentRecord.getGpsWorkingOInfo(),
				currentRecord.getJrmBriefInfo(), currentRecord.getStartPlace(),
				currentRecord.getEndPalce(), currentRecord.getDistance(),
				currentRecord.getOverSpeedCount(),
				currentRecord.getOverSpeedDuration(),
				currentRecord.getRapidAccelerationCount(),
				currentRecord.getRapidDecelarationCount(),
				currentRecord.getContinuousDrivingCount(),
				currentRecord.getNightDrivingCount(),
				currentRecord.getRemark(), currentRecord.getRating());
	}

	/**
	 * Turns the row's formatted "dd-MMM-yyyy HH:mm:ss" back into "yyyy-MM-dd HH:mm:ss", which the
	 * view row formats again. Null or unparseable input shows as "-". New formatters are created on
	 * every call.
	 */
	private String getDate(String input) {
		String date = "";
		try {
			// The short month name is read in the default locale, so a month name from another
			// language fails the parse. The output uses a two-digit month and keeps the time as it
			// was.
			date = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS)
					.format(new SimpleDateFormat(DD_MMM_YYYY_HH_MM_SS)
							.parse(input));
		} catch (Exception e) {
			date = "-";
		}
		return date;
	}

}
