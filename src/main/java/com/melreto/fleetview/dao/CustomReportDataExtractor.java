/*
 * Fills three caller-named temporary tables with per-vehicle report data for a date range, and
 * drops them when asked. extract() creates the tables, looks up which requested vehicle codes
 * exist in t_vehicledetails, then runs three INSERT … SELECT statements for each code against that
 * vehicle's own tables, whose names are built from the code. If any step throws, the tables are
 * dropped and the exception is rethrown; otherwise they stay until close() is called. Every SQL
 * string comes from plain text replacement of marker strings in constant templates.
 */
package com.melreto.fleetview.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.object.MappingSqlQuery;

public final class CustomReportDataExtractor {

	private static final String TEMPORARY_TABLE_1 = "???___TEMPORARYTABLE1___???";
	private static final String TEMPORARY_TABLE_2 = "???___TEMPORARYTABLE2___???";
	private static final String TEMPORARY_TABLE_3 = "???___TEMPORARYTABLE3___???";
	
	private static final String FROM_DATE = "???___FROMDATE___???";
	private static final String TO_DATE = "???___TODATE___???";
	private static final String VEHICLE_CODE = "???___VEHICLECODE___???";
	private static final String VEHICLE_CODE_VALUE = "???___VEHICLECODEVALUE___???";	
	/**
	 * The marker follows "IN", so the vehicleCodeList that replaces it must include its own
	 * parentheses.
	 */
	private static final String VEHICLE_LIST_FETCH =
				"\tSELECT DISTINCT(VehicleCode) "
				+" \t  FROM t_vehicledetails "
				+"\t WHERE VehicleCode IN "+VEHICLE_CODE+" ";
	
	/**
	 * A separate marker used only by the drop template, which lets one template drop all three
	 * tables.
	 */
	private static final String TEMPORARY_TABLE = "___TEMPORARYTABLE___";

	private static final String DROP_TEMPORARY_TABLE =
			"\tDROP TABLE IF EXISTS "+ TEMPORARY_TABLE+" ;";
	
	
	/**
	 * Holds the last known location text and date for each vehicle.
	 */
	private static final String CREATE_TEMPORARY_TABLE_1 =
	"\tCREATE TEMPORARY TABLE "+TEMPORARY_TABLE_1+" ( "
	+"\t\tvehicleId \t\t\tINT(10) NOT NULL, "
	+"\t\tlastLocationDate    DATE NULL, "
	+"\t\tlastLocation\t\tVARCHAR(255) NULL "
	+" "
	+");";		
		
	
	/**
	 * Holds each vehicle's totals for the date range.
	 */
	private static final String CREATE_TEMPORARY_TABLE_2 =
	"\tCREATE TEMPORARY TABLE "+TEMPORARY_TABLE_2+" ( "
	+"\t\tvehicleId \t\t\t\t\tINT(10) NOT NULL, "
	+"\t\toverspeedCount\t\t\t\tINT NULL, "
	+"\t\trapidAccelerationCount\t\tINT NULL, "
	+"\t\trapidDecelerationCount\t\tINT NULL, "
	+"\t\tcontinuousDriving\t\t\tINT NULL, "
	+"\t\tdistanceTravelled\t\t\tDOUBLE NULL, "
	+"\t\tfuelCount\t\t\t\t\tDOUBLE NULL, "
	+"\t\tfuelAverage\t\t\t\t\tDOUBLE NULL, "
	+"\t\tstoppagesCount\t\t\t\tINT NULL, "
	+"\t\trunHours\t\t\t\t\tDOUBLE NULL, "
	+"\t\tisNightDriving\t\t\t\tVARCHAR(10) NULL, "
	+"\t\tdayStopsHours\t\t\t\tDOUBLE NULL"
	+");";		
		

	private static final String CREATE_TEMPORARY_TABLE_3 =
			"\tCREATE TEMPORARY TABLE "+TEMPORARY_TABLE_3+" ( "
			+"\t\tvehicleId \tINT(10) NOT NULL, "
			+"\t\tlatitude    DOUBLE NULL, "
			+"\t\tlongitude\tDOUBLE NULL"
			+" "
			+" );";		
	
