/*
 * Checks position, debriefing, zone and user, custom report, comment, briefing summary and
 * training reports of VehicleDao, along with three view helpers fetched from the web context.
 * dao() and vehicles() are static and are used by the exception report tests too. Seeded rows use
 * keys with a test prefix, and each seeding deletes those keys first, so tests can run again on a
 * shared database; mine() drops rows that other data in the same tables would add. The briefing
 * tests share briefings(), which seeds trips, briefings and debriefings of one driver, linked by
 * brief id.
 */
package com.melreto.fleetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melreto.WebContextTestBase;
import com.melreto.fleetview.framework.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.springframework.web.context.support.WebApplicationContextUtils;

/** Positions, debriefing, zones, users, custom report, comments, briefing summaries, training. */
public class FleetPositionAndBriefingReportsTest extends WebContextTestBase {

	/**
	 * Looks the DAO up by bean name on each call; both test classes go through this.
	 */
	static VehicleDao dao() {
		return bean("vehicleDao");
	}

	/** Own vehicles 4001..4003 of transporters i4-T1 / i4-T2, with emptied per-vehicle tables. */
	static void vehicles() {
		// Three vehicles: 4001 of one transporter, 4002 and 4003 of another, with 4003 marked
		// Deleted; the descriptions differ between fuel and temperature sensor types.
		delete("db_gps.t_vehicledetails", "VehicleCode", 4001, 4002, 4003);
		insert("db_gps.t_vehicledetails", "VehicleCode,VehicleRegNumber,OwnerName,Status,Description,EmpName",
				4001, "i4-MH01", "i4-T1", "-", "FUELFLOW", "i4-E1",
				4002, "i4-MH02", "i4-T2", "-", "TEMPSENSOR", "i4-E2",
				4003, "i4-MH03", "i4-T2", "Deleted", "-", "i4-E3");
		// Only 4001 and 4002 get per-vehicle tables; 4003 gets none.
		for (String code : new String[] { "4001", "4002" }) {
			createVehicleTables(code);
			for (String suffix : new String[] { "", "_ds", "_cr", "_nd", "_stsp", "_overspeed", "_ra", "_rd" }) {
				// An empty suffix names the position table in db_gps, any other names an exception
				// table in db_gpsExceptions; for example code 4001 with _ds gives
				// db_gpsExceptions.t_veh4001_ds.
				jdbc().update("DELETE FROM " + (suffix.isEmpty() ? "db_gps" : "db_gpsExceptions") + ".t_veh" + code + suffix);
			}
		}
	}

