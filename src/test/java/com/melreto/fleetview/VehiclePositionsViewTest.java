/*
 * Builds the vehicle positions view for transporter i6-Tr plus the listed vehicle 6004. It then
 * checks each row's status, colour, converted distances, fuel text and stopped time, and how the
 * Excel export filters rows and columns. The shared rows are inserted once before the class.
 * view() fetches positions from the vehicle bean and passes them to the view helper with a
 * distance unit, disconnection minutes and a fuel unit.
 */
package com.melreto.fleetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melreto.WebContextTestBase;
import com.melreto.common.exportFramework.ExcelExportData;
import com.melreto.common.exportFramework.ExcelExportable;
import com.melreto.common.exportFramework.ExcelExportableColumn;
import com.melreto.common.exportFramework.ExcelExportableRow;
import com.melreto.fleetview.framework.VehicleDao;
import com.melreto.fleetview.framework.VehiclePositionsViewData;
import com.melreto.fleetview.framework.VehiclePositionsViewDataHelper;
import com.melreto.fleetview.framework.VehiclePositionsViewDataResults;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.junit.BeforeClass;
import org.junit.Test;

public class VehiclePositionsViewTest extends WebContextTestBase {
	/**
	 * The time is cut to whole seconds so the stored date and time match UPDATED, its formatted
	 * text, to the second. Because it is the current time, rows are recent enough not to count as
	 * disconnected after 60 minutes.
	 */
	private static final Timestamp NOW = new Timestamp(System.currentTimeMillis() / 1000 * 1000);
	private static final String UPDATED = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss").format(NOW);

	/** 6001 moving, 6002 stopped, 6003 installed but inactive (No GPS), 6004 of a blocked transporter. */
	@BeforeClass
	public static void rows() {
		Object[] codes = { 6001, 6002, 6003, 6004 };
		delete("db_gps.t_vehicledetails", "VehicleCode", codes);
		delete("db_gps.t_onlinedata", "VehicleCode", codes);
		delete("db_gps.t_startedjourney", "Vehid", codes);
		delete("db_gps.t_usermessage", "UserTypeValue", "i6-Blk");
		insert("db_gps.t_vehicledetails", "VehicleCode,VehicleRegNumber,OwnerName,Status,InstalledDate,Description",
				6001, "i6-V1", "i6-Tr", "Installed", "2020-01-02", "FUELFLOW",
				6002, "i6-V2", "i6-Tr", "Installed", "2020-01-02", "",
				6003, "i6-V3", "i6-Tr", "Installed", "2020-01-02", "",
				6004, "i6-V4", "i6-Blk", "Installed", "2020-01-02", "");
		// Today's distance is Distance minus LastDayDistance: 120.5 − 20.5 = 100 for 6001, and 30
		// − 10 = 20 for the others. The month figure adds today's distance to MonthDistance, so
		// 1000 + 100 = 1100. StoppedSince 25.5 is in hours.
		insert("db_gps.t_onlinedata", "VehicleCode,TheDate,TheTime,Location,TheSpeed,Ignition,Distance,LastDayDistance,"
				+ "MonthDistance,FuelLevel,FuelAlert,LastDayAvg,StoppedSince",
				6001, NOW, NOW, "Pune", 45, "ON", 120.5, 20.5, 1000, 40, 1, "5.5", "-",
				6002, NOW, NOW, "Goa", 0, "ON", 30, 10, 500, 0, 0, "0", "25.5",
				6003, NOW, NOW, "No GPS", 0, "OFF", 30, 10, 500, 0, 0, "0", "-",
				6004, NOW, NOW, "Delhi", 20, "ON", 30, 10, 500, 0, 0, "0", "-");
		insert("db_gps.t_startedjourney", "TripID,Vehid,StartDate,StartTime,StartPlace,EndPlace,DriverName,DriverCode,JStatus",
				"i6-T1", 6001, "2026-01-02", "08:00:00", "Pune", "Goa", "i6-Ann", "D1", "Running");
		// This user-message row for i6-Blk is what makes 6004's row show as blocked.
		insert("db_gps.t_usermessage", "UserTypeValue,MessageId", "i6-Blk", 4);
	}

