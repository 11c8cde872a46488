/*
 * Checks report methods that read the shared vehicle, unit, group, waypoint, trip, briefing,
 * night-driving message, service, time-slot, rejection, fuel, zone and unit-history tables. Each
 * test deletes rows keyed by its own i5- values, then inserts fresh ones, so a rerun sees the same
 * rows without clearing data that other tests own. Results are flattened with all, which joins one
 * string per row with a pipe, so a single assertion checks row order and field values together.
 * Each test sets up every row it reads, so the tests can run in any order.
 */
package com.melreto.fleetview;

import static com.melreto.fleetview.FleetSampleReportsTest.all;
import static com.melreto.fleetview.FleetPositionAndBriefingReportsTest.dao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melreto.WebContextTestBase;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.Test;

/** Reports that read the fixed tables: vehicles, trips, drivers, SMS, fuel and units. */
public class FleetVehicleAndTripReportsTest extends WebContextTestBase {

	/**
	 * Three vehicles over two owners, with a unit master row only for i5-U1. The transporter query
	 * still lists i5-R2, with null peripheral and SIM company, so a vehicle is not dropped for
	 * lacking a unit row.
	 */
	@Test
	public void vehiclesGroupsAndWaypoints() throws Exception {
		delete("db_gps.t_vehicledetails", "OwnerName", "i5-O1", "i5-O2");
		// Values follow in groups of four, one group per row, matching the four column names.
		insert("db_gps.t_vehicledetails", "VehicleCode,VehicleRegNumber,OwnerName,UnitID", 5001, "i5-R1", "i5-O1",
				"i5-U1", 5002, "i5-R2", "i5-O1", "i5-U2", 5003, "i5-R3", "i5-O2", "i5-U3");
		delete("db_gps.t_unitmaster", "UnitID", "i5-U1");
		insert("db_gps.t_unitmaster", "UnitID,Peripherals,SimCompany", "i5-U1", "Fuel", "Airtel");
		assertEquals("i5-R2 i5-O1", all(dao().getVehicleDetails("5002"),
				v -> v.getVehicleRegistrationNumber() + " " + v.getOwnerNAme()));
		// a transporter's vehicles with their unit; a blank transporter filters nothing
		assertEquals("i5-R1 5001 i5-U1 Fuel Airtel|i5-R2 5002 i5-U2 null null",
				all(dao().getVehicleRegistrationNumberForTransporter("i5-O1"), v -> v.getVehicleRegistrationNumber()
						+ " " + v.getVehicleCode() + " " + v.getUnitId() + " " + v.getPeripheral() + " " + v.getSimCompany()));
		// Only containment is checked because the table may hold other tests' vehicles. The three
		// registrations must still come out next to each other and in this order.
		assertTrue(all(dao().getVehicleRegistrationNumberForTransporter(" "), v -> v.getVehicleRegistrationNumber())
				.contains("i5-R1|i5-R2|i5-R3"));
		delete("db_gps.t_group", "GPName", "i5-G1");
		// i5-R2 is entered twice and before i5-R1. The expected single, sorted R1|R2 result shows
		// that duplicates collapse and that insertion order is not kept.
		insert("db_gps.t_group", "VehRegNo,GPName", "i5-R2", "i5-G1", "i5-R1", "i5-G1", "i5-R2", "i5-G1");
		assertEquals("i5-R1|i5-R2", all(dao().getGroupDetails("i5-G1"), g -> g.getVehicleRegistrationNumber()));
		delete("db_gps.t_waypoints", "OwnerName", "i5-O1", "i5-O2");
		insert("db_gps.t_waypoints", "Lat,Lon,Name,OwnerName", 18.5, 73.8, "i5-W1", "i5-O1", 19.1, 72.9, "i5-W2", "i5-O1",
				20.5, 70.5, "i5-W3", "i5-O2");
		// Only owner i5-O1's two waypoints come back. i5-W3 belongs to i5-O2 and is left out.
		assertEquals("18.5 73.8 i5-W1|19.1 72.9 i5-W2", all(dao().getWarehouseList("i5-O1"),
				w -> w.getLatitude() + " " + w.getLongitude() + " " + w.getName()));
	}

