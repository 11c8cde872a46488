/*
 * Checks the per-owner unit counts of UnitDetailsDao, their consolidation, and the complaint-based
 * vehicle, representative, technician and fleet lists. It also holds the helpers that
 * ServiceDiaryTest imports. Dates that must fall a set number of days from today are taken from
 * the database with day, so the age buckets hold on whichever day the tests run. The complaints
 * method reseeds one shared fixture for i7-A, deleting its rows first, and three tests call it
 * before their own inserts.
 */
package com.melreto.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melreto.WebContextTestBase;
import com.melreto.diary.framework.ConsolidatedUnitData;
import com.melreto.diary.framework.ConsolidatedUnitDataProvider;
import com.melreto.diary.framework.UnitData;
import com.melreto.diary.framework.UnitDetailsDao;
import com.melreto.diary.framework.UnitLimitForTransporter;
import com.melreto.diary.framework.VehicleAvailableData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;

/** Service diary unit counts and the complaint-based lists. */
public class ServiceDiaryUnitTest extends WebContextTestBase {
	/**
	 * This is the schema prefix of the complaints database; its trailing dot lets it join straight
	 * onto a table name, as in CC + "t_admin".
	 */
	static final String CC = "db_CustomerComplaints.";

	/**
	 * The DAO is read from the ServletContext attribute, so the first call starts the application.
	 */
	static UnitDetailsDao dao() {
		return bean("unitDetailsDao");
	}

	/** The rows mapped by f that mention the test keys (i7-), joined in list order. */
	static <T> String rows(List<T> list, Function<T, String> f) {
		// Rows whose rendered text lacks i7- are dropped, with null renderings dropped before that
		// check, so rows from shared tables do not disturb the expected strings.
		return list.stream().map(f).filter(s -> s != null && s.contains("i7-")).collect(Collectors.joining("; "));
	}

	/** As rows, sorted, for queries without an ORDER BY. */
	static <T> String sorted(List<T> list, Function<T, String> f) {
		// Sorting is on the rendered text, so the expected strings list rows alphabetically, for
		// example R1 before R3.
		return list.stream().map(f).filter(s -> s != null && s.contains("i7-")).sorted().collect(Collectors.joining("; "));
	}

	/**
	 * The date is computed by the database, so day(0) is the database's current date; a negative
	 * count lands in the future, so day(-10) is ten days ahead.
	 */
	static java.sql.Date day(int daysAgo) {
		return jdbc().queryForObject("SELECT CURRENT_DATE() - INTERVAL ? DAY", java.sql.Date.class, daysAgo);
	}

	/**
	 * Every counter is rendered in one fixed order ending with the blocked flag, so an expected
	 * string reads position by position.
	 */
	static String unit(UnitData u) {
		return join(u.getOwnerName(), u.getRepresentative(), u.getInstalledCount(), u.getCurrentCount(), u.getNoGpsCount(),
				u.getTwoDaysCount(), u.getFiveDaysCount(), u.getSixDaysCount(), u.getDisconnectedCount(),
				u.getRemovedCount(), u.getDeactivationCount(), u.getNoActiveCount(), u.getMissingCount(),
				u.getComplaintsAllocatedCount(), u.getComplaintsUnallocatedCount(), u.getTransporterCallCount(),
				u.getTechnicianCallCount(), u.isOwnerBlocked());
	}

