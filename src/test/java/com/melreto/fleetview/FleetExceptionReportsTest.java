/*
 * Checks the exception reports of vehicle 4001 through the shared VehicleDao: overspeed and rapid
 * speed changes, daily exception and stop summaries, continuous and night driving, the exceptions
 * of one trip, and registration number lists. Every test starts from vehicles() of the sibling
 * test class, directly or through positions(), so the vehicle rows and the emptied per-vehicle
 * tables are rebuilt before seeding. positions() then stores three GPS rows, and the exception
 * rows below reuse their times, so the test can check which place, coordinates and zone each
 * report row takes from a matching position. Rows stored outside the range, or in reverse order,
 * check the range filter and the sort order.
 */
package com.melreto.fleetview;

import static com.melreto.fleetview.FleetPositionAndBriefingReportsTest.dao;
import static com.melreto.fleetview.FleetPositionAndBriefingReportsTest.vehicles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melreto.WebContextTestBase;
import com.melreto.fleetview.framework.*;

import java.util.List;

import org.junit.Test;

/** The exceptions, stops and registration numbers of vehicle 4001. */
public class FleetExceptionReportsTest extends WebContextTestBase {

	/**
	 * Range bounds as datetime text for the calls that take a datetime range; the daily reports
	 * below get date-only bounds instead.
	 */
	static final String FROM = "2024-01-01 00:00:00", TO = "2024-01-31 23:59:59";

	/** Positions of 4001: Pune twice on the 2nd (09:00 overspeed, 17:00), Nasik on the 3rd at 08:00. */
	static void positions() {
		// vehicles() empties t_veh4001, so the three rows inserted next are the only positions of
		// the vehicle.
		vehicles();
		// The values come in groups of eight, one group per row of the listed columns; the times
		// 09:00, 17:00 and 08:00 are reused by the exception rows so that each can be matched to
		// one of these positions.
		insert("db_gps.t_veh4001", "TheFieldDataDate,TheFieldDataTime,TheFieldDataDateTime,TheFiledTextFileName,TheFieldSubject,LatinDec,LonginDec,ZoneDesc",
				"2024-01-02", "09:00:00", "2024-01-02 09:00:00", "OS", "Pune", 18.5, 73.8, "Red",
				"2024-01-02", "17:00:00", "2024-01-02 17:00:00", "SI", "Pune East", 18.6, 73.9, "Green",
				"2024-01-03", "08:00:00", "2024-01-03 08:00:00", "SI", "Nasik", 20, 73.7, "Blue");
	}

	@Test
	public void overspeedAndRapidSpeedChangesInTheRangeWithTheirPlaces() throws Exception {
		positions();
		// Three overspeed rows: one starts after TO and the other two are stored later-first, so
		// the expected two rows in start order show both the range filter and the sort.
		insert("db_gpsExceptions.t_veh4001_overspeed", "Duration,FromDate,FromTime,ToDate,ToTime,Speed",
				"00:05", "2024-01-03", "08:00:00", "2024-01-03", "08:05:00", 85, "00:10", "2024-01-02", "09:00:00",
				"2024-01-02", "09:10:00", 90, "00:01", "2024-02-01", "08:00:00", "2024-02-01", "08:01:00", 99);
		// The range comes before the vehicle code here, while the rapid-change and daily calls
		// take the code first.
		List<OverSpeedDetailsData> os = dao().getOverSpeedData(FROM, TO, "4001");
		assertEquals(2, os.size());
		// The earliest row takes place, latitude and zone from the position stored at its start
		// time.
		assertEquals("2024-01-02 09:00:00 00:10 90 Pune 18.5 Red", join(os.get(0).getFromDate(), os.get(0).getFromTime(),
				os.get(0).getDuration(), os.get(0).getSpeed(), os.get(0).getLocation(), os.get(0).getLatitude(), os.get(0).getZoneColor()));
		// A position exists at this row's start time too, but its third text column differs from
		// the one at 09:00, and the test expects no place for this row.
		assertEquals("2024-01-03 85 null", join(os.get(1).getFromDate(), os.get(1).getSpeed(), os.get(1).getLocation()));

		// Two acceleration rows, stored later-first, and one deceleration row, each at a time that
		// has a stored position.
		insert("db_gpsExceptions.t_veh4001_ra", "TheDate,TheTime,FromSpeed,ToSpeed", "2024-01-03", "08:00:00", 10, 50, "2024-01-02", "17:00:00", 0, 30);
		insert("db_gpsExceptions.t_veh4001_rd", "TheDate,TheTime,FromSpeed,ToSpeed", "2024-01-02", "09:00:00", 90, 20);
		// The last argument chooses the kind of speed change: with this value the acceleration
		// rows come back, earliest first.
		List<RapidAccelerationDetailsData> ra = dao().getRapidAccelerationDetailsData("4001", FROM, TO, "RapidAcceleration");
		assertEquals(2, ra.size());
		// The 17:00 row takes its place, both coordinates and zone from the 17:00 position.
		assertEquals("2024-01-02 17:00:00 0 30 Pune East 18.6 73.9 Green", join(ra.get(0).getDate(), ra.get(0).getTime(),
				ra.get(0).getFromSpeed(), ra.get(0).getToSpeed(), ra.get(0).getLocation(), ra.get(0).getLatitude(),
				ra.get(0).getLongitude(), ra.get(0).getZoneColor()));
		List<RapidAccelerationDetailsData> rd = dao().getRapidAccelerationDetailsData("4001", FROM, TO, "RapidDeceleration");
		// The single deceleration row at 09:00 gets the place of the 09:00 position.
		assertEquals("1 90 Pune", join(rd.size(), rd.get(0).getFromSpeed(), rd.get(0).getLocation()));
		// a vehicle code that is no number names no table: refused, the DAO returns null
		assertNull(dao().getRapidAccelerationDetailsData("40 01", FROM, TO, "RapidAcceleration"));
	}

