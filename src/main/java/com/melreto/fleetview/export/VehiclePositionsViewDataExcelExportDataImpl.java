/*
 * Builds the data for a spreadsheet export of vehicle positions. The constructor first defines a
 * fixed list of named columns, each carrying visibility flags for several layouts. It then wraps
 * every record that passes a status filter into a row that copies that column list. Callers then
 * ask getVisibleColumns for the columns of one layout key and getVisibleRows for the filtered
 * rows; each row holds cells for all columns whatever layout is later chosen. Sensor columns take
 * their default flag from the first record only.
 */
package com.melreto.fleetview.export;

import com.melreto.common.exportFramework.ExcelExportData;
import com.melreto.common.exportFramework.ExcelExportableColumn;
import com.melreto.common.exportFramework.ExcelExportableRow;
import com.melreto.fleetview.framework.VehiclePositionsViewData;

import java.util.ArrayList;
import java.util.List;

public class VehiclePositionsViewDataExcelExportDataImpl implements
		ExcelExportData {

	/**
	 * Layout keys, compared case-insensitively with the condition given to getVisibleColumns; any
	 * other value, null included, selects the installation layout.
	 */
	private static final String SHOW_TRIP_INFO = "ShowTripInfo";
	private static final String HIDE_TRIP_INFO = "HideTripInfo";

	private static final String HIDE_TRIP_INFO_HIDE_FUEL_INFO = "HideTripInfoHideFuelInfo";
	private static final String HIDE_TRIP_INFO_SHOW_FUEL_INFO = "HideTripInfoShowFuelInfo";

	private static final String SHOW_TRIP_INFO_HIDE_FUEL_INFO = "ShowTripInfoHideFuelInfo";
	private static final String SHOW_TRIP_INFO_SHOW_FUEL_INFO = "ShowTripInfoShowFuelInfo";

	/**
	 * Column names; VehiclePositionsViewDataExcelExportableRow fills a cell only when a column's
	 * name equals one of these constants exactly (case-sensitive equals), so both sides must use
	 * the same constant.
	 */
	public static final String INSTALLED_LOCATION = "Installed Location";
	public static final String INSTALLED_DATE = "Installed Date";

	public static final String SENSOR4 = "Sensor4";
	public static final String SENSOR3 = "Sensor3";
	public static final String SENSOR2 = "Sensor2";
	public static final String SENSOR1 = "Sensor1";
	public static final String NIGHT_SHIFT_DRIVER = "Night Shift Driver";
	public static final String DAY_SHIFT_DRIVER = "Day Shift Driver";
	public static final String YESTERDAY_S_FUEL_ADDED = "Yesterday's Fuel Added";
	public static final String FUEL_ALERT = "Fuel Alert";
	public static final String FUEL = "Fuel";
	public static final String AVG_THIS_MONTH = "Avg. This Month";
	public static final String PREVIOUS_DAY_AVG = "Previous Day Avg.";
	public static final String DISTANCE_THIS_MONTH = "Distance This Month";
	public static final String DISTANCE_TODAY = "Distance Today";
	public static final String OS_TODAY = "OS Today";
	public static final String RA_TODAY = "RA Today";
	public static final String RD_TODAY = "RD Today";
	public static final String SPEED = "Speed";
	public static final String STOPPEDSINCE = "Stopped Since";
	public static final String IGNITION = "Ignition";
	public static final String LOCATION = "Location";
	public static final String TRIP_DESTINATION = "Trip Destination";
	public static final String START_DATE = "Start Date";
	public static final String TRIP_ORIGIN = "Trip Origin";
	public static final String DRIVER_NAME_CODE = "Driver Name(Code)";
	public static final String TRIP_ID = "TripId";
	public static final String TRANSPORTER = "Transporter";
	public static final String UPDATED = "Updated";
	public static final String VEHICLE_REG_NO = "Vehicle Reg No";
	public static final String SR = "Sr.";
	/**
	 * Status filter value that keeps every record, matched case-insensitively in setVisibleRows.
	 */
	public static final String ALL = "ALL";
	public static final String DISCONNECTED = "disconnected";
	public static final String MOVING = "moving";
	public static final String STOPPED = "stopped";
	/**
	 * Status filter the rows were built with; it is not applied again after construction.
	 */
	private final String statusCondition;

	/**
	 * Filled once by the constructor; getVisibleRows hands out this same list.
	 */
	private final List<ExcelExportableRow> rows = new ArrayList<ExcelExportableRow>();
	private final List<ExcelExportableColumn> columns = new ArrayList<ExcelExportableColumn>();

	public VehiclePositionsViewDataExcelExportDataImpl(
			String statusCondition, List<VehiclePositionsViewData> viewData) {
		this.statusCondition = statusCondition;
		// Columns must be built before rows, because each row copies the column list when it is
		// created; with the order swapped every row would hold no columns and no cells.
		setColumns(viewData);
		setVisibleRows(viewData, this.statusCondition);
	}

	/**
	 * After the name, the flags are in this order: shownByDefault, showTripInfo, hideTripInfo,
	 * hideTripHideFuelInfo, showTripHideFuelInfo, showTripShowFuelInfo, hidetripShowFuelInfo,
	 * shownWhenShowInstallationInfo. For example, TRANSPORTER (true, true, false, true, ...)
	 * appears under ShowTripInfo but not under HideTripInfo. getVisibleColumns keeps this
	 * insertion order.
	 */
	private void setColumns(List<VehiclePositionsViewData> viewData) {
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(VEHICLE_REG_NO,
						true, true, true, true, true, true, true, true));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				UPDATED, true, true, true, true, true, true, true, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				TRANSPORTER, true, true, false, true, true, true, true, false));
		// The trip columns from TRIP_ID through TRIP_DESTINATION are true only for showTripInfo,
		// showTripHideFuelInfo and showTripShowFuelInfo, so every HideTrip layout drops them.
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(TRIP_ID,
						true, true, false, false, true, true, false, false));
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						DRIVER_NAME_CODE, true, true, false, false, true, true,
						false, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				TRIP_ORIGIN, true, true, false, false, true, true, false,
				false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				START_DATE, true, true, false, false, true, true, false, false));
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						TRIP_DESTINATION, true, true, false, false, true, true,
						false, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				LOCATION, true, true, true, true, true, true, true, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				IGNITION, true, false, false, true, true, true, true, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				SPEED, true, false, false, true, true, true, true, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				STOPPEDSINCE, true, false, false, true, true, true, true, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				OS_TODAY, true, false, false, true, true, true, true, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				RA_TODAY, true, false, false, true, true, true, true, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				RD_TODAY, true, false, false, true, true, true, true, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				DISTANCE_TODAY, true, false, false, true, true, true, true,
				false));
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						DISTANCE_THIS_MONTH, true, false, false, true, true,
						true, true, false));
		// These columns are true only in the two ShowFuelInfo layouts; FUEL and FUEL_ALERT below
		// differ, appearing also under plain ShowTripInfo and HideTripInfo but not in either
		// HideFuelInfo layout.
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						PREVIOUS_DAY_AVG, true, false, false, false, false,
						true, true, false));
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						AVG_THIS_MONTH, true, false, false, false, false, true,
						true, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				FUEL, true, true, true, false, false, true, true, false));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				FUEL_ALERT, true, true, true, false, false, true, true, false));
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						YESTERDAY_S_FUEL_ADDED, true, false, false, false,
						false, true, true, false));
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						DAY_SHIFT_DRIVER, true, false, false, false, false,
						true, true, false));
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						NIGHT_SHIFT_DRIVER, true, false, false, false, false,
						true, true, false));
		// Sensor columns appear in every layout except plain ShowTripInfo, plain HideTripInfo and
		// the installation layout; only their default flag depends on the data.
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						SENSOR1, isSensorDataShown(viewData), false, false,
						true,true, true, true, false));
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						SENSOR2, isSensorDataShown(viewData), false, false,
						true, true, true, true, false));
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						SENSOR3, isSensorDataShown(viewData), false, false,
						true, true,true, true, false));
		this.columns
				.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
						SENSOR4, isSensorDataShown(viewData), false, false,
						true, true, true, true, false));
		// The installation columns are true only for the installation layout; together with
		// VEHICLE_REG_NO they are the only three columns of that layout.
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				INSTALLED_DATE, false, false, false, false, false, false,
				false, true));
		this.columns.add(new VehiclePositionsViewDataExcelExportableColumnImpl(
				INSTALLED_LOCATION, false, false, false, false, false, false,
				false, true));
	}

	/**
	 * Reads the flag from the first record only, so a list whose records disagree follows its
	 * first entry; an empty list yields false.
	 */
	private boolean isSensorDataShown(List<VehiclePositionsViewData> viewData) {
		if (viewData.size() > 0) {
			return viewData.get(0).isSensorDataShown();
		}

		return false;
	}

	private void setVisibleRows(List<VehiclePositionsViewData> viewData,
			String statusKey) {
		// The substring match is case-sensitive, unlike the ALL check: key "moving" keeps a record
		// whose status text is "vehicle moving" but not one with "Moving". The or-chain stops at
		// the first hit, so a record is added at most once.
		for (VehiclePositionsViewData record : viewData) {
			// no key or ALL keeps every record, otherwise one of the status texts must contain the key
			if (statusKey == null
					|| ALL.equalsIgnoreCase(statusKey)
					|| record.getLocationWithDeviceStatus().contains(statusKey)
					|| record.getFinalDeviceStatus().contains(statusKey)
					|| record.getDeviceStatus().contains(statusKey)) {
				// The row copies the column list as it stands now and fills all its cells at once.
				this.rows.add(getExcelExportableRowFromVehiclePositionsViewData(record));
			}
		}
	}

	private ExcelExportableRow getExcelExportableRowFromVehiclePositionsViewData(
			VehiclePositionsViewData record) {
		return new VehiclePositionsViewDataExcelExportableRow(record,
				this.columns);
	}

	/**
	 * Builds a new list on each call from the one flag that matches the condition. For example,
	 * "showtripinfohidefuelinfo" matches SHOW_TRIP_INFO_HIDE_FUEL_INFO ignoring case and keeps the
	 * columns whose showTripHideFuelInfo flag is true, in setColumns order. Null or an unknown key
	 * falls through to the installation flag.
	 */
	@Override
	public List<ExcelExportableColumn> getVisibleColumns(String condition) {
		List<ExcelExportableColumn> columns = new ArrayList<ExcelExportableColumn>();

		for (ExcelExportableColumn column : this.columns) {
			boolean isColumnVisible = true;

			// The cast holds because setColumns adds only this column type.
			VehiclePositionsViewDataExcelExportableColumnImpl c = (VehiclePositionsViewDataExcelExportableColumnImpl) column;

			if (SHOW_TRIP_INFO_SHOW_FUEL_INFO.equalsIgnoreCase(condition)) {
				isColumnVisible = c.isShowTripShowFuelInfo();
			} else if (SHOW_TRIP_INFO_HIDE_FUEL_INFO.equalsIgnoreCase(condition)) {
				isColumnVisible = c.isShowTripHideFuelInfo();
			} else if (HIDE_TRIP_INFO_SHOW_FUEL_INFO.equalsIgnoreCase(condition)) {
				isColumnVisible = c.isHideTripShowFuelInfo();
			} else if (HIDE_TRIP_INFO_HIDE_FUEL_INFO.equalsIgnoreCase(condition)) {
				isColumnVisible = c.isHideTripHideFuelInfo();
			} else if (HIDE_TRIP_INFO.equalsIgnoreCase(condition)) {
				isColumnVisible = c.isHideTripInfo();
			} else if (SHOW_TRIP_INFO.equalsIgnoreCase(condition)) {
				isColumnVisible = c.isShowTripInfo();
			} else {
				isColumnVisible = c.isShownWhenShowInstallationInfo();
			}

			if (isColumnVisible) {
				columns.add(column);
			}
		}
		return columns;
	}

	/**
	 * Returns the internal list itself, so changes made by a caller alter this object's rows.
	 */
	@Override
	public List<ExcelExportableRow> getVisibleRows() {
		return this.rows;
	}

}