	@Test
	public void completedTripsPerVehicleOriginAndDriver() throws Exception {
		delete("db_gps.t_completedjourney", "TripID", "i5-T1", "i5-T2", "i5-T3");
		// T1 and T2 are owner i5-O3's January trips. T3 belongs to i5-O4 and runs in February, so
		// owner and date filters each drop it somewhere below. T2 has zero km, which gives a
		// rating of NA rather than a number.
		insert("db_gps.t_completedjourney", "TripID,VehId,OwnerName,driverid,StartDate,EndDate,StartPlace,EndPlace,"
				+ "KmTravelled,RaCount,RdCount,OSDuration,NDCount,CrCount",
				"i5-T1", 5004, "i5-O3", "i5-D1", "2024-01-05", "2024-01-06", "i5-Pune", "i5-Goa", 100, 2, 3, 50, 1, 0,
				"i5-T2", 5004, "i5-O3", "i5-D2", "2024-01-07", "2024-01-07", "i5-Agra", "i5-Goa", 0, 0, 0, 0, 0, 2,
				"i5-T3", 5004, "i5-O4", "i5-D1", "2024-02-01", "2024-02-02", "i5-Pune", "i5-Goa", 50, 1, 0, 0, 0, 0);
		// the vehicle's trips in range, dates formatted, rating from RA, RD and overspeed per km
		assertEquals("i5-T1 05-Jan-2024 06-Jan-2024 10.00|i5-T2 07-Jan-2024 07-Jan-2024 NA",
				all(dao().getVehiclewiseTrips("5004", "2024-01-01", "2024-01-31"), t -> t.getTripId() + " "
						+ t.getTripStartDate() + " " + t.getTripEndDate() + " " + t.getRating()));
		// per origin; a transporter filters its owner's trips, ALL takes every owner
		assertEquals("i5-Agra 0 1 1 1 0 Yes No NA|i5-Pune 100 1 1 1 50 No Yes 10.00",
				all(dao().getKeyPerformanceData("i5-O3", "2024-01-01", "2024-02-28"), k -> k.getTripOrigin() + " "
						+ k.getDistanceTravelled() + " " + k.getTripCount() + " " + k.getDriverCount() + " "
						+ k.getVehicleCount() + " " + k.getOverspeedDurationInSeconds() + " "
						+ k.getContinuousDrivingCount() + " " + k.getNightDrivingCount() + " " + k.getRating()));
		// With ALL, T3 joins T1 under i5-Pune, giving 150 km and 2 trips. The expected ratings fit
		// (RA + RD + overspeed seconds / 10) × 100 / km: T1 alone gives (2+3+5)×100/100 = 10.00,
		// and both trips give (3+3+5)×100/150 = 7.33. Only the i5-Pune row is kept because other
		// tests' trips may add origins.
		assertEquals("150 2 7.33", all(dao().getKeyPerformanceData("ALL", "2024-01-01", "2024-02-28").stream()
				.filter(k -> "i5-Pune".equals(k.getTripOrigin())).collect(Collectors.toList()),
				k -> k.getDistanceTravelled() + " " + k.getTripCount() + " " + k.getRating()));
		// the driver's newest trip of the transporter, or of anyone for ALL
		assertEquals("2024-01-05 2024-01-06 i5-Pune i5-Goa", all(dao().getDriversLastTrip("i5-D1", "i5-O3"),
				t -> t.getStartDate() + " " + t.getEndDate() + " " + t.getStartPlace() + " " + t.getEndPlace()));
		// For i5-O3 the newest trip of i5-D1 is T1, since T2 has driver i5-D2. With ALL, T3 of
		// i5-O4, starting 2024-02-01, is newer.
		assertEquals("2024-02-01", all(dao().getDriversLastTrip("i5-D1", "ALL"), t -> t.getStartDate()));
		// a debriefing counts for the driver's last trip ended on or before it
		delete("db_gps.t_debriefing", "driverid", "i5-D1");
		// DB1 (06 Jan) and DB2 (20 Jan) fall between T1's end and T3's end, so they count for T1,
		// giving 2. DB3 (03 Feb) follows T3's end on 02 Feb, so it counts for T3, giving 1. The
		// status comes from the briefing that DB1 links to. T3's only debriefing has no brief id,
		// so its status is null. T2's driver i5-D2 has no debriefings, so it counts 0.
		insert("db_gps.t_debriefing", "debriefId,debriefdate,driverid,briefid", "i5-DB1", "2024-01-06 10:00:00",
				"i5-D1", "i5-BR1", "i5-DB2", "2024-01-20 10:00:00", "i5-D1", null, "i5-DB3", "2024-02-03 10:00:00",
				"i5-D1", null);
		delete("db_gps.t_briefing", "briefid", "i5-BR1");
		insert("db_gps.t_briefing", "briefid,driverid,debrifstatus", "i5-BR1", "i5-D1", "debriefed");
		assertEquals("i5-T1 debriefed 2", all(dao().getDebriefStatusForTrip("i5-T1", "i5-O3"),
				d -> d.getTripid() + " " + d.getStatus() + " " + d.getCount()));
		assertEquals("i5-T3 null 1", all(dao().getDebriefStatusForTrip("i5-T3", "ALL"),
				d -> d.getTripid() + " " + d.getStatus() + " " + d.getCount()));
		assertEquals("i5-T2 null 0", all(dao().getDebriefStatusForTrip("i5-T2", "i5-O3"),
				d -> d.getTripid() + " " + d.getStatus() + " " + d.getCount()));
		// An owner that the trip does not belong to gives no row at all, not a zero count.
		assertEquals("", all(dao().getDebriefStatusForTrip("i5-T1", "Castrol"), d -> d.getTripid()));
	}

