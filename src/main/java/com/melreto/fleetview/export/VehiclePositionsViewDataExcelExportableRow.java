/*
 * Holds one exported row. It copies the column list it is given, then walks those columns once and
 * stores the matching record value for each name that equals one of the column-name constants of
 * VehiclePositionsViewDataExcelExportDataImpl. getCellValue later reads the cell map by column. A
 * column whose name matches no constant, or a sensor column when the record does not show sensor
 * data, has no entry and reads as null. The constructor must copy the columns before filling
 * cells, since filling iterates the copied list.
 */
package com.melreto.fleetview.export;

import com.melreto.common.exportFramework.ExcelExportableColumn;
import com.melreto.common.exportFramework.ExcelExportableRow;
import com.melreto.fleetview.framework.VehiclePositionsViewData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VehiclePositionsViewDataExcelExportableRow implements
		ExcelExportableRow {

	/**
	 * Own copy of the list passed in, so later changes to that list do not reach this row; the
	 * column objects themselves are shared.
	 */
	final List<ExcelExportableColumn> columns = new ArrayList<ExcelExportableColumn>();
	/**
	 * Keyed by column object in a HashMap, so lookups depend on the column's equals and hashCode;
	 * stored values may be null when a record getter returns null.
	 */
	final Map<ExcelExportableColumn, String> cells = new HashMap<ExcelExportableColumn, String>();

	public VehiclePositionsViewDataExcelExportableRow(
			VehiclePositionsViewData record,
			List<ExcelExportableColumn> availableColumns) {
		initializeUsingColumns(availableColumns);
		populateRowDataMap(record);
	}

	private void initializeUsingColumns(List<ExcelExportableColumn> availableColumns) {
		// Clearing first makes this replace any earlier column list rather than append to it.
		this.columns.clear();
		this.columns.addAll(availableColumns);
	}

	private void initializeRowDataMap() {
		this.cells.clear();
	}

	/**
	 * Separate ifs, not else-if, test every constant against each column; because the names are
	 * distinct, at most one matches, so a column gets at most one cell. The match is an exact,
	 * case-sensitive equals: "speed" would not match SPEED.
	 */
	private void populateRowDataMap(VehiclePositionsViewData record) {
		// Empties the map so filling starts from no cells.
		initializeRowDataMap();
		for(ExcelExportableColumn column: this.columns){
			if(VehiclePositionsViewDataExcelExportDataImpl.VEHICLE_REG_NO.equals(column.getName())){
				this.cells.put(column, record.getVehicleRegistrationNo());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.UPDATED.equals(column.getName())){
				this.cells.put(column, record.getLastUpdatedDateTime());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.TRANSPORTER.equals(column.getName())){
				this.cells.put(column, record.getTransporter());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.TRIP_ID.equals(column.getName())){
				this.cells.put(column, record.getTripID());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.DRIVER_NAME_CODE.equals(column.getName())){
				this.cells.put(column, record.getDriverNameCode());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.TRIP_ORIGIN.equals(column.getName())){
				this.cells.put(column, record.getTripOrigin());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.START_DATE.equals(column.getName())){
				this.cells.put(column, record.getTripStartDateTime());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.TRIP_DESTINATION.equals(column.getName())){
				this.cells.put(column, record.getTripDestination());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.LOCATION.equals(column.getName())){
				this.cells.put(column, record.getCurrentLocation());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.IGNITION.equals(column.getName())){
				this.cells.put(column, record.getIngnitionInfo());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.OS_TODAY.equals(column.getName())){
				this.cells.put(column, record.getOSToday());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.RA_TODAY.equals(column.getName())){
				this.cells.put(column, record.getRAToday());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.RD_TODAY.equals(column.getName())){
				this.cells.put(column, record.getRDToday());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.STOPPEDSINCE.equals(column.getName())){
				this.cells.put(column, record.getStoppedSince());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.SPEED.equals(column.getName())){
				this.cells.put(column, record.getSpeed());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.DISTANCE_TODAY.equals(column.getName())){
				this.cells.put(column, record.getDistanceToday());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.DISTANCE_THIS_MONTH.equals(column.getName())){
				this.cells.put(column, record.getDistanceThisMonth());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.PREVIOUS_DAY_AVG.equals(column.getName())){
				this.cells.put(column, record.getLastDayAVG());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.AVG_THIS_MONTH.equals(column.getName())){
				this.cells.put(column, record.getLastMonthAVG());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.FUEL.equals(column.getName())){
				this.cells.put(column, record.getFuelLevel());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.FUEL_ALERT.equals(column.getName())){
				this.cells.put(column, record.getFuelAlert());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.YESTERDAY_S_FUEL_ADDED.equals(column.getName())){
				this.cells.put(column, record.getFuelAdded());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.DAY_SHIFT_DRIVER.equals(column.getName())){
				this.cells.put(column, record.getDayShiftDriver());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.NIGHT_SHIFT_DRIVER.equals(column.getName())){
				this.cells.put(column, record.getNightShiftDriver());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.INSTALLED_DATE.equals(column.getName())){
				this.cells.put(column, record.getInstalledDate());
			}
			if(VehiclePositionsViewDataExcelExportDataImpl.INSTALLED_LOCATION.equals(column.getName())){
				this.cells.put(column, record.getInstalledPlace());
			}
			// Checked per record, while the sensor columns' default flag in the export data comes
			// from the first record; a record with the flag off leaves its sensor cells absent, so
			// they read as null.
			if(record.isSensorDataShown()){
				if(VehiclePositionsViewDataExcelExportDataImpl.SENSOR1.equals(column.getName())){
					this.cells.put(column, record.getSensor1());
				}
				if(VehiclePositionsViewDataExcelExportDataImpl.SENSOR2.equals(column.getName())){
					this.cells.put(column, record.getSensor2());
				}
				if(VehiclePositionsViewDataExcelExportDataImpl.SENSOR3.equals(column.getName())){
					this.cells.put(column, record.getSensor3());
				}
				if(VehiclePositionsViewDataExcelExportDataImpl.SENSOR4.equals(column.getName())){
					this.cells.put(column, record.getSensor4());
				}
			}
		}
	}

	/**
	 * Returns null both when the column has no cell and when the stored value is null, so callers
	 * cannot tell the two apart.
	 */
	@Override
	public String getCellValue(ExcelExportableColumn column) {
		if(this.cells.containsKey(column)){
			return this.cells.get(column);
		}
		return null;
	}
}