	@Test
	public void positionsOfATransporterOrGroupWithSensorsWhenItsFlagIsOn() throws Exception {
		vehicles();
		delete("db_gps.t_onlinedata", "VehicleCode", 4001, 4002, 4003);
		// Latest online data for all three vehicles, including the deleted one.
		insert("db_gps.t_onlinedata", "VehicleCode,TheDate,TheTime,Location,TheSpeed,Distance",
				4001, "2024-01-05", "10:00:00", "Pune", 40, 12.5,
				4002, "2024-01-05", "11:00:00", "Goa", 0, 3,
				4003, "2024-01-05", "12:00:00", "Agra", 5, 1);
		delete("db_gps.t_startedjourney", "TripID", "i4-S1");
		// A running trip of 4001, which the position row is expected to show as its current trip.
		insert("db_gps.t_startedjourney", "TripID,Vehid,StartPlace,DriverName,JStatus", "i4-S1", 4001, "Pune", "i4-Ann", "Running");
		delete("db_gps.t_tempsensorcust", "Transporter", "i4-T1");
		// A sensor row for the first transporter only, so the sensor flag below is on for it and
		// off for the second.
		insert("db_gps.t_tempsensorcust", "Transporter", "i4-T1");
		delete("db_gps.t_usermessage", "UserTypeValue", "i4-T1");
		// A message row with id 4 for the first transporter, whose vehicle is then expected to
		// show as Blocked.
		insert("db_gps.t_usermessage", "UserTypeValue,MessageId", "i4-T1", 4);
		delete("db_CustomerComplaints.t_unitmissing", "VehNo", "i4-MH02");
		// The second vehicle's number is listed as missing, which the test expects to see as its
		// device status.
		insert("db_CustomerComplaints.t_unitmissing", "VehNo,Status", "i4-MH02", "Missing");
		// Two positions of 4001 with different sensor values; the expected sensor value 21 is the
		// one from the later day.
		insert("db_gps.t_veh4001", "TheFieldDataDate,TheFieldDataTime,TheFiledTextFileName,sen1",
				"2024-01-05", "09:00:00", "SI", "21", "2024-01-04", "09:00:00", "SI", "5");
		delete("db_gps.t_group", "GPName", "i4-G1");
		// The group lists the deleted 4003 and 4002.
		insert("db_gps.t_group", "VehRegNo,GPName", "i4-MH03", "i4-G1", "i4-MH02", "i4-G1");

		assertTrue(dao().isSensorDataDisplayed("i4-T1", "currentPosition"));
		assertFalse(dao().isSensorDataDisplayed("i4-T2", "currentPosition"));
		// Here the first argument is a vehicle code, not a transporter, and the flag is expected
		// on.
		assertTrue(dao().isSensorDataDisplayed("4002", "customDetailReport"));
		// a page with no sensor lookup fails inside the DAO, which still answers with a flag
		assertFalse(dao().isSensorDataDisplayed("i4-T1", "historyReport"));
		// The transporter owns only 4001; the parenthesised list adds 4002 of another transporter,
		// giving two rows in code order.
		List<VehiclePositionData> rows = dao().getVehiclePositions("Transporter", "i4-T1", "(4002)", "i4-s1");
		assertEquals(2, rows.size());
		VehiclePositionData a = rows.get(0), b = rows.get(1);
		assertEquals("4001 i4-MH01 i4-T1 Blocked Pune 40 i4-S1 Pune i4-Ann 21 -",
				join(a.getVehicleCode(), a.getVehicleRegNumber(), a.getTransporter(), a.getMessageBlocked(),
						a.getCurrentLocation(), a.getSpeed(), a.getCurrentTripId(), a.getTripOrigin(), a.getDriverName(),
						a.getSensor1(), a.getDeviceStatus()));
		// The extra vehicle has an empty blocked text (hence two spaces), shows as missing, and
		// has its report date and time rewritten as dd-MMM-yyyy.
		assertEquals("4002 i4-T2  Device Missing 05-Jan-2024 11:00:00", join(b.getVehicleCode(), b.getTransporter(),
				b.getMessageBlocked(), b.getDeviceStatus(), b.getReportDateTime()));
		// a group: its listed vehicles that are not deleted, no sensor table, no extra vehicles
		rows = dao().getVehiclePositions("GROUP", "i4-G1", "", "i4-s1");
		assertEquals(1, rows.size());
		assertEquals("4002 ", rows.get(0).getVehicleCode() + " " + rows.get(0).getSensor1());
	}