	@Test
	public void runningTripsAndOnlineData() throws Exception {
		delete("db_gps.t_onlinedata", "VehicleCode", 5005, 5006, 5007, 5008);
		// 5007 is the only moving vehicle. 5008 last reported in December 2023, before the date
		// given to the standing query below.
		insert("db_gps.t_onlinedata", "VehicleCode,VehicleRegNo,Transporter,TheDate,TheTime,Location,"
				+ "LatitudePosition,LongitudePosition,TheSpeed",
				5005, "i5-R5", "i5-O3", "2024-01-05", "09:00:00", "i5-L5", 18.51, 73.81, 0,
				5006, "i5-R6", "i5-O3", "2024-01-06", "10:00:00", "i5-L6", 18.52, 73.82, 0,
				5007, "i5-R7", "i5-O3", "2024-01-07", "11:00:00", "i5-L7", 18.53, 73.83, 30,
				5008, "i5-R8", "i5-O3", "2023-12-01", "11:00:00", "i5-L8", 18.54, 73.84, 0);
		// latest first; vehicles standing since the date
		assertEquals("i5-R7 2024-01-07 11:00:00 i5-L7 18.53 73.83 i5-O3|i5-R6 2024-01-06 10:00:00 i5-L6 18.52 73.82 i5-O3",
				all(dao().getOnlineDataList("(5006,5007)"), o -> o.getVehicleRegistrationNumber() + " " + o.getTheDate()
						+ " " + o.getTheTime() + " " + o.getLocation() + " " + o.getLatitudePosition() + " "
						+ o.getLongitudePosition() + " " + o.getTransporter()));
		// Only standing vehicles reporting on or after 2024-01-01 are returned, newest first. 5007
		// drops out for its speed of 30 and 5008 for its old date. The code list is passed as a
		// ready parenthesised string.
		assertEquals("5006 i5-R6 2024-01-06 10:00:00 i5-L6|5005 i5-R5 2024-01-05 09:00:00 i5-L5",
				all(dao().getVehicleOnlineData("(5005,5006,5007,5008)", "2024-01-01"), o -> o.getVehicleCode() + " "
						+ o.getVehicleRegistrationNumber() + " " + o.getTheDate() + " " + o.getTheTime() + " "
						+ o.getLocation()));
		delete("db_gps.t_startedjourney", "DriverCode", "i5-D1", "i5-D2");
		// S1 and S4 are running, S2 is waiting to close and S3 is closed. S4 belongs to driver
		// i5-D2 and S3 to vehicle 5007, which the current-trip query does not list.
		insert("db_gps.t_startedjourney", "TripID,Vehid,VehRegNo,StartDate,StartTime,startcode,endcode,DriverCode,"
				+ "StartPlace,EndPlace,JStatus,GPName",
				"i5-S1", 5005, "i5-R5", "2024-01-05", "08:00:00", "i5-A", "i5-B", "i5-D1", "i5-Pune", "i5-Goa", "Running", "BS",
				"i5-S2", 5006, "i5-R6", "2024-01-06", "07:00:00", "i5-A", "i5-C", "i5-D1", "i5-Agra", "i5-Goa", "tobeclosed", null,
				"i5-S3", 5007, "i5-R7", "2024-01-07", "07:00:00", "i5-A", "i5-B", "i5-D1", "i5-Agra", "i5-Goa", "Closed", "BS",
				"i5-S4", 5006, "i5-R6", "2024-01-06", "06:00:00", "i5-X", "i5-Y", "i5-D2", "i5-Agra", "i5-Goa", "Running", null);
		delete("db_gps.t_castrolroutes", "StartCode", "i5-A");
		// Only the A to B route has hours and km. S1 gets a due time of 08:00 plus 5 hours, that
		// is 05-Jan-2024 13:00:00. S4's X to Y route has no row, so its fixed time and distance
		// are null and its due time is NA. Rows are compared as sets because the query's order is
		// not fixed.
		insert("db_gps.t_castrolroutes", "StartCode,EndCode,KM,TTime", "i5-A", "i5-B", 120, 5);
		// running trips with their last position and the time due from the route's hours (any order)
		assertEquals(new TreeSet<>(Arrays.asList("i5-S1 2024-01-05 08:00:00 2024-01-05 09:00:00 i5-L5 5 120 05-Jan-2024 13:00:00",
				"i5-S4 2024-01-06 06:00:00 2024-01-06 10:00:00 i5-L6 null null NA")), new TreeSet<>(Arrays.asList(
				all(dao().getCurrentTripReportData("(5005,5006)", "2024-01-07 00:00:00"), t -> t.getTripID() + " "
						+ t.getStartDateTime() + " " + t.getUpdatedDateTime() + " " + t.getLocation() + " "
						+ t.getFixedTime() + " " + t.getFixedDistanceinKM() + " " + t.getScheduledDateTimeToArrival())
						.split("\\|"))));
		// a driver's open trips, newest first; a group name keeps that group's only
		assertEquals("i5-S2 5006 i5-R6 i5-Agra 2024-01-06 07:00:00|i5-S1 5005 i5-R5 i5-Pune 2024-01-05 08:00:00",
				all(dao().getOpenTripsData("i5-D1", "i5-O3"), t -> t.getTripId() + " " + t.getVehicleCode() + " "
						+ t.getVehicleRegistrationNumber() + " " + t.getStartPlace() + " " + t.getStartDate() + " "
						+ t.getStartTime()));
		// The lower-case bs still matches S1's stored group BS. With i5-O3, which names no group,
		// both open trips come back whatever their group. The closed S3 is never among them.
		assertEquals("i5-S1", all(dao().getOpenTripsData("i5-D1", "bs"), t -> t.getTripId()));
	}