	/** The view of the position rows for transporter i6-Tr plus vehicle 6004, as the web tier asks for it. */
	private static VehiclePositionsViewDataResults view(String distance, int disconnected, String fuel) throws Exception {
		return VehiclePositionsViewTest.<VehiclePositionsViewDataHelper>bean("vehiclePositionsViewDataProvider")
				.getVehiclePositionsView(VehiclePositionsViewTest.<VehicleDao>bean("vehicleDao")
						.getVehiclePositions("Transporter", "i6-Tr", "(6004)", "i6-S"), distance, disconnected, fuel, false);
	}

	/**
	 * Strips the background-color prefix and any markup after the first < in the fuel level, so
	 * the assertions compare plain text.
	 */
	private static String row(VehiclePositionsViewDataResults r, int i) {
		VehiclePositionsViewData v = r.getVehiclePositionViewDataAtIndex(i);
		return v.getVehicleRegistrationNo() + "|" + v.getLastUpdatedDateTime() + "|" + v.getFinalDeviceStatus() + "|"
				+ v.getBgColor().replace("background-color:", "") + "|" + v.getSpeed() + "|" + v.getDistanceToday() + "|"
				+ v.getDistanceThisMonth() + "|" + v.getTripID() + "|" + v.getLocationWithDeviceStatus() + "|"
				+ v.getFuelLevel().replaceAll("<.*", "") + "|" + v.getFuelAlert();
	}

	@Test
	public void viewRowsInKilometresAndLitres() throws Exception {
		VehiclePositionsViewDataResults r = view("KM", 60, "ltr");
		assertEquals(4, r.getCount());
		assertEquals("i6-V1|" + UPDATED + "|Moving|#CCFFCC|45|100.00|1100.00|i6-T1||40 ltr|1", row(r, 0));
		// A vehicle with no running trip shows "<-- Enter" in place of a trip id. Without FUELFLOW
		// in its description, the fuel fields show NA.
		assertEquals("i6-V2|" + UPDATED + "|Stopped|#FFFFCC|0|20.00|520.00|<-- Enter||NA|NA", row(r, 1));
		// stopped for 25.5 hours: a day, then hours and minutes
		assertEquals("1d 01:30", r.getVehiclePositionViewDataAtIndex(1).getStoppedSince());
		// A No GPS vehicle shows its installed date in place of the position time, and dashes for
		// its readings.
		assertEquals("i6-V3|02-Jan-2020 00:00:00|Device InActive|#FFFFFF|-|-|-|-|Device Installed But InActive|-|-",
				row(r, 2));
		// the blocked row shows "Blocked" as its Updated value
		assertEquals("i6-V4|Blocked|Moving|#FFFFFF|-|-|-|-|Access Denied For i6-Blk|-|-", row(r, 3));
	}

	@Test
	public void milesGallonsAndDisconnectedDevices() throws Exception {
		// disconnected after -1 minutes: every row with a position counts as disconnected
		VehiclePositionsViewDataResults r = view("ML", -1, "Gal");
		// 100 km = 62.14 mi today; 1000 km + 100 km = 683.51 mi this month
		// a disconnected device stays Disconnected, though its last speed was 45
		assertEquals("i6-V1|" + UPDATED + "|Device Disconnected|#DCDCDC|45|62.14|683.51|i6-T1| <font size='2' color='red'><b>Device "
				+ "Disconnected</b></font>|40 Gal|1", row(r, 0));
		// Miles are km × 0.6214: 20 km gives 12.43 and 520 km gives 323.11, as 100 gives 62.14 and
		// 1100 gives 683.51 for i6-V1.
		assertTrue(row(r, 1).startsWith("i6-V2|" + UPDATED + "|Device Disconnected|#DCDCDC|0|12.43|323.11|"));
	}