	@Test
	public void driversWithBriefingStatusAndTheirLatestTripsForDebriefing() throws Exception {
		delete("db_gps.t_completedjourney", "OwnerName", "i4-T1");
		// Four trips of one transporter: three of the first driver, one of the second.
		insert("db_gps.t_completedjourney", "TripID,VehId,OwnerName,driverid,drivername,StartDate,EndDate,KmTravelled,TripRating,JDcode,GPName",
				"i4-C1", 4001, "i4-T1", "i4-D1", "i4-Ann", "2024-01-01", "2024-01-02", 100, 4.5, "J", "i4-G1",
				"i4-C2", 4001, "i4-T1", "i4-D1", "i4-Ann", "2024-01-03", "2024-01-04", 0, 3, "J", "i4-G1",
				"i4-C3", 4001, "i4-T1", "i4-D1", "i4-Ann", "2024-01-05", "2024-01-06", 50, 3.456, "J", "i4-G1",
				"i4-C4", 4001, "i4-T1", "i4-D2", "i4-Bob", "2024-01-05", "2024-01-06", 10, 1, "J", "i4-G1");
		delete("db_gps.t_briefing", "driverid", "i4-D1");
		// Two briefings of the first driver; the later one, still Pending, is the one expected in
		// the driver row.
		insert("db_gps.t_briefing", "briefid,brifdate,driverid,debrifstatus,replyfeedback",
				"i4-B1", "2024-01-01 08:00:00", "i4-D1", "debriefed", "old",
				"i4-B2", "2024-01-05 08:00:00", "i4-D1", "Pending", "ok");
		// One row per driver: the first is briefed and takes the latest briefing's id and debrief
		// status, the second has no briefing and shows Not Briefed with no id.
		List<DriverDebriefingData> drivers = dao().getDebriefingData("i4-T1", "i4-", "s");
		assertEquals(2, drivers.size());
		assertEquals("i4-Ann i4-D1 i4-T1 Briefed Pending i4-B2", join(drivers.get(0).getDriverName(), drivers.get(0).getDriverID(),
				drivers.get(0).getDriverOwner(), drivers.get(0).getBriefStatus(), drivers.get(0).getDebriefStatus(), drivers.get(0).getBriefId()));
		assertEquals("i4-Bob Not Briefed null", join(drivers.get(1).getDriverName(), drivers.get(1).getBriefStatus(), drivers.get(1).getBriefId()));

		// With "2", the driver's two latest trips come back, newest first: C3, then C2.
		List<DebriefSubmitData> trips = dao().getDebriefSumbitData("i4-T1", "i4-Ann", "i4-D1", "2");
		assertEquals(2, trips.size());
		assertEquals("i4-C3 i4-B2 ok", join(trips.get(0).getTripId(), trips.get(0).getBriefId(), trips.get(0).getReplyFeedBack()));
		// The view helper rewrites dates as dd-MMM-yyyy and rounds the rating, for example 3.456
		// to 3.46.
		DebriefSubmitViewDataHelper view = bean("debriefSubmitViewDataProvider");
		List<DebriefSubmitViewData> rows = view.getDebriefSubmitViewData(trips, "i4-Ann", "i4-D1");
		assertEquals("i4-C3 05-Jan-2024 06-Jan-2024 3.46", join(rows.get(0).getTripId(), rows.get(0).getStartDate(),
				rows.get(0).getEndDate(), rows.get(0).getTripRating()));
		// C2 has zero km travelled and shows NA, even though its stored rating is 3.
		assertEquals("i4-C2 NA", join(rows.get(1).getTripId(), rows.get(1).getTripRating()));
		// requests at the same time on the shared bean get the same dates as one alone
		ExecutorService pool = Executors.newFixedThreadPool(4);
		// 400 calls on four threads share the single helper bean; any mix-up between concurrent
		// calls would show as a wrong date in one of the results.
		List<Future<List<DebriefSubmitViewData>>> runs = new ArrayList<>();
		for (int i = 0; i < 400; i++) {
			runs.add(pool.submit(() -> view.getDebriefSubmitViewData(trips, "i4-Ann", "i4-D1")));
		}
		for (Future<List<DebriefSubmitViewData>> run : runs) {
			// get() rethrows a failure inside a task as an ExecutionException, which fails the
			// test.
			List<DebriefSubmitViewData> r = run.get();
			assertEquals("05-Jan-2024 06-Jan-2024 03-Jan-2024 04-Jan-2024", join(r.get(0).getStartDate(),
					r.get(0).getEndDate(), r.get(1).getStartDate(), r.get(1).getEndDate()));
		}
		// The pool is shut down only after every result has been read.
		pool.shutdown();
	}