	@Test
	public void unitDataCountsEachOwnersUnitsAndTheProviderSumsThem() throws Exception {
		Object[] codes = { 7001, 7002, 7003, 7004, 7005, 7006, 7007, 7008, 7009, 7010, 7011, 7012 };
		delete("db_gps.t_vehicledetails", "VehicleCode", codes);
		delete("db_gps.t_onlinedata", "VehicleCode", codes);
		delete("db_gps.t_onlinedataotherservers", "VehicleCode", codes);
		delete(CC + "t_unitmissing", "Owner", "i7-O");
		delete(CC + "t_asgndtranstoreps", "Transporter", "i7-O");
		delete(CC + "t_callinformation", "Transporter", "i7-O");
		delete(CC + "t_complaints1", "Customer", "i7-O");
		delete("db_gps.t_usermessage", "UserTypeValue", "i7-O");
		// i7-O owns the nine vehicles 7001 to 7009, two of them Removed and DeActivated; i7-Odel
		// owns 7010, and Ujjain owns 7011 and 7012. The installed counts below take in all of an
		// owner's rows: 9 and 2.
		insert("db_gps.t_vehicledetails", "VehicleCode,OwnerName,Status", 7001, "i7-O", "-", 7002, "i7-O", "-",
				7003, "i7-O", "-", 7004, "i7-O", "-", 7005, "i7-O", "-", 7006, "i7-O", "-", 7007, "i7-O", "Removed",
				7008, "i7-O", "DeActivated", 7009, "i7-O", "-", 7010, "i7-Odel", "-", 7011, "Ujjain", "-", 7012,
				"Ujjain", "-");
		// current, two-, five-, six-day, disconnected, no GPS; removed and deactivated units count in none
		insert("db_gps.t_onlinedata", "VehicleCode,Transporter,Location,TheDate", 7001, "i7-O", "Pune", day(0),
				7002, "i7-O", "Pune", day(1), 7003, "i7-O", "Pune", day(3), 7004, "i7-O", "Pune", day(6), 7005,
				"i7-O", "Pune", day(9), 7006, "i7-O", "No GPS", day(0), 7007, "i7-O", "Pune", day(0), 7008, "i7-O",
				"Pune", day(9), 7010, "i7-Odel", "Pune", day(0));
		// Ujjain's units report through the second online table and still count: one is current,
		// and one has the location No GPS.
		insert("db_gps.t_onlinedataotherservers", "VehicleCode,Transporter,Location,TheDate", 7011, "Ujjain", "Pune",
				day(0), 7012, "Ujjain", "No GPS", day(0));
		// The two Missing rows give a missing count of 2; Found is not counted.
		insert(CC + "t_unitmissing", "Owner,Status", "i7-O", "Missing", "i7-O", "Missing", "i7-O", "Found");
		insert(CC + "t_asgndtranstoreps", "Representative,Transporter", "i7-Rep", "i7-O");
		// Calls dated today count, one transporter call and one technician call; the transporter
		// call of yesterday is left out.
		insert(CC + "t_callinformation", "Transporter,CallerType,TheDate", "i7-O", "transporter", day(0), "i7-O",
				"Technician", day(0), "i7-O", "transporter", day(1));
		// These three complaints, of differing status and date, give one allocated and one
		// unallocated count below.
		insert(CC + "t_complaints1", "Customer,Status,VehAvaildate", "i7-O", "Allocated", day(0), "i7-O",
				"Attended", day(1), "i7-O", "Closed", day(0));
		// This is the only message row, for i7-O, whose blocked flag below is true while Ujjain's
		// is false.
		insert("db_gps.t_usermessage", "UserTypeValue,MessageId,DisplayStatus", "i7-O", 4, "yes");

		List<UnitData> data = dao().getUnitData("admin", "i7-User");
		// matches needs the whole name, so i7-Odel is left out.
		List<UnitData> mine = data.stream().filter(u -> u.getOwnerName().matches("i7-O|Ujjain"))
				.collect(Collectors.toList());
		// i7-O reads 9 installed, then one each current (7001), no GPS (7006), two-day (7002),
		// five-day (7003), six-day (7004), disconnected (7005), removed (7007), deactivated (7008)
		// and not active (7009, which has no online row), then 2 missing. Ujjain sorts first
		// because an upper-case U orders before a lower-case i.
		assertEquals("Ujjain  2 1 1 0 0 0 0 0 0 0 0 0 0 0 0 false; i7-O i7-Rep 9 1 1 1 1 1 1 1 1 1 2 1 1 1 1 true",
				mine.stream().map(ServiceDiaryUnitTest::unit).sorted().collect(Collectors.joining("; ")));

		// The provider sums the owners' rows into one consolidated row.
		List<ConsolidatedUnitData> total = this.<ConsolidatedUnitDataProvider>bean("consolidatedUnitDataProvider")
				.getConsolidatedViewData(mine);
		assertEquals(1, total.size());
		ConsolidatedUnitData t = total.get(0);
		// Each total is the sum over both owners: installed 9 + 2 = 11, current 1 + 1 = 2 and no
		// GPS 1 + 1 = 2; the rest come from i7-O alone.
		assertEquals("11 2 2 1 1 1 1 1 1 1 2 1 1 1 1", join(t.getInstalledCount(), t.getCurrentCount(),
				t.getNoGpsCount(), t.getTwoDaysCount(), t.getFiveDaysCount(), t.getSixDaysCount(),
				t.getDisconnectedCount(), t.getRemovedCount(), t.getDeactivationCount(), t.getNoActiveCount(),
				t.getMissingCount(), t.getComplaintAllocatedCount(), t.getComplaintUnallocatedCount(),
				t.getTransporterCallCount(), t.getTechnicianCallCount()));
		// The delay percentage is expected at 500.0 / 11, about 45.45, to within 1e-9.
		assertEquals(500.0 / 11, t.getPercentageDelay(), 1e-9);
	}