	@Test
	public void dailyExceptionsAndStopsOfTheRange() throws Exception {
		positions();
		// Three daily rows: the last lies outside the range, and the second has an unreadable
		// running duration and no night stop duration.
		insert("db_gpsExceptions.t_veh4001_ds", "VehCode,TheDate,Location,OSCount,RACount,Distance,ND,RDuration,NightStopDuration,DayStopDuration,RAvg",
				4001, "2024-01-02", "Pune", 2, 1, 100, "No", "05:30", "02:15", "1:00", 40,
				4001, "2024-01-04", "Goa", 3, 0, 50, "Yes", "x", null, "00:45", 35,
				4001, "2024-02-01", "Later", 9, 9, 9, "No", "01:00", "01:00", "01:00", 9);
		List<ExceptionAnalysisReportData> days = dao().getExceptionAnalysisData("4001", "2024-01-01", "2024-01-31");
		assertEquals(2, days.size());
		// The place comes from the daily row itself, while the coordinates are those of the later
		// of the day's two positions (the 17:00 one), not of the 09:00 one.
		assertEquals("2024-01-02 2 1 100 No Pune 18.6 73.9", join(days.get(0).getDate(), days.get(0).getOverSpeedCount(),
				days.get(0).getRapidAcceleration(), days.get(0).getDistanceTravelled(), days.get(0).getNightDrivingStatus(),
				days.get(0).getLocation(), days.get(0).getLatitude(), days.get(0).getLongitude()));
		// A day with no stored positions keeps its row but has no latitude.
		assertEquals("2024-01-04 Goa null", join(days.get(1).getDate(), days.get(1).getLocation(), days.get(1).getLatitude()));

		List<StopAnalysisData> stops = dao().getStopAnalysisData("4001", "2024-01-01", "2024-01-31");
		assertEquals(2, stops.size());
		// Durations are turned into minutes: 05:30 gives 5*60+30 = 330, 02:15 gives 135, and 1:00
		// with a one-digit hour gives 60; the running duration itself stays as text.
		assertEquals("4001 2024-01-02 05:30 330 135 60 100 40", join(stops.get(0).getVehicleCode(), stops.get(0).getDate(),
				stops.get(0).getRunningDuration(), stops.get(0).getRunTimeInMinutes(), stops.get(0).getNightStopTimeInMinutes(),
				stops.get(0).getDayStopTimeInMinutes(), stops.get(0).getDistanceTravelled(), stops.get(0).getRunningAverage()));
		// no duration or an unreadable one counts as no minutes
		assertEquals("0 0 45", join(stops.get(1).getRunTimeInMinutes(), stops.get(1).getNightStopTimeInMinutes(),
				stops.get(1).getDayStopTimeInMinutes()));
	}