	@Test
	public void zonesAndUsersForEachUserType() throws Exception {
		delete("db_gps.t_castrolzones", "Zonedesc", "i4-Z1", "i4-Z2");
		// Stored in reverse order; the expected list is sorted, and mine() hides the zones already
		// in the table.
		insert("db_gps.t_castrolzones", "Zonedesc", "i4-Z2", "i4-Z1");
		assertEquals("[i4-Z1, i4-Z2]", mine(dao().getCastrolZones()).toString());

		clearGroups();
		// Values come in triples of vehicle number, group and separate-report flag; the two group
		// names used below as user types each list test vehicles, and group i4-G2 has one row
		// flagged Yes and one flagged No.
		insert("db_gps.t_group", "VehRegNo,GPName,SepReport", "i4-V2", "Castrol", "Yes", "i4-V1", "Castrol", "Yes",
				"i4-V1", "Castrol EMP VEH", "Yes", "Castrol East", "i4-G2", "Yes", "i4-V3", "i4-G2", "No");
		delete("db_gps.t_security", "FullName", "i4-U1", "i4-U2");
		// One admin and one sub user; only the admin is expected in the list for a user type that
		// is not a group name.
		insert("db_gps.t_security", "FullName,TypeOfUser", "i4-U2", "ADMIN", "i4-U1", "SUBUSER");
		// The finally block removes the group rows even when an assertion fails, so the position
		// test, which also reads t_group, is not affected.
		try {
			assertEquals("[i4-V1, i4-V2]", users("Castrol"));
			assertEquals("[i4-G2, i4-V1]", users("Castrol EMP VEH"));
			assertEquals("[i4-G2, i4-U2]", users("i4-anyone"));
		} finally {
			clearGroups();
		}
	}

	static void clearGroups() {
		// The two deletes together cover all five inserted rows: the V1 and V2 rows by vehicle
		// number, the rest by group i4-G2.
		delete("db_gps.t_group", "VehRegNo", "i4-V1", "i4-V2");
		delete("db_gps.t_group", "GPName", "i4-G2");
	}

	/**
	 * Keeps only values with the test prefix, in their original order, so rows that other data put
	 * in the shared tables do not change the result.
	 */
	static List<String> mine(List<String> all) {
		List<String> mine = new ArrayList<String>();
		for (String value : all) {
			if (value.startsWith("i4-")) {
				mine.add(value);
			}
		}
		return mine;
	}

	/**
	 * Collects the transporter field of each user row for one user type and returns the
	 * test-prefixed ones as text.
	 */
	static String users(String type) throws Exception {
		List<String> names = new ArrayList<String>();
		for (SelectUserData user : dao().getUserList(type)) {
			names.add(user.getTransporter());
		}
		return mine(names).toString();
	}