	@Test
	public void nightDrivingSms() throws Exception {
		delete("db_gps.t_group", "GPName", "i5-G2");
		// Tr2 is given a group entry but no message rows, so the 0 0 result below comes from a
		// transporter with nothing stored.
		insert("db_gps.t_group", "VehRegNo,GPName", "i5-Tr1", "i5-G2", "i5-Tr2", "i5-G2");
		delete("db_gps.t_ndaproved", "Transporter", "i5-Tr1");
		// Two of i5-Tr1's rows fall in January, and one of those has intimation yes, giving counts
		// 2 and 1. The February row lies outside every queried range.
		insert("db_gps.t_ndaproved", "VehRegNo,Duration,SenderName,MobNo,StoredDate,StoredTime,Reason,Intimation,Transporter",
				"i5-R1", "00:40", "Ann", "98", "2024-01-02", "23:10:00", "late", "yes", "i5-Tr1",
				"i5-R2", "01:00", "Bob", null, "2024-01-03", "22:00:00", "load", "no", "i5-Tr1",
				"i5-R1", "00:30", "Ann", "98", "2024-02-01", "23:00:00", "late", "yes", "i5-Tr1");
		// requests and intimations in range; none at all count as 0
		assertEquals("i5-Tr1 2 1", all(dao().getsmsDetails("i5-Tr1", "2024-01-01", "2024-01-31"),
				s -> s.getTransporter() + " " + s.getNdRequest() + " " + s.getIntimation()));
		assertEquals("i5-Tr2 0 0", all(dao().getsmsDetails("i5-Tr2", "2024-01-01", "2024-01-31"),
				s -> s.getTransporter() + " " + s.getNdRequest() + " " + s.getIntimation()));
		// every request for ND, only intimations otherwise; a missing mobile shows "-"
		assertEquals("i5-R1 00:40 Ann 98 2024-01-02 23:10:00 late yes|i5-R2 01:00 Bob - 2024-01-03 22:00:00 load no",
				all(dao().getCountSmsDetails("nd", "i5-Tr1", "2024-01-01", "2024-01-31"), s -> s.getVehicleRegistrationNumber()
						+ " " + s.getDuration() + " " + s.getSenderName() + " " + s.getMobileNumber() + " "
						+ s.getStoredDate() + " " + s.getStoredTime() + " " + s.getReason() + " " + s.getIntimation()));
		// Intimation mode keeps only rows whose intimation is yes, so i5-R2's row with no is
		// dropped.
		assertEquals("i5-R1", all(dao().getCountSmsDetails("Intimation", "i5-Tr1", "2024-01-01", "2024-01-31"),
				s -> s.getVehicleRegistrationNumber()));
	}