	/**
	 * For code 27 this reads db_gpsExceptions.t_veh27_ds and keeps only the newest row on or
	 * before the end date. A vehicle therefore adds at most one row, and none when no row
	 * qualifies.
	 */
	private static final String INSERT_TO_TEMPORARY_TABLE_1 =
	"  INSERT INTO "+TEMPORARY_TABLE_1+"(vehicleId, lastLocationDate,lastLocation) "
	+ "  SELECT VehCode AS vehicleId, TheDate AS lastLocationDate, "
	+ "\t       Location AS lastLocation "
	+ " FROM db_gpsExceptions.t_veh"+VEHICLE_CODE+"_ds "
	+ " WHERE TheDate <='"+TO_DATE+"'"
	+ " \tORDER BY TheDate DESC LIMIT 1";

	/**
	 * Both date bounds are inclusive. Counts, distance, fuel, stops and hours are summed, fuel
	 * average is averaged, and night driving takes the maximum. GROUP BY gives no row for a
	 * vehicle with no data in range.
	 */
	private static final String INSERT_TO_TEMPORARY_TABLE_2 =
	"  INSERT INTO "+TEMPORARY_TABLE_2+"(vehicleId, overSpeedCount, "
	+"\trapidAccelerationCount, rapidDecelerationCount, continuousDriving, "
	+"\tdistanceTravelled, fuelCount, fuelAverage, stoppagesCount, runHours, "
	+"\tisNightDriving, dayStopsHours ) "
	+ "\t\tSELECT  VehCode AS vehicleId, SUM(OSCount) AS overSpeedCount, "
	+ "\t\t\tSUM(RACount) AS rapidAccelerationCount,"
	+ "\t\t\tSUM(RDCount) AS rapidDecelerationCount,"
	+ "\t\t\tSUM(CRCount) AS continuousDriving,"
	+ "\t\t\tSUM(Distance) AS distanceTravelled,"
	+ "\t\t\tSUM(FC) AS fuelCount,"
	+ "\t\t\tAVG(FAVG) AS fuelAverage,"
	+ "\t        SUM(StopCount) AS stoppagesCount,"
	+ "\t\t\tSUM(RDurationinHrs) AS runHours,"
	+ "\t\t\tMAX(ND) AS isNightDriving,"
	+ "\t\t\tSUM(DayStopDurationinHrs) AS dayStopsHours"
	+ "\t\tFROM db_gpsExceptions.t_veh"+VEHICLE_CODE+"_ds"
	+ "\t\tWHERE TheDate <='"+TO_DATE+"'"
	+ "\t\t  AND TheDate >='"+FROM_DATE+"' "
	+ "\tGROUP BY VehCode ";
	
	/**
	 * Takes the latest position on or before the end date, ordered by date and then by time within
	 * the date. vehicleId is written as the code literal rather than read from the source table.
	 */
	private static final String INSERT_TO_TEMPORARY_TABLE_3 =
	"  INSERT INTO "+TEMPORARY_TABLE_3+"(vehicleId, latitude, longitude)  "
	+ " SELECT "+VEHICLE_CODE_VALUE+" AS vehicleId, "
	+ "          LatinDec AS latitude, LonginDec AS longitude "
	+ "  FROM db_gps.t_veh"+VEHICLE_CODE+" "
	+ " WHERE TheFieldDataDate <= '"+TO_DATE+"' "
	+ "  ORDER BY TheFieldDataDate DESC, TheFieldDataTime DESC LIMIT 1 "
	
	;
	/**
	 * Maps each row of the vehicle-list query to its first column as a string.
	 */
	private final MappingSqlQuery<String> vehicleCodesExtractorQuery
	= new MappingSqlQuery<String>() {
		
		@Override
		protected String mapRow(ResultSet rs, int rowNum) throws SQLException {
			return rs.getString(1);
		}
	};	

	/**
	 * Built on the same data source as the vehicle lookup; it runs every create, insert and drop.
	 */
	private final JdbcTemplate template;
	
	private final String temporaryTable3Name;
	private final String temporaryTable1Name;
	private final String temporaryTable2Name;
	private final String fromDate;
	private final String toDate;
	private final String vehicleCodeList;
	private final DataSource dataSource;
	
	
	public CustomReportDataExtractor(DataSource dataSource,String userTypeValue, String vehicleCodeList, 
			String temporaryTable1Name, String temporaryTable2Name, String temporaryTable3Name,
			String fromDate, String toDate){
		
		this.dataSource = dataSource;
		this.vehicleCodeList = vehicleCodeList;
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.template = new JdbcTemplate(dataSource);
		this.temporaryTable1Name = temporaryTable1Name;
		this.temporaryTable2Name = temporaryTable2Name;
		this.temporaryTable3Name = temporaryTable3Name;
		
	}
	