	@Test
	public void customReportOfEachVehicleAndItsViewRows() throws Exception {
		vehicles();
		// Two daily rows of 4001 inside the range and one outside; the expected report sums the
		// counts (2+3 = 5, 1+0 = 1, 100+50 = 150, fuel 10+5 = 15) and averages the fuel average
		// ((8+10)/2 = 9).
		insert("db_gpsExceptions.t_veh4001_ds", "VehCode,TheDate,Location,OSCount,RACount,Distance,FC,FAVG,ND",
				4001, "2024-01-02", "Pune", 2, 1, 100, 10, 8, "No", 4001, "2024-01-03", "Nasik", 3, 0, 50, 5, 10, "Yes",
				4001, "2024-02-01", "Later", 9, 9, 9, 9, 9, "No");
		insert("db_gpsExceptions.t_veh4002_ds", "VehCode,TheDate,Location,OSCount,RACount,Distance,FC,FAVG",
				4002, "2024-01-04", "Goa", 7, 2, 30, 1, 2);
		insert("db_gps.t_veh4001", "TheFieldDataDate,TheFieldDataTime,LatinDec,LonginDec",
				"2024-01-02", "17:00:00", 18.1, 73.1, "2024-01-03", "10:00:00", 18.5, 73.8);
		// The latest position of each vehicle supplies the report's coordinates; for 4001 that is
		// the second row (18.5, 73.8).
		insert("db_gps.t_veh4002", "TheFieldDataDate,TheFieldDataTime,LatinDec,LonginDec", "2024-01-04", "10:00:00", 15.4, 73.9);
		delete("db_gps.t_usermessage", "UserTypeValue", "i4-T1");
		// Message id 5 for the transporter; both vehicles are expected to show as blocked.
		insert("db_gps.t_usermessage", "UserTypeValue,MessageId", "i4-T1", 5);
		List<CustomReportData> rows = dao().getCustomReportData("(4001,4002)", "i4-T1", "s", "2024-01-01", "2024-01-31");
		assertEquals(2, rows.size());
		CustomReportData a = rows.get(0), b = rows.get(1);
		// The date, place and night-driving status come from the latest daily row in the range;
		// fuel data is available for the fuel-flow vehicle.
		assertEquals("4001 i4-MH01 2024-01-03 Nasik 5 1 150 15 9 Yes 18.5 73.8 true true", join(a.getVehicleId(),
				a.getVehicleRegNumber(), a.getDate(), a.getLocation(), a.getOverSpeedCount(), a.getRapidAcceleration(),
				a.getDistanceTravelled(), a.getFuelCount(), a.getAverageFuel(), a.getNightDrivingStatus(), a.getLatitude(),
				a.getLongitude(), a.isFuelDataAvailable(), a.isDataBlocked()));
		assertEquals("4002 i4-MH02 Goa 7 30 15.4 false", join(b.getVehicleId(), b.getVehicleRegNumber(), b.getLocation(),
				b.getOverSpeedCount(), b.getDistanceTravelled(), b.getLatitude(), b.isFuelDataAvailable()));
		// For the vehicle without fuel data, the view rows show a dash for fuel count and average
		// and an empty night-driving status.
		CustomReportViewDataHelper view = bean("customReportViewDataProvider");
		List<CustomReportData> shown = view.getCustomReportDataView(rows);
		assertEquals("15 9 - - ", join(shown.get(0).getFuelCount(), shown.get(0).getAverageFuel(),
				shown.get(1).getFuelCount(), shown.get(1).getAverageFuel(), shown.get(1).getNightDrivingStatus()));
		// a vehicle without daily rows in the range keeps its row, with no counts
		rows = dao().getCustomReportData("(4002)", "i4-T1", "s", "2024-01-05", "2024-01-31");
		assertEquals("1 4002 Goa 0 0", join(rows.size(), rows.get(0).getVehicleId(), rows.get(0).getLocation(),
				rows.get(0).getOverSpeedCount(), rows.get(0).getDistanceTravelled()));
		// a transporter name with an apostrophe is a value like any other
		delete("db_gps.t_usermessage", "UserTypeValue", "i4-O'Neil");
		// An apostrophe in the transporter name is stored and looked up as plain data, and the
		// message row still marks the vehicle as blocked.
		insert("db_gps.t_usermessage", "UserTypeValue,MessageId", "i4-O'Neil", 4);
		rows = dao().getCustomReportData("(4002)", "i4-O'Neil", "s", "2024-01-01", "2024-01-31");
		assertEquals("1 4002 Goa true", join(rows.size(), rows.get(0).getVehicleId(), rows.get(0).getLocation(),
				rows.get(0).isDataBlocked()));
	}

	@Test
	public void commentsOfOneListInSerialOrder() throws Exception {
		delete("db_CustomerComplaints.t_commentlist", "Listname", "i4-L1", "i4-L2");
		// Comments stored with serial 2 before serial 1 in list L1, plus one in another list; the
		// expected two rows come back by serial.
		insert("db_CustomerComplaints.t_commentlist", "Rid,Comment,Listname", 2, "Late", "i4-L1", 1, "Fine", "i4-L1", 3, "Other", "i4-L2");
		List<DriverComments> comments = dao().getDriverComments("i4-L1");
		assertEquals(2, comments.size());
		assertEquals("1 Fine 2 Late", join(comments.get(0).getSerialNumber(), comments.get(0).getComment(),
				comments.get(1).getSerialNumber(), comments.get(1).getComment()));
	}