	@Test
	public void servicesSlotsAndRejections() throws Exception {
		delete("db_gps.t_lastservice", "Vehid", 5009);
		// Within 01 Feb to 31 Mar, Svc1 (01 Mar) and Svc3 (10 Mar) are due; Svc2 (01 May) is not.
		// Dates come back as dd-MM-yyyy and a null email shows "-".
		insert("db_gps.t_lastservice", "Vehid,VehRegNo,ServiceDate,SrviceName,NextServiceDate,AlertStatus,EmailTo",
				5009, "i5-R9", "2024-01-01", "i5-Svc1", "2024-03-01", "Pending", null,
				5009, "i5-R9", "2024-01-02", "i5-Svc2", "2024-05-01", "Pending", "a@b",
				5009, "i5-R9", "2024-01-03", "i5-Svc3", "2024-03-10", "Done", null);
		// due in the date range with a listed status, or with the status alone for showAll
		assertEquals("i5-Svc1 01-01-2024 01-03-2024 Pending -|i5-Svc3 03-01-2024 10-03-2024 Done -",
				all(dao().getVehicleMentananceData("(5009)", "2024-02-01", "2024-03-31", "('Pending','Done')", "No"),
						m -> m.getSrviceName() + " " + m.getServiceDate() + " " + m.getNextServiceDate() + " "
								+ m.getAlertStatus() + " " + m.getEmailTo()));
		// With yes, the date range is ignored and status alone decides. Both Pending services come
		// back, including Svc2 due in May, while Done Svc3 does not.
		assertEquals("i5-Svc1|i5-Svc2", all(dao().getVehicleMentananceData("(5009)", "2024-02-01", "2024-03-31",
				"('Pending')", "yes"), m -> m.getSrviceName()));
		// a listed status with an apostrophe is matched as it is
		insert("db_gps.t_lastservice", "Vehid,VehRegNo,ServiceDate,SrviceName,NextServiceDate,AlertStatus",
				5009, "i5-R9", "2024-01-04", "i5-Svc4", "2024-03-15", "Owner's approval");
		// The status list is passed exactly as written, inner apostrophe included, and still finds
		// Svc4.
		assertEquals("i5-Svc4", all(dao().getVehicleMentananceData("(5009)", "2024-02-01", "2024-03-31",
				"('Owner's approval')", "No"), m -> m.getSrviceName()));
		// slots that start by the time (only this test writes t_timeslots)
		jdbc().update("DELETE FROM db_gps.t_timeslots WHERE slot1 IN ('05:01:05','05:02:05','05:03:05')");
		insert("db_gps.t_timeslots", "slot1,slot2", "05:01:05", "06:01:05", "05:02:05", "06:02:05", "05:03:05", "06:03:05");
		String slots = all(dao().getTimeSlotsData("05:02:30"), t -> t.getTimeSlot1() + "-" + t.getTimeSlot2());
		// Slots starting at 05:01:05 and 05:02:05 are at or before 05:02:30 and are kept; 05:03:05
		// is not. Only containment is checked because other slot rows may exist, and the full
		// result is the failure message.
		assertTrue(slots, slots.contains("05:01:05-06:01:05|05:02:05-06:02:05") && !slots.contains("05:03:05"));
		// the driver's latest rejection
		delete("db_gps.t_reasonOfRejectionForDriver", "DriverId", "i5-D4");
		insert("db_gps.t_reasonOfRejectionForDriver", "status,CommentForRejection,ReasoneForRejection,DriverId,UpdatedDateTime",
				"Rejected", "old", "speed", "i5-D4", "2024-01-01 10:00:00",
				"Rejected", "new", "route", "i5-D4", "2024-01-09 10:00:00");
		// Of two rejections for i5-D4, the one with the later UpdatedDateTime wins.
		assertEquals("Rejected new route", all(dao().getReasonOfRejection("i5-D4"),
				r -> r.getStatus() + " " + r.getReasonOfComment() + " " + r.getReasonOfRejection()));
	}

