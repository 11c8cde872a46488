/*
 * Converts debrief submit records into view rows, one per record in input order. The start and end
 * dates are reformatted, and the trip rating and night-driving flag are normalised; all other
 * fields pass through as they are.
 */
package com.melreto.fleetview.view;

import com.melreto.fleetview.framework.DebriefSubmitData;
import com.melreto.fleetview.framework.DebriefSubmitViewData;
import com.melreto.fleetview.framework.DebriefSubmitViewDataHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DebriefSubmitViewDataHelperImpl implements
		DebriefSubmitViewDataHelper {

	private static final String DDMMMYYYY = "dd-MMM-yyyy";

	private static final String ZERO_HOURS = " 00:00:00";

	private static final String NA = "NA";

	private static final String NO = "NO";

	private static final String YES = "YES";

	private static final String DDMMMYYYYHHmmss = "dd-MMM-yyyy HH:mm:ss";

	private static final String YYYYMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

	@Override
	public List<DebriefSubmitViewData> getDebriefSubmitViewData(
			List<DebriefSubmitData> data, String driverName, String driverID) {
		List<DebriefSubmitViewData> viewData = new ArrayList<DebriefSubmitViewData>();

		for (DebriefSubmitData currentRecord : data) {
			viewData.add(getSubmitViewDataFromSubmitData(currentRecord,
					driverName, driverID));
		}

		return viewData;
	}

	private DebriefSubmitViewData getSubmitViewDataFromSubmitData(
			DebriefSubmitData currentRecord, String driverName, String driverID) {

		return new DebriefSubmitViewDataImpl(
				currentRecord.getBriefId(),
				currentRecord.getReplyFeedBack(), currentRecord.getTripId(),
				formatDate(currentRecord.getStartDate()),
				currentRecord.getStartPlace(),
				formatDate(currentRecord.getEndDate()),
				currentRecord.getEndPlace(), currentRecord.getKmTravelled(),
				getTripRating(currentRecord), currentRecord.getVehicleId(),
				currentRecord.getVehicleRegistrationNumber(),
				currentRecord.getOwnerName(),
				currentRecord.getOverSpeedCount(),
				currentRecord.getRapidAccelerationCount(),
				currentRecord.getRapidDecelerationCount(),
				getNightDrivingInfo(currentRecord),
				currentRecord.getDriverMobileNumber(),
				currentRecord.getBasic(), currentRecord.getBasicDate(),
				currentRecord.getModule1Date(), currentRecord.getModule1(),
				currentRecord.getModule2Date(), currentRecord.getModule2(),
				currentRecord.getModule3Date(), currentRecord.getModule3(),
				currentRecord.getModule4Date(), currentRecord.getModule4(),
				currentRecord.getPeripheralOfInstalledUnit());
	}

	private String formatDate(String date) {
		String formattedDate = date;
		try {
			// First reads the value as yyyy-MM-dd HH:mm:ss and rewrites it as dd-MMM-yyyy
			// HH:mm:ss, with the month as a short name in the default locale.
			formattedDate = new SimpleDateFormat(DDMMMYYYYHHmmss).format(new SimpleDateFormat(YYYYMMddHHmmss).parse(date));
		} catch (Exception parseException) {
			try {
				// If that parse fails, the value is treated as a bare date: appending midnight
				// lets the same parser read it, and the output drops the time. If both parses
				// fail, the original string is returned unchanged, including null.
				formattedDate = new SimpleDateFormat(DDMMMYYYY).format(new SimpleDateFormat(YYYYMMddHHmmss).parse(date + ZERO_HOURS));
			} catch (Exception e) {
				//ignore
			}
		}
		return formattedDate;
	}

	private String getNightDrivingInfo(DebriefSubmitData currentRecord) {
		String nightDriving = YES;
		int nightDrivingCount = 0;
		try {
			// A non-numeric value such as YES fails the parse and leaves the count at 0, so the
			// string test below still catches it.
			nightDrivingCount = Integer.parseInt(currentRecord
					.getNightDrivingInfo());
		} catch (Exception e) {
			nightDrivingCount = 0;
		}
		// Example: "3" or "yes" gives YES, while "0", "no" or null gives NO.
		if (YES.equalsIgnoreCase(currentRecord.getNightDrivingInfo())
				|| (nightDrivingCount > 0)) {
			nightDriving = YES;
		} else {
			nightDriving = NO;
		}
		return nightDriving;
	}

	private String getTripRating(DebriefSubmitData currentRecord) {
		String tripRating = NA;
		// Double.MIN_VALUE is the smallest positive double, so any distance of zero or below gives
		// NA. This parse sits outside any try, so a non-numeric or null distance throws out of the
		// whole list conversion.
		if (Double.MIN_VALUE >= Double.parseDouble(currentRecord
				.getKmTravelled())) {
			return tripRating;
		}

		// The rating is shown with exactly two decimals and no grouping, in the default locale;
		// for example 4.5 shows as 4.50 where that locale uses a dot. An unreadable rating gives
		// NA.
		NumberFormat nf = DecimalFormat.getNumberInstance();

		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);

		try {
			tripRating = nf.format(Double.parseDouble(currentRecord
					.getTripRating()));
		} catch (Exception e) {
			tripRating = NA;
		}
		return tripRating;
	}
}