	@Test
	public void notActiveTripsAreNeverShown() {
		// No rows are set up here; the call is expected to answer false for a Transporter user.
		assertFalse(dao().isToShowNotActiveTripsForUser("Transporter", "i7-A"));
	}

	/** Two open complaints of i7-A: V1 (latest allocation i7-Tech2) and V2, plus a closed one. */
	static void complaints() {
		Object[] codes = { 7021, 7022, 7023 };
		delete("db_gps.t_vehicledetails", "VehicleCode", codes);
		delete("db_gps.t_onlinedata", "VehicleCode", codes);
		delete(CC + "t_complaints1", "Customer", "i7-A");
		delete(CC + "t_callocation1", "Technicion", "i7-Tech1", "i7-Tech2");
		delete("db_gps.t_unitmaster", "UnitID", "i7-U1");
		delete(CC + "t_techspecialrep", "VehRegNo", "i7-V1");
		delete("db_gps.t_amchistory", "VehNo", "i7-V1");
		// V1 carries unit U1, installed 30 days ago; V2 has no unit and was installed today; V3
		// has status Deleted and drops out of the lists.
		insert("db_gps.t_vehicledetails", "VehicleCode,VehicleRegNumber,OwnerName,Status,UnitID,InstalledDate",
				7021, "i7-V1", "i7-A", "-", "i7-U1", day(30), 7022, "i7-V2", "i7-A", "-", null, day(0), 7023,
				"i7-V3", "i7-A", "Deleted", null, day(0));
		// T1 and T2 are open for V1 and V2, available on 5 and 20 March and registered by Rep1 and
		// Rep2; T3 is closed.
		insert(CC + "t_complaints1", "Tno,VehicleNo,Customer,Status,VehAvaildate,RegBy,Complaint", "i7-T1", "i7-V1",
				"i7-A", "Allocated", "2031-03-05", "i7-Rep1", "No data", "i7-T2", "i7-V2", "i7-A", "Attended",
				"2031-03-20", "i7-Rep2", "Wiring", "i7-T3", "i7-V2", "i7-A", "Closed", "2031-03-01", "i7-Rep1", "Old");
		// T1 is allocated twice, to Tech2 last, and T2 once, to Tech1.
		insert(CC + "t_callocation1", "Tno,DofAllocation,Technicion", "i7-T1", "2031-03-01 10:00:00", "i7-Tech1",
				"i7-T1", "2031-03-02 10:00:00", "i7-Tech2", "i7-T2", "2031-03-03 10:00:00", "i7-Tech1");
		insert("db_gps.t_onlinedata", "VehicleCode,VehicleRegNo,Location,UnitID", 7021, "i7-V1", "Pune", "i7-U1");
		insert("db_gps.t_unitmaster", "UnitID,MobNo,SimNo,SimCompany,Peripherals", "i7-U1", "i7-M1", "i7-S1",
				"Airtel", "Temp");
		// V1 has two open Unit comments and one closed one, which gives its flag count of 2.
		insert(CC + "t_techspecialrep", "UnitId,VehRegNo,Closed,cmmt_type,Comment,EntDate", "i7-U1", "i7-V1", "No",
				"Unit", "c1", "2031-01-01", "i7-U1", "i7-V1", "No", "Unit", "c2", "2031-01-02", "i7-U1", "i7-V1",
				"Yes", "Unit", "c3", "2031-01-03");
		// These warranty rows lie ten and five days ahead, and the later one, ten days, is the one
		// reported.
		insert("db_gps.t_amchistory", "VehNo,WarrantyTill", "i7-V1", day(-10), "i7-V1", day(-5));
	}

	static String available(VehicleAvailableData v) {
		return join(v.getVehicleRegistrationNumber(), v.getTokenNumber(), v.getTechnician(), v.getLastUpdatedLocation(),
				v.getUnitID(), v.getMobileNumber(), v.getSimCompany(), v.getStatusOfComplaint(),
				v.getFlagCountForUnit(), v.getWarrantyDayFromAmc(), v.getWarrantyDayFromVehicle());
	}