	/** Driver i4-D5: briefed on the 10th (trip i4-J1 starts on the 11th), debriefed on the 13th (trip ended the 12th). */
	static void briefings() {
		// Two trips of one driver and two briefings, each with a debriefing that refers back to it
		// by brief id.
		delete("db_gps.t_completedjourney", "driverid", "i4-D5");
		insert("db_gps.t_completedjourney", "TripID,driverid,drivername,VehRegNo,OwnerName,StartDate,EndDate,StartPlace,KmTravelled,GPName",
				"i4-J1", "i4-D5", "i4-Eve", "i4-MH01", "i4-T1", "2024-01-11", "2024-01-12", "Pune", 120, "i4-G1",
				"i4-J2", "i4-D5", "i4-Eve", "i4-MH01", "i4-T1", "2024-01-25", "2024-01-26", "Goa", 80, "i4-G1");
		delete("db_gps.t_briefing", "driverid", "i4-D5");
		insert("db_gps.t_briefing", "briefid,brifdate,driverid,DriverName,GPName,debrifstatus,trainername,remark",
				"i4-B5", "2024-01-10 09:00:00", "i4-D5", "i4-Eve", "i4-G1", "debriefed", "i4-Tom", "brief one",
				"i4-B6", "2024-01-20 09:00:00", "i4-D5", "i4-Eve", "i4-G1", "debriefed", "i4-Tom", "brief two");
		delete("db_gps.t_debriefing", "driverid", "i4-D5");
		insert("db_gps.t_debriefing", "debriefId,debriefdate,driverid,DriverName,GPName,briefid,trainername,Remark",
				"i4-X5", "2024-01-13 18:00:00", "i4-D5", "i4-Eve", "i4-G1", "i4-B5", "i4-Sue", "debrief one",
				"i4-X6", "2024-01-27 18:00:00", "i4-D5", "i4-Eve", "i4-G1", "i4-B6", "i4-Sue", "debrief two");
	}

	@Test
	public void briefingsAndDebriefingsPairedWithTheirTrips() throws Exception {
		briefings();
		// In briefing mode only one row is expected: the first briefing, with its trainer, the
		// trip that followed it and the briefing remark.
		List<BriefingDebriefingSummary> briefs = dao().getBriefingDebriefingSummary("i4-T1", "brif", "2024-01-01", "2024-01-31", "i4-D5");
		assertEquals(1, briefs.size());
		assertEquals("i4-Tom i4-J1 Pune 120 brief one", join(briefs.get(0).getTrainerName(), briefs.get(0).getTripId(),
				briefs.get(0).getStartPlace(), briefs.get(0).getDistance(), briefs.get(0).getRemark()));
		List<BriefingDebriefingSummary> debriefs = dao().getBriefingDebriefingSummary("i4-T1", "debrif", "2024-01-01", "2024-01-31", "i4-D5");
		assertEquals(2, debriefs.size());
		// The combined report pairs each briefing with its debriefing through the brief id, giving
		// both trainers and both remarks per trip.
		List<BothBriefingDebriefingSummary> both = dao().getBothBriefingDebriefingSummary("i4-T1", "x", "2024-01-01", "2024-01-31", "i4-D5");
		assertEquals(2, both.size());
		assertEquals("i4-Tom i4-Sue i4-J1 brief one debrief one", join(both.get(0).getBriefTrainerName(),
				both.get(0).getDebriefTrainerName(), both.get(0).getTripId(), both.get(0).getBriefingRemark(), both.get(0).getDebriefingRemark()));
	}

