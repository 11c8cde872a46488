package com.melreto.fleetview;

import static com.melreto.fleetview.FleetPositionAndBriefingReportsTest.dao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.melreto.WebContextTestBase;
import com.melreto.fleetview.framework.DisconnectionReport;
import com.melreto.fleetview.framework.DisconnectionReportViewDataHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

/** Reports that read a vehicle's own sample tables (vehicle 5102). */
public class FleetSampleReportsTest extends WebContextTestBase {

	static <T> String all(List<T> rows, Function<T, String> f) {
		return rows.stream().map(f).collect(Collectors.joining("|"));
	}

	private static void sample(String dateTime, String stamp, String place, double speed, double distance) {
		insert("db_gps.t_veh5102", "TheFieldDataDate,TheFieldDataTime,TheFieldDataDateTime,TheFiledTextFileName,"
				+ "TheFieldSubject,LatinDec,LonginDec,Speed,Distance", dateTime.substring(0, 10), dateTime.substring(11),
				dateTime, stamp, place, 18.5, 73.5, speed, distance);
	}

	@BeforeClass
	public static void samples() {
		createVehicleTables("5102");
		jdbc().update("DELETE FROM db_gps.t_veh5102");
		jdbc().update("DELETE FROM db_gpsExceptions.t_veh5102_ds");
		sample("2024-01-10 08:00:00", "SI", "A", 0, 1000);
		sample("2024-01-10 08:30:00", "SI", "B", 10, 1010);
		sample("2024-01-10 09:00:00", "SI", "C", 40, 1030);
		sample("2024-01-10 09:30:00", "OF", "D", 0, 1030);
		sample("2024-01-10 09:45:00", "SI", "E", 70, 1060);
		sample("2024-01-10 10:30:00", "SI", "F", 0, 1060);
		sample("2024-01-11 09:00:00", "SI", "G", 20, 1080);
		jdbc().update("UPDATE db_gps.t_veh5102 SET sen1='on', sen2='12.5' WHERE TheFieldSubject='C'");
		// disconnections on the 12th: 100, 20, 60 and 135 minutes; the SI row is not a stamp
		String[] stamps = { "10:00:00 OF", "10:30:00 SI", "11:40:00 ON", "12:00:00 OF", "12:20:00 ON", "13:00:00 OF",
				"14:00:00 ON", "15:00:00 OF", "17:15:00 ON" };
		for (int i = 0; i < stamps.length; i++) {
			sample("2024-01-12 " + stamps[i].substring(0, 8), stamps[i].substring(9), "P" + i, 0, 2000);
		}
		insert("db_gpsExceptions.t_veh5102_ds", "TheDate,Distance", "2024-01-09", 100, "2024-01-05", 50, "2023-12-20", 25);
	}

	@Test
	public void speedsAndDistancesOverWindows() throws Exception {
		// average and top of the moving SI samples only
		assertEquals("25 40", all(dao().getHourlyVehiclewiseAverageDetails("5102", "2024-01-10", "2024-01-10",
				"08:00:00", "09:30:00"), a -> a.getAverageSpeed() + " " + a.getMaximumSpeed()));
		// the SI/ON/OF samples of the window, or the last one before it; an unknown kind gives null
		assertEquals("1030 C 2024-01-10 09:00:00|1030 D 2024-01-10 09:30:00|1060 E 2024-01-10 09:45:00",
				all(dao().getHourlyVehiclewiseDetails("5102", "2024-01-10", "2024-01-10", "09:00:00", "10:00:00", "hour"),
						h -> h.getDistance() + " " + h.getLocation() + " " + h.getFromDate() + " " + h.getFromTime()));
		assertEquals("1010 B 18.5 73.5", all(dao().getHourlyVehiclewiseDetails("5102", "2024-01-10", null, "09:00:00",
				null, "TIME"), h -> h.getDistance() + " " + h.getLocation() + " " + h.getLatitude() + " " + h.getLongitude()));
		assertNull(dao().getHourlyVehiclewiseDetails("5102", "2024-01-10", "2024-01-10", "09:00:00", "10:00:00", "day"));
		// today's km from the first and last SI reading, then last week's and last month's sums
		assertEquals("60|150|175", all(dao().getKilometerAnalysisReportData("5102", "2024-01-10", "2024-01-09",
				"2024-01-03", "2023-12-10"), k -> k.getDistanceTraveled()));
		// equal sums are both kept: nothing ran in the month before the week
		assertEquals("60|150|150", all(dao().getKilometerAnalysisReportData("5102", "2024-01-10", "2024-01-09",
				"2024-01-03", "2023-12-21"), k -> k.getDistanceTraveled()));
		// distance since the trip started; summed daily distance
		assertEquals("50", all(dao().getCurrentTripDistanceReportData("5102", "2024-01-10 10:15:00",
				"2024-01-10 08:15:00"), d -> d.getDistance()));
		assertEquals("150", all(dao().getTotalDistanceTraveled("5102", "2024-01-05", "2024-01-09"),
				t -> t.getTotalDistanceTraveled()));
		// first sample at or after a time, else the last one at or before it
		assertEquals("1010 2024-01-10 08:30:00", all(dao().getDataFromVehCodeTable("5102", "2024-01-10 08:15:00",
				"firstRecord"), d -> d.getGPSDistance() + " " + d.getFromDate() + " " + d.getFromTime()));
		assertEquals("1000 2024-01-10 08:00:00", all(dao().getDataFromVehCodeTable("5102", "2024-01-10 08:15:00",
				"lastRecord"), d -> d.getGPSDistance() + " " + d.getFromDate() + " " + d.getFromTime()));
	}