	@Test
	public void vehicleAvailableDataListsOpenComplaintsWithTheirLatestTechnician() throws Exception {
		complaints();
		// Blank and null filters keep both open complaints. V1 shows its latest technician Tech2,
		// its location, unit and SIM data, flag count 2, ten warranty days from the AMC rows and
		// 30 from its installation. V2 has no unit and shows nulls and 0.
		assertEquals("i7-V1 i7-T1 i7-Tech2 Pune i7-U1 i7-M1 Airtel No data 2 10 30; "
				+ "i7-V2 i7-T2 i7-Tech1 null null null null Wiring null null 0",
				rows(dao().getVehicleAvailableData("", " ", "i7-A", null, ""), ServiceDiaryUnitTest::available));
		// each filter: available from, representative, technician
		assertEquals("i7-V2", rows(dao().getVehicleAvailableData("2031-03-10", "", "i7-A", "", ""),
				VehicleAvailableData::getVehicleRegistrationNumber));
		// Representative Rep2 registered only T2.
		assertEquals("i7-V2", rows(dao().getVehicleAvailableData("", "", "i7-A", "i7-Rep2", ""),
				VehicleAvailableData::getVehicleRegistrationNumber));
		// Technician Tech2 matches V1 through T1's latest allocation.
		assertEquals("i7-V1", rows(dao().getVehicleAvailableData("", "", "i7-A", "", "i7-Tech2"),
				VehicleAvailableData::getVehicleRegistrationNumber));
		// V1's last replacement is its own, though an older one falls on V9's last replacement date
		delete("db_gps.t_unitreplacement", "VehRegNo", "i7-V1", "i7-V9");
		insert("db_gps.t_unitreplacement", "VehRegNo,InstDate,InstType,EntBy", "i7-V1", "2031-02-01", "Rep", "i7-Ann",
				"i7-V1", "2031-04-01", "Rep", "i7-Bob", "i7-V9", "2031-02-01", "Rep", "i7-Cy");
		// The result is V1's own latest replacement, 1 April by Bob, and not an entry dated 1
		// February.
		assertEquals("i7-V1 2031-04-01 i7-Bob", rows(dao().getVehicleAvailableData("", "", "i7-A", "", "i7-Tech2"),
				v -> join(v.getVehicleRegistrationNumber(), v.getReplacementDate(), v.getReplacementEnteredBy())));
	}

	@Test
	public void representativesAndTechniciansCountTheirOpenComplaints() throws Exception {
		complaints();
		delete(CC + "t_admin", "Name", "i7-Rep1", "i7-Rep2", "i7-Rep3", "i7-Boss");
		insert(CC + "t_admin", "Name,URole", "i7-Rep1", "service", "i7-Rep2", "service", "i7-Rep3", "service",
				"i7-Boss", "admin");
		delete(CC + "t_techlist", "TechName", "i7-Tech1", "i7-Tech2", "i7-Tech3");
		// Tech2's Available is a lower-case yes and still counts as available.
		insert(CC + "t_techlist", "TechName,MobNo,Available", "i7-Tech1", "91", "Yes", "i7-Tech2", "92", "yes",
				"i7-Tech3", "93", "No");
		// With no dates, each service representative counts the open complaints it registered:
		// Rep1 has T1 and Rep2 has T2. Rep3 has none, the admin is absent, and the closed T3 is
		// not counted.
		assertEquals("i7-Rep1 1; i7-Rep2 1; i7-Rep3 0", rows(dao().getVehicleAvailableDataForRepresentative("", null),
				r -> join(r.getRepresentativeName(), r.getVehicleCount())));
		// From 10 March, Rep1's T1 (5 March) drops out.
		assertEquals("i7-Rep1 0; i7-Rep2 1; i7-Rep3 0", rows(
				dao().getVehicleAvailableDataForRepresentative("2031-03-10", ""),
				r -> join(r.getRepresentativeName(), r.getVehicleCount())));
		// i7-Tech3 is not available
		assertEquals("i7-Tech1 91 1; i7-Tech2 92 1", rows(dao().getVehicleAvailableDataForTechnician(" ", null),
				t -> join(t.getTechnicianName(), t.getMobileNumber(), t.getVehicleCount())));
		// Technicians count by their latest allocation, so Tech1 holds T2 and Tech2 holds T1.
		// Between 10 and 31 March only T2 (20 March) remains, so Tech2 falls to 0.
		assertEquals("i7-Tech1 91 1; i7-Tech2 92 0", rows(dao().getVehicleAvailableDataForTechnician("2031-03-10",
				"2031-03-31"), t -> join(t.getTechnicianName(), t.getMobileNumber(), t.getVehicleCount())));
	}