	@Test
	public void aRowThatFailsLeavesTheFollowingRows() throws Exception {
		delete("db_gps.t_vehicledetails", "VehicleCode", 6005, 6006);
		delete("db_gps.t_onlinedata", "VehicleCode", 6005, 6006);
		insert("db_gps.t_vehicledetails", "VehicleCode,VehicleRegNumber,OwnerName,Status",
				6005, "i6-V5", "i6-Tr2", "Installed", 6006, "i6-V6", "i6-Tr2", "Installed");
		// i6-V5 has no position date yet, so its distance today cannot be built
		insert("db_gps.t_onlinedata", "VehicleCode,TheDate,TheTime,Location,TheSpeed", 6005, null, null, "Pune", 0,
				6006, NOW, NOW, "Goa", 0);
		VehiclePositionsViewDataResults r = VehiclePositionsViewTest.<VehiclePositionsViewDataHelper>bean(
				"vehiclePositionsViewDataProvider").getVehiclePositionsView(VehiclePositionsViewTest.<VehicleDao>bean(
				"vehicleDao").getVehiclePositions("Transporter", "i6-Tr2", "", "i6-S"), "KM", 60, "ltr", false);
		// i6-V6 is stored after the failing i6-V5 and still ends up as the last row.
		assertEquals("i6-V6", r.getVehiclePositionViewDataAtIndex(r.getCount() - 1).getVehicleRegistrationNo());
	}

	private static String regNos(ExcelExportData data) {
		StringBuilder s = new StringBuilder();
		for (ExcelExportableRow row : data.getVisibleRows()) {
			// An unknown mode shows only the installation columns, whose first is Vehicle Reg No,
			// so this reads each row's registration.
			s.append(row.getCellValue(data.getVisibleColumns("i6-unknown").get(0))).append(' ');
		}
		return s.toString().trim();
	}

	private static String names(ExcelExportData data, String mode) {
		StringBuilder s = new StringBuilder();
		for (ExcelExportableColumn c : data.getVisibleColumns(mode)) {
			s.append(c.getName()).append(',');
		}
		return s.toString();
	}

	@Test
	public void excelExportColumnsRowsAndCells() throws Exception {
		ExcelExportable r = (ExcelExportable) view("KM", 60, "ltr");
		ExcelExportData all = r.getExcelExportData("ALL");
		assertEquals("Vehicle Reg No,Updated,Location,Fuel,Fuel Alert,", names(all, "HideTripInfo"));
		// The mode that shows both trip and fuel info exposes 28 columns.
		assertEquals(28, all.getVisibleColumns("showTripInfoShowFuelInfo").size());
		// an unknown mode shows the installation columns only
		assertEquals("Vehicle Reg No,Installed Date,Installed Location,", names(all, "i6-unknown"));
		StringBuilder cells = new StringBuilder();
		for (ExcelExportableColumn c : all.getVisibleColumns("HideTripInfo")) {
			cells.append(all.getVisibleRows().get(0).getCellValue(c).replaceAll("<.*", "")).append('|');
		}
		assertEquals("i6-V1|" + UPDATED + "|Pune|40 ltr|1|", cells.toString());
		assertEquals("i6-V1 i6-V2 i6-V3 i6-V4", regNos(all));
		assertEquals("i6-V1 i6-V2 i6-V3 i6-V4", regNos(r.getExcelExportData(null)));
		assertEquals("i6-V2", regNos(r.getExcelExportData("Stopped")));
		assertEquals("i6-V3", regNos(r.getExcelExportData("Inactive")));
		// The blocked i6-V4 keeps status Moving, so the Moving filter includes it. A filter that
		// matches no status gives no rows.
		assertEquals("i6-V1 i6-V4", regNos(r.getExcelExportData("Moving")));
		assertEquals("", regNos(r.getExcelExportData("i6-none")));
	}
}