	@Test
	public void speedBandsWaitingAndRawSamples() {
		// moving SI samples counted per day in bands
		assertEquals("2024-01-10 1 null 1 null null 1|2024-01-11 null 1 null null null null",
				all(dao().getSpeedAnalysisReportData("5102", "2024-01-10", "2024-01-11"), s -> s.getTheDate() + " "
						+ s.getSpeedBelow15() + " " + s.getSpeed15to30() + " " + s.getSpeed30to40() + " "
						+ s.getSpeed40to50() + " " + s.getSpeed50to60() + " " + s.getSpeedAbove60()));
		// standing since the first SI sample at the last one's distance (09:45 to 10:30)
		assertEquals("45 Min", all(dao().getVehicleWaitingData("5102", "2024-01-10", "10:45:00"),
				w -> w.getVehicleWaitingTime()));
		assertEquals("-", all(dao().getVehicleWaitingData("5102", "2024-01-10", "09:10:00"),
				w -> w.getVehicleWaitingTime()));
		// a sample stored late still marks the stop (08:00 to 10:00); a last sample without a distance shows "-"
		sample("2024-01-20 10:00:00", "SI", "H", 0, 3000);
		sample("2024-01-20 08:00:00", "SI", "I", 0, 3000);
		assertEquals("2 Hrs 0 Min", all(dao().getVehicleWaitingData("5102", "2024-01-20", "10:30:00"),
				w -> w.getVehicleWaitingTime()));
		sample("2024-01-20 11:00:00", "SI", "J", 0, 3000);
		jdbc().update("UPDATE db_gps.t_veh5102 SET Distance=NULL WHERE TheFieldSubject='J'");
		assertEquals("-", all(dao().getVehicleWaitingData("5102", "2024-01-20", "11:30:00"),
				w -> w.getVehicleWaitingTime()));
		// every sample of the window with its sensors
		assertEquals("09:00:00 SI C 40 1030 on 12.5|09:30:00 OF D 0 1030 null null|09:45:00 SI E 70 1060 null null",
				all(dao().getCustomDetailData("5102", "2024-01-10", "09:00:00", "2024-01-10", "09:45:00"),
						d -> d.getFieldDataTime() + " " + d.getStamp() + " " + d.getLocation() + " " + d.getSpeed() + " "
								+ d.getDistance() + " " + d.getSensor1() + " " + d.getSensor2()));
	}

	@Test
	public void disconnectionsAndTheirViewRows() throws Exception {
		List<DisconnectionReport> rows = dao().getDisconnectionDetails("5102", "2024-01-12", "2024-01-12");
		assertEquals("OF 10:00:00 P0|ON 11:40:00 P2|OF 12:00:00 P3|ON 12:20:00 P4|OF 13:00:00 P5|ON 14:00:00 P6|"
				+ "OF 15:00:00 P7|ON 17:15:00 P8", all(rows, r -> r.getTheFiledTextFileName() + " "
				+ r.getTheFieldDataTime() + " " + r.getLocation()));
		// 20 minutes is too short and an hour is left out; 100 and 135 minutes are reported
		DisconnectionReportViewDataHelper view = bean("disconnectionViewDataProvider");
		assertEquals("1 12-Jan-2024 10:00 12-Jan-2024 11:40 1:40 P0 P2 18.5|2 12-Jan-2024 15:00 12-Jan-2024 17:15 2:15 P7 P8 18.5",
				all(view.getDisconnectionReportViewData(rows), v -> v.getCount() + " " + v.getFromDateTime() + " "
						+ v.getToDateTime() + " " + v.getDuration() + " " + v.getFromLocation() + " "
						+ v.getToLocation() + " " + v.getToLatitude()));
		// requests at the same time on the shared bean get the same gaps as one alone
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<String>> runs = new ArrayList<>();
		for (int i = 0; i < 400; i++) {
			runs.add(pool.submit(() -> all(view.getDisconnectionReportViewData(rows), v -> v.getDuration())));
		}
		for (Future<String> run : runs) {
			assertEquals("1:40|2:15", run.get());
		}
		pool.shutdown();
		// unlike the other reports, a vehicle without sample tables is an error the caller sees
		try {
			dao().getDisconnectionDetails("5199", "2024-01-12", "2024-01-12");
			fail();
		} catch (org.springframework.jdbc.BadSqlGrammarException expected) {
		}
	}
}