	@Test
	public void fuelEntriesStoredAndReadBack() {
		delete("db_gps.t_fuelinfo", "VehNo", "i5-R10");
		// entries are stored; a litre count that is not a number is refused
		assertTrue(dao().insertFuelInfoEntries("i5-O3", "i5-R10", "2024-01-05", "08:00:00", "Ann", "40.5", "i5-Pump",
				"i5-Clerk", "5010", "Yes", "12000"));
		assertTrue(dao().insertFuelInfoEntries("i5-O3", "i5-R10", "2024-01-06", "09:00:00", " ", "30.5", "i5-Pump",
				"i5-Clerk", "5010", "No", "12500"));
		// A litre count of lots makes the insert return false, so only two entries exist when the
		// rows are read back.
		assertFalse(dao().insertFuelInfoEntries("i5-O3", "i5-R10", "2024-01-07", "09:00:00", "Ann", "lots", "i5-Pump",
				"i5-Clerk", "5010", "No", "12600"));
		// newest first, a blank driver shown as "-"; odometer readings in time order
		assertEquals("5010 30.5 2024-01-06 09:00:00 - i5-Pump i5-Clerk 12500|5010 40.5 2024-01-05 08:00:00 Ann i5-Pump i5-Clerk 12000",
				all(dao().getFuelInfoVehicleDetails("i5-R10", "2024-01-01 00:00:00", "2024-01-31 23:59:59"),
						f -> f.getVehicleCode() + " " + f.getLiters() + " " + f.getTheDateTime() + " " + f.getDriver()
								+ " " + f.getPetrolPump() + " " + f.getEnteredBy() + " " + f.getOdodmeterReading()));
		// Odometer rows run oldest first, unlike the fuel list above. The blank driver stays a
		// space rather than "-", so one space, the blank and another space stand between 12500 and
		// i5-Clerk.
		assertEquals("2024-01-05 08:00:00 12000 Ann i5-Clerk|2024-01-06 09:00:00 12500   i5-Clerk",
				all(dao().getOdometerDetails("5010", "2024-01-01", "00:00:00", "2024-01-31", "23:59:59"),
						o -> o.getDateTime() + " " + o.getOdometerReading() + " " + o.getDriver() + " " + o.getEnteredBy()));
	}

