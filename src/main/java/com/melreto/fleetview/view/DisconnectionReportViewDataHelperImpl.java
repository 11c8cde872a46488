/*
 * Finds disconnection gaps between pairs of tracking records and turns each reported gap into a
 * numbered view row. A pair is reported when the two timestamps are more than 30 minutes apart and
 * either the first record carries OF or the second carries ON. Each row holds both endpoints'
 * times and positions and an h:mm duration.
 */
package com.melreto.fleetview.view;

import com.melreto.fleetview.framework.DisconnectionReport;
import com.melreto.fleetview.framework.DisconnectionReportViewData;
import com.melreto.fleetview.framework.DisconnectionReportViewDataHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DisconnectionReportViewDataHelperImpl implements
		DisconnectionReportViewDataHelper {

	private static final String OFF_STAMP = "OF";

	private static final String ON_STAMP = "ON";

	@Override
	@SuppressWarnings("unchecked")
	public List<DisconnectionReportViewData> getDisconnectionReportViewData(
			List<DisconnectionReport> data) {
		List<DisconnectionReportViewData> viewData = new ArrayList<DisconnectionReportViewData>();
		DisconnectionReport nextRecord = null;

		int count = 0;
		for (Iterator iter = data.iterator(); iter.hasNext();) {
			DisconnectionReport currentRecord = (DisconnectionReport) iter
					.next();

			// Each loop pass consumes two records, pairing first with second, third with fourth
			// and so on. The gap between the second and third record is never examined, and an odd
			// last record is skipped.
			if (iter.hasNext()) {
				nextRecord = (DisconnectionReport) iter.next();
				long timeDifferenceInMinutes = 0;

				try {
					Date currentRecordTime = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss").parse(currentRecord
							.getTheFieldDataDate()
							+ " "
							+ currentRecord.getTheFieldDataTime());
					Date nextRecordTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
							.parse(nextRecord.getTheFieldDataDate() + " "
									+ nextRecord.getTheFieldDataTime());
					long currentRecordTimeInMilliseconds = currentRecordTime
							.getTime();
					long nextRecordTimeInMilliseconds = nextRecordTime.getTime();

					// The millisecond difference is cut to whole minutes by integer division, so
					// 45 min 59 s counts as 45. If either timestamp fails to parse, the difference
					// stays 0 and the pair is never reported.
					timeDifferenceInMinutes = nextRecordTimeInMilliseconds
							- currentRecordTimeInMilliseconds;

					timeDifferenceInMinutes = timeDifferenceInMinutes / 1000;
					timeDifferenceInMinutes = timeDifferenceInMinutes / 60;
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// Example: a 95-minute gap with OF on the first record is reported, while 60 or
				// 120 minutes would be skipped; exactly 50, 70, 110 or 130 still pass.
				if (timeDifferenceInMinutes > 30) {
					if (OFF_STAMP.equals(currentRecord.getTheFiledTextFileName())
							|| ON_STAMP.equals(nextRecord
									.getTheFiledTextFileName())) {
						// gaps of roughly one or two hours are not reported
						if (!(timeDifferenceInMinutes > 50 && timeDifferenceInMinutes < 70)) {
							if (!(timeDifferenceInMinutes > 110 && timeDifferenceInMinutes < 130)) {
								// The counter rises only for reported gaps, so rows are numbered
								// 1, 2, 3 without holes.
								count++;
								viewData
										.add(getDisconnectionReportViewData(
												currentRecord, nextRecord,
												timeDifferenceInMinutes,
												count));
							}
						}
					}
				}
			}
		}

		return viewData;
	}

	private DisconnectionReportViewData getDisconnectionReportViewData(
			DisconnectionReport currentRecord, DisconnectionReport nextRecord,
			long timeDifferenceInMinutes, int count) {

		return new DisconnectionReportViewDataImpl(
				getFromDateTime(currentRecord), getToDateTime(nextRecord),
				currentRecord.getLocation(), currentRecord.getLatitude(),
				currentRecord.getLongitude(), nextRecord.getLocation(),
				nextRecord.getLatitude(), nextRecord.getLongitude(),
				getDuration(timeDifferenceInMinutes), count);
	}

	/**
	 * Example: 75 minutes gives 1:15 and 125 gives 2:05. Hours are not capped at 24, so 1500 gives
	 * 25:00.
	 */
	private String getDuration(long timeDifferenceInMinutes) {
		long hours = timeDifferenceInMinutes / 60;
		long minutes = timeDifferenceInMinutes % 60;
		String duration;
		if (minutes < 10) {
			duration = hours + ":0" + minutes;
		} else {
			duration = hours + ":" + minutes;
		}
		return duration;
	}

	/**
	 * Shows the second record's time as dd-MMM-yyyy HH:mm, dropping the seconds. If parsing fails,
	 * a null date reaches format.
	 */
	private String getToDateTime(DisconnectionReport nextRecord) {
		Date concatedDateTime = null;
		try {
			concatedDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.parse(nextRecord.getTheFieldDataDate() + " "
							+ nextRecord.getTheFieldDataTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return new SimpleDateFormat("dd-MMM-yyyy HH:mm")
				.format(concatedDateTime);
	}

	/**
	 * Same conversion, applied to the first record of the pair.
	 */
	private String getFromDateTime(DisconnectionReport currentRecord) {

		Date concatedDateTime = null;
		try {
			concatedDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.parse(currentRecord.getTheFieldDataDate() + " "
							+ currentRecord.getTheFieldDataTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return new SimpleDateFormat("dd-MMM-yyyy HH:mm")
				.format(concatedDateTime);
	}

}