	@Test
	public void continuousDrivingNightDrivingAndStopsWithTheirPlaces() throws Exception {
		positions();
		// The second driving row lies outside the range and has an unreadable duration, so only
		// one row is expected.
		insert("db_gpsExceptions.t_veh4001_cr", "fromdate,fromtime,todate,totime,distance,duration",
				"2024-01-02", "09:00:00", "2024-01-02", "17:00:00", 300, "08:00", "2024-02-02", "09:00:00", "2024-02-02", "17:00:00", 1, "x");
		insert("db_gpsExceptions.t_veh4001_nd", "fromdate,fromtime,todate,totime,distance,duration",
				"2024-01-02", "17:00:00", "2024-01-03", "08:00:00", 200, "15:00");
		// Stop rows are stored later-first; each has its own location text apart from the
		// positions.
		insert("db_gpsExceptions.t_veh4001_stsp", "FromDate,FromTime,ToDate,ToTime,Duration,Location",
				"2024-01-03", "08:00:00", "2024-01-03", "09:00:00", "01:00", "Nasik depot",
				"2024-01-02", "09:00:00", "2024-01-02", "09:30:00", "00:30", "Pune depot");
		List<ContinuousDrivingDetailsData> cr = dao().getContinuousDrivingDetailsData("4001", FROM, TO, "ContinuousDriving");
		assertEquals(1, cr.size());
		ContinuousDrivingDetailsData c = cr.get(0);
		// The start place and latitude come from the 09:00 position, the end place and longitude
		// from the 17:00 position, and the zone colour is that of the end position.
		assertEquals("2024-01-02 09:00:00 Pune 18.5 17:00:00 Pune East 73.9 300 08:00 Green", join(c.getStartDate(), c.getStartTime(),
				c.getStartLocation(), c.getStartLocationLatitude(), c.getEndTime(), c.getEndLocation(), c.getEndLocationLongitude(),
				c.getDistancetravelled(), c.getDuration(), c.getZoneColor()));
		List<ContinuousDrivingDetailsData> nd = dao().getContinuousDrivingDetailsData("4001", FROM, TO, "NightDriving");
		// Night driving runs from 17:00 to 08:00 of the next day, so its start and end places come
		// from those two positions.
		assertEquals("1 Pune East Nasik 200", join(nd.size(), nd.get(0).getStartLocation(), nd.get(0).getEndLocation(), nd.get(0).getDistancetravelled()));
		List<ContinuousDrivingDetailsData> st = dao().getContinuousDrivingDetailsData("4001", FROM, TO, "Stops");
		assertEquals(2, st.size());
		// Stops come back in start order; each row has a start place taken from the position at
		// its start time and the stop row's own location.
		assertEquals("2024-01-02 Pune Pune depot 00:30 2024-01-03 Nasik", join(st.get(0).getStartDate(), st.get(0).getStartLocation(),
				st.get(0).getStopReportLocation(), st.get(0).getDuration(), st.get(1).getStartDate(), st.get(1).getStartLocation()));
	}