	/**
	 * The tables must be created before the per-vehicle inserts run.
	 */
	public void extract() throws Exception {
		try{
			
			template.update(getTemporaryTable1CreateQuery());
						
			template.update(getTemporaryTable2CreateQuery());
			
			template.update(getTemporaryTable3CreateQuery());

			// The vehicle-list SQL is rebuilt from vehicleCodeList on every call, then compiled
			// and executed.
			vehicleCodesExtractorQuery.setDataSource(dataSource);
			vehicleCodesExtractorQuery.setSql(getVehicleCodesExtractionQuery());
			vehicleCodesExtractorQuery.compile();

			List<String> vehicleCodes = vehicleCodesExtractorQuery.execute();
			
			// Three statements run per vehicle, so n codes issue 3n inserts. An empty list leaves
			// the tables created but empty.
			for(int i =0;i<vehicleCodes.size();i++){
				template.update(insertIntoTable1DataQuery(vehicleCodes.get(i)));
				template.update(insertIntoTable2DataQuery(vehicleCodes.get(i)));
				template.update(insertIntoTable3DataQuery(vehicleCodes.get(i)));
			}
			
		}catch(Exception e){
			// Drops the tables so a failed run leaves none behind, then rethrows. If a drop
			// throws, that exception propagates instead of the original one.
			e.printStackTrace();
			close();
			throw e;
		}
		
	}

	/**
	 * The code fills both the source table name suffix and the vehicleId value.
	 */
	private String insertIntoTable3DataQuery(String vehicleCode) {
		String query = INSERT_TO_TEMPORARY_TABLE_3.replace(TEMPORARY_TABLE_3, temporaryTable3Name)
				.replace(VEHICLE_CODE_VALUE, vehicleCode)
				.replace(VEHICLE_CODE, vehicleCode)
				.replace(TO_DATE, toDate);	
		return query;
	}

	/**
	 * Fills the vehicle code, both date bounds and the table name.
	 */
	private String insertIntoTable2DataQuery(String vehicleCode) {
		String query = INSERT_TO_TEMPORARY_TABLE_2.replace(VEHICLE_CODE, vehicleCode)
				.replace(TO_DATE, toDate)
				.replace(FROM_DATE, fromDate)
				.replace(TEMPORARY_TABLE_2, temporaryTable2Name);	
		return query;
	}

	/**
	 * Fills the vehicle code, the end date and the table name; the start date plays no part here.
	 */
	private String insertIntoTable1DataQuery(String vehicleCode) {
		String query = INSERT_TO_TEMPORARY_TABLE_1.replace(VEHICLE_CODE, vehicleCode)
				.replace(TO_DATE, toDate)
				.replace(TEMPORARY_TABLE_1, temporaryTable1Name);	

		return query;
	}

	/**
	 * Each drop uses IF EXISTS, so this also succeeds when some tables were never created.
	 */
	public void close() throws Exception{
		template.update(getTemporaryTable1DropQuery());
		
		template.update(getTemporaryTable2DropQuery());

		template.update(getTemporaryTable3DropQuery());
		
	}
	
	/**
	 * Substitutes the caller's vehicle list into the distinct-code lookup.
	 */
	private String getVehicleCodesExtractionQuery() {
		String query = VEHICLE_LIST_FETCH.replace(VEHICLE_CODE, vehicleCodeList);	
		return query;
	}

	private String getTemporaryTable3DropQuery() {
		String query = DROP_TEMPORARY_TABLE.replace(TEMPORARY_TABLE, temporaryTable3Name);

		return query;
	}

	private String getTemporaryTable2DropQuery() {
		String query = DROP_TEMPORARY_TABLE.replace(TEMPORARY_TABLE, temporaryTable2Name);

		return query;
	}

	private String getTemporaryTable1DropQuery() {
		String query = DROP_TEMPORARY_TABLE.replace(TEMPORARY_TABLE, temporaryTable1Name);

		return query;
	}

	private String getTemporaryTable1CreateQuery() {
		String query  = CREATE_TEMPORARY_TABLE_1.replace(TEMPORARY_TABLE_1, temporaryTable1Name);					
		return query;
	}
	
	private String getTemporaryTable2CreateQuery() {
		String query  = CREATE_TEMPORARY_TABLE_2.replace(TEMPORARY_TABLE_2, temporaryTable2Name);					
		return query;
	}	
	
	private String getTemporaryTable3CreateQuery() {
		String query  = CREATE_TEMPORARY_TABLE_3.replace(TEMPORARY_TABLE_3, temporaryTable3Name);					
		return query;
	}	
}