	@Test
	public void zonesAndUnitPeripherals() {
		delete("db_gps.jrmallroute", "Routeid", "i5-J1", "i5-J2", "i5-J3");
		// At 1 degree ≈ 69.09 miles, J3 lies 0.02° of latitude from the point, about 1.38 miles,
		// which rounds to 1. J1 lies 0.08° of latitude (about 5.5 miles) and 0.1° of longitude
		// away, which rounds to 7. J2 is 0.18° of latitude away, about 12.4 miles, so it is the
		// point left out.
		insert("db_gps.jrmallroute", "Routeid,Trackid,latvalue,lonvalue,zone", "i5-J1", "1", -45.1, -120.1, "Red",
				"i5-J2", "2", -45.2, -120.2, "Green", "i5-J3", "3", -45.0, -120.0, "Amber");
		// the two nearest route points, nearest first (1 degree of latitude is about 69.09 miles)
		assertEquals("i5-J3 3 -45 -120 Amber 1|i5-J1 1 -45.1 -120.1 Red 7", all(dao().getZoneColor("-45.02", "-120"),
				z -> z.getRouteID() + " " + z.getTrackID() + " " + z.getLatitude() + " " + z.getLogitude() + " "
						+ z.getZoneColor() + " " + Math.round(Double.parseDouble(z.getDistance()))));
		delete("db_gps.t_unitreplacement", "VehCode", 5011);
		insert("db_gps.t_unitreplacement", "VehCode,newunitid,InstDate,InstTime", 5011, "i5-U4", "2023-06-01",
				"10:00:00", 5011, "i5-U5", "2024-01-01", "10:00:00");
		delete("db_gps.t_unitmasterhistory", "UnitID", "i5-U4", "i5-U5");
		// Unit U5 has two Dispatched rows before the January trip and a later Returned row. The
		// expected Temp+Door shows that the latest Dispatched row is chosen and the Returned one
		// is passed over.
		insert("db_gps.t_unitmasterhistory", "UnitID,Peripherals,DispDate,DispTime,Status",
				"i5-U4", "Old", "2023-05-01", "10:00:00", "Dispatched", "i5-U5", "Temp", "2023-12-01", "10:00:00",
				"Dispatched", "i5-U5", "Temp+Door", "2023-12-20", "10:00:00", "Dispatched", "i5-U5", "Back",
				"2023-12-25", "10:00:00", "Returned");
		// the last dispatch before the trip of the unit installed by its end
		assertEquals("Temp+Door", all(dao().getPeripheralOfUnitDuringTrip("5011", "2024-01-05 08:00:00",
				"2024-01-06 08:00:00"), p -> p.getPeripheral()));
		// In July 2023 only U4 had been installed, since U5 arrived on 2024-01-01, so U4's single
		// dispatch, Old, is returned.
		assertEquals("Old", all(dao().getPeripheralOfUnitDuringTrip("5011", "2023-07-05 08:00:00",
				"2023-07-06 08:00:00"), p -> p.getPeripheral()));
	}
}