	@Test
	public void fullFleetReportAndUnitLimitCoverTheTransportersVehicles() throws Exception {
		complaints();
		delete("db_gps.t_group", "VehRegNo", "i7-V1");
		delete("db_gps.t_unitreplacement", "VehRegNo", "i7-V1");
		delete("db_gps.t_transporter", "TypeValue", "i7-A");
		insert("db_gps.t_group", "VehRegNo,GPName", "i7-V1", "i7-G");
		// Of V1's replacements, the latest of type Rep (1 February, Nasik) is reported; the later
		// New one in Goa is not.
		insert("db_gps.t_unitreplacement", "VehRegNo,InstDate,InstType,InstLocation", "i7-V1", "2031-01-01", "Rep",
				"Pune", "i7-V1", "2031-02-01", "Rep", "Nasik", "i7-V1", "2031-03-01", "New", "Goa");
		// Of V1's Vehicle comments, the latest open one (wire, 5 January) is reported; the later
		// closed one is not.
		insert(CC + "t_techspecialrep", "VehRegNo,Closed,cmmt_type,Comment,Description,ExtraComment,EntDate,EntBy",
				"i7-V1", "No", "Vehicle", "old", "d0", "e0", "2031-01-01 09:00:00", "i7-Ann", "i7-V1", "No",
				"Vehicle", "wire", "d1", "e1", "2031-01-05 09:00:00", "i7-Bob", "i7-V1", "Yes", "Vehicle", "closed",
				"d2", "e2", "2031-01-09 09:00:00", "i7-Cy");
		// 2031-12-31 is V1's latest warranty date, later than the two rows the fixture added.
		insert("db_gps.t_amchistory", "VehNo,WarrantyTill", "i7-V1", "2031-12-31");
		insert("db_gps.t_transporter", "TypeValue,activestatus,Unitlimit", "i7-A", "yes", 5);
		// V1 carries every field; V2, with no unit, group, warranty or comment, shows only its
		// available date and nulls; the deleted V3 is absent.
		assertEquals("i7-V1 Pune 2031-03-05 i7-U1 i7-M1 i7-S1 Temp Airtel i7-G 2031-12-31 2031-02-01 Nasik wire "
				+ "d1 e1 2031-01-05 09:00:00 i7-Bob; i7-V2 null 2031-03-20" + String.join("", Collections.nCopies(14,
				" null")), rows(dao().getFullFleetReport("i7-A"), f -> join(f.getVehicleRegistrationNumber(),
				f.getLocation(), f.getVehicleAvailableDate(), f.getUnitId(), f.getMobileNumber(), f.getSimNumber(),
				f.getPeriferal(), f.getServiceProvider(), f.getGroupName(), f.getWarranty(), f.getLatestReplacementDate(),
				f.getReplacementLocation(), f.getSpecialComment(), f.getSpecialCommentDescription(),
				f.getExtraCommment(), f.getDateOfEntry(), f.getEnteredBy())));
		Function<UnitLimitForTransporter, String> limit = u -> join(u.getUnitLimitForTransporter(),
				u.getCountAsStatusNotDeletedForTransporter(), u.getRemainingUnit());
		// The limit is 5 and i7-A has two vehicles that are not Deleted (V1 and V2; V3 is
		// Deleted), leaving 5 - 2 = 3.
		assertEquals("5 2 3", dao().getUnitLimitForTransporter("i7-A").stream().map(limit)
				.collect(Collectors.joining("; ")));
		// a blank transporter gives each owner its own count and limit
		delete("db_gps.t_vehicledetails", "VehicleCode", 7024);
		delete("db_gps.t_transporter", "TypeValue", "i7-B");
		insert("db_gps.t_vehicledetails", "VehicleCode,VehicleRegNumber,OwnerName,Status", 7024, "i7-V4", "i7-B", "-");
		insert("db_gps.t_transporter", "TypeValue,activestatus,Unitlimit", "i7-B", "yes", 4);
		// i7-B has limit 4 and one vehicle, so 4 - 1 = 3.
		List<String> all = dao().getUnitLimitForTransporter(" ").stream().map(limit).collect(Collectors.toList());
		// containsAll is used because other owners' rows appear too, and the list serves as the
		// failure message.
		assertTrue(all.toString(), all.containsAll(Arrays.asList("5 2 3", "4 1 3")));
	}
}