	@Test
	public void trainerSummariesTheirViewRowsAndTheTrainingRecord() throws Exception {
		briefings();
		// one row per briefing, with the latest trip started by its day (none before the first)
		List<TrainerSummary> briefs = dao().getTrainerSummary("brif", "i4-Tom", "2024-01-01", "2024-01-31");
		assertEquals(2, briefs.size());
		// The helper is fetched by name from the Spring context of the test servlet context.
		TrainerSummaryViewDataHelper helper = (TrainerSummaryViewDataHelper) WebApplicationContextUtils
				.getRequiredWebApplicationContext(servletContext()).getBean("trainerSummaryViewDataHelper");
		List<String> rows = new ArrayList<String>();
		for (TrainerSummary row : helper.getTrainerSummaryViewData(briefs)) {
			rows.add(join(row.getBriefingDebriefingDate(), row.getTripId(), row.getVehicleRegistrationNumber(), row.getRemark()));
		}
		// The row order is not asserted, so the rows are sorted before they are compared.
		Collections.sort(rows);
		// The first briefing has no trip started by its day, so it has no trip id and a dash for
		// the registration number; dates are rewritten as dd-MMM-yyyy HH:mm:ss.
		assertEquals("[10-Jan-2024 09:00:00 null - brief one, 20-Jan-2024 09:00:00 i4-J1 i4-MH01 brief two]", rows.toString());
		List<TrainerSummary> debriefs = dao().getTrainerSummary("debrif", "i4-Sue", "2024-01-01", "2024-01-31");
		assertEquals(2, debriefs.size());
		// a later stored trip i4-J3 (15th to 20th) is the latest start by the 20th and the earliest end from the 13th
		insert("db_gps.t_completedjourney", "TripID,driverid,drivername,VehRegNo,OwnerName,StartDate,EndDate,StartPlace,KmTravelled,GPName",
				"i4-J3", "i4-D5", "i4-Eve", "i4-MH03", "i4-T1", "2024-01-15", "2024-01-20", "Agra", 60, "i4-G1");
		rows.clear();
		for (TrainerSummary row : dao().getTrainerSummary("brif", "i4-Tom", "2024-01-01", "2024-01-31")) {
			rows.add(String.valueOf(row.getTripId()));
		}
		for (TrainerSummary row : dao().getTrainerSummary("debrif", "i4-Sue", "2024-01-01", "2024-01-31")) {
			rows.add(String.valueOf(row.getTripId()));
		}
		Collections.sort(rows);
		// The second briefing now gets J3 (started after J1, by the briefing's day), the first
		// debriefing gets J3 (the earliest trip ending from its day), and the other two rows get
		// none.
		assertEquals("[i4-J3, i4-J3, null, null]", rows.toString());

		List<TrainerSummaryForBothBriefDebrief> both = dao().getTrainerSummaryForBothBriefDebrief("x", "i4-Sue", "2024-01-01", "2024-01-31");
		rows.clear();
		for (TrainerSummaryForBothBriefDebrief row : both) {
			rows.add(join(row.getBriefingTrainer(), row.getDebriefingTrainer(), row.getTripId(), row.getBriefingRemark(), row.getDebriefingRemark()));
		}
		Collections.sort(rows);
		// The combined trainer summary still pairs J1 and J2 even after J3 was added.
		assertEquals("[i4-Tom i4-Sue i4-J1 brief one debrief one, i4-Tom i4-Sue i4-J2 brief two debrief two]", rows.toString());

		delete("db_gps.t_drivertraining", "dcode", "i4-D5", "i4-D6");
		// A second driver with null training fields checks that the lookup is limited to the given
		// driver code.
		insert("db_gps.t_drivertraining", "dcode,DriverName,Transporter,LicenceExpiry,Basic,Module1,Remark",
				"i4-D5", "i4-Eve", "i4-T1", "2025-03-01", "Done", "Pending", "good", "i4-D6", "i4-Max", "i4-T1", null, null, null, null);
		List<TrainingInformation> training = dao().getTrainingInformation("i4-D5");
		assertEquals(1, training.size());
		TrainingInformation t = training.get(0);
		// The licence expiry comes back as stored date text, along with the module statuses and
		// remark.
		assertEquals("i4-Eve i4-T1 2025-03-01 Done Pending good", join(t.getDriverName(), t.getTransporter(),
				t.getLisenceExpiryDate(), t.getBasic(), t.getModule1(), t.getRemark()));
	}
}