	@Test
	public void allExceptionsOfOneTrip() throws Exception {
		positions();
		// Trip rows live in a shared table, so the two test trip ids are deleted before they are
		// inserted again, which lets the test be run again.
		delete("db_gps.t_completedjourney", "TripID", "i4-K1", "i4-K2");
		insert("db_gps.t_completedjourney", "TripID,drivername,driverid,StartPlace,EndPlace", "i4-K1", "i4-Ann", "i4-D1", "Pune", "Nasik",
				"i4-K2", "i4-Ann", "i4-D1", "Nasik", "Pune");
		// The per-trip exception tables are cleared by trip code for both test trips, so rows from
		// earlier runs do not add rows.
		for (String table : new String[] { "t_trip_overspeed", "t_trip_ra", "t_trip_rd", "t_trip_stsp" }) {
			delete("db_gps." + table, "jcode", "i4-K1", "i4-K2");
		}
		insert("db_gps.t_trip_overspeed", "FromDate,fromtime,speed,duration,jcode", "2024-01-02", "09:00:00", 90, "00:10", "i4-K1");
		insert("db_gps.t_trip_ra", "theDate,Thetime,FromSpeed,ToSpeed,jcode", "2024-01-02", "17:00:00", 0, 30, "i4-K1");
		insert("db_gps.t_trip_rd", "theDate,Thetime,FromSpeed,ToSpeed,jcode", "2024-01-03", "08:00:00", 60, 5, "i4-K1");
		insert("db_gps.t_trip_stsp", "fromdate,fromtime,todate,totime,duration,location,JCode",
				"2024-01-02", "12:00:00", "2024-01-02", "13:00:00", "01:00", "Lonavala", "i4-K1",
				"2024-01-03", "07:00:00", "2024-01-03", "07:30:00", "00:30", "Igatpuri", "i4-K1");
		// The trip has two stops, and the two expected rows both carry its overspeed and rapid
		// changes, with one stop each.
		List<BriefExceptionData> rows = dao().getBriefExceptionData("i4-K1", "4001");
		assertEquals(2, rows.size());
		BriefExceptionData r = rows.get(0);
		// Places of the rapid changes come from the positions at their times: 17:00 for
		// acceleration, 08:00 for deceleration.
		assertEquals("i4-K1 i4-Ann Pune 90 00:10 Pune East 30 Nasik 5", join(r.getTripId(), r.getDriverName(), r.getStartPlace(),
				r.getOverSpeed(), r.getOverSpeedDuration(), r.getRapidAccelerationLocation(), r.getRapidAccelerationToSpeed(),
				r.getRapidDecelerationLocation(), r.getRapidDecelerationToSpeed()));
		// The order of the two stop rows is not fixed, so their locations are compared as a sorted
		// set.
		assertEquals("[Igatpuri, Lonavala]", new java.util.TreeSet<String>(java.util.Arrays.asList(r.getStopsLocation(),
				rows.get(1).getStopsLocation())).toString());
		// a trip without rapid speed changes still shows its overspeed and its stop
		insert("db_gps.t_trip_overspeed", "FromDate,fromtime,speed,duration,jcode", "2024-01-04", "09:00:00", 95, "00:05", "i4-K2");
		insert("db_gps.t_trip_stsp", "fromdate,fromtime,todate,totime,duration,location,JCode",
				"2024-01-04", "12:00:00", "2024-01-04", "12:40:00", "00:40", "Kasara", "i4-K2");
		rows = dao().getBriefExceptionData("i4-K2", "4001");
		// With no acceleration or deceleration rows, the trip gives one row with null to-speeds,
		// still showing its overspeed and stop.
		assertEquals("1 i4-K2 95 null null Kasara", join(rows.size(), rows.get(0).getTripId(), rows.get(0).getOverSpeed(),
				rows.get(0).getRapidAccelerationToSpeed(), rows.get(0).getRapidDecelerationToSpeed(), rows.get(0).getStopsLocation()));
	}

	@Test
	public void registrationNumbersOfListedVehiclesInUseOrWithFuelEntries() throws Exception {
		vehicles();
		// The fuel row for the second vehicle's number is replaced, so exactly one test fuel entry
		// exists.
		delete("db_gps.t_fuelinfo", "VehNo", "i4-MH02");
		insert("db_gps.t_fuelinfo", "VehNo,Litres", "i4-MH02", 40);
		// The codes come as a parenthesised list; 4003 has status Deleted and does not appear, so
		// two rows are expected in code order.
		List<VehicleRegistrationNumberList> all = dao().getVehicleRegistrationNumberList("(4001,4002,4003)");
		assertEquals(2, all.size());
		assertEquals("i4-MH01 4001 i4-E1 i4-MH02", join(all.get(0).getVehicleRegistrationNumber(), all.get(0).getVehicleCode(),
				all.get(0).getEmployeeName(), all.get(1).getVehicleRegistrationNumber()));
		// The same list with a fuel prefix keeps only the vehicle that has a fuel entry.
		List<VehicleRegistrationNumberList> fuel = dao().getVehicleRegistrationNumberList("fuel(4001,4002,4003)");
		assertEquals("1 4002", join(fuel.size(), fuel.get(0).getVehicleCode()));
	}
}
