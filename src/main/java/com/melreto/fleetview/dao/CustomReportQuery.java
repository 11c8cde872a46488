/*
 * Builds the custom fleet report. One query lists the chosen vehicles with their data-blocked and
 * fuel flags. For each vehicle row, three more queries on that vehicle's own tables fetch its last
 * location, a summary over the date range and its latest coordinates, and the results are combined
 * into a CustomReportDataImpl. The SQL templates hold marker tokens that string replacement turns
 * into "?" bind marks or into a quoted per-vehicle table name.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.CustomReportData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public final class CustomReportQuery {
    	
	/**
	 * The markers appear only in the templates below, and every builder replaces them before any
	 * SQL runs. A marker that sits inside quotes is replaced together with its quotes, so the
	 * quoted from-date marker becomes a bare ?.
	 */
	private static final String VEHICLE_LIST = "???___VEHICLELIST___???";
	
	private static final String VEHICLE_CODE = "???___VEHICLECODE___???";
	
	private static final String FROM_DATE = "???___FROM_DATE___???";
	
	private static final String TO_DATE = "???___TO_DATE___???";
	
	private static final String USER_TYPE_VALUE = "???___USERTYPEVALUE___???";
	
	/**
	 * COUNT(*) with no GROUP BY always yields one row, and ON (1=1) attaches that single message
	 * count to every vehicle, so isDataBlocked is the same on all rows. The two dates come back as
	 * columns 6 and 7 so that mapRow can pass them to the per-vehicle queries.
	 */
	private static final String QUERY = 
"SELECT   "+
"\ta.vehicleId, a.vehicleRegistrationNumber,a.OwnerName, "+
"\tCASE WHEN b.blockageCount IS NULL THEN 'false'"+
"\t     WHEN b.blockageCount > 0  THEN 'true'"+
"\t     ELSE 'false' END AS isDataBlocked,"+
"\tCASE WHEN unitDescription = 'FUELFLOW' THEN 'true'"+
"\t     ELSE 'false' END AS isFuelDataAvailable,"+
"    '"+FROM_DATE+"' AS myInputFromDate,"+
"   '"+TO_DATE+"' AS myInputToDate"+
"  FROM ("+
"\t\tSELECT VehicleCode AS vehicleId,"+
"               VehicleRegNumber AS vehicleRegistrationNumber,"+
"\t\t       Description AS unitDescription, OwnerName \t"+ 
" \t  FROM db_gps.t_vehicledetails"+
"\t\t WHERE VehicleCode IN "+VEHICLE_LIST+
"\t) a LEFT OUTER JOIN "+
"\t( "+
"\tSELECT COUNT(*) AS blockageCount"+
"\t\t  FROM db_gps.t_usermessage"+
"\t\t WHERE UserTypeValue = '"+USER_TYPE_VALUE+"'"+
"\t\t  AND MessageId IN (4,5)"+
"\t) b ON (1=1) ORDER BY a.vehicleRegistrationNumber ASC";
	
	private static final String LAST_LOCATION_QUERY = 
"SELECT VehCode AS vehicleId, TheDate AS lastLocationDate, "+
"\t       Location AS lastLocation"+
"  FROM db_gpsExceptions.t_veh"+VEHICLE_CODE+"_ds "+
" WHERE TheDate <='"+TO_DATE+"' ORDER BY TheDate DESC LIMIT 1";
	
	/**
	 * Grouping by vehicle gives one row, or none when no day falls in the range. mapRow reads this
	 * column order by index, from 2 to 12.
	 */
	private static final String DS_COUNT_QUERY =
"SELECT  VehCode AS vehicleId, "+	
"     SUM(OSCount) AS overSpeedCount,"+
"      SUM(RACount) AS rapidAccelerationCount,"+
"\t  SUM(RDCount) AS rapidDecelerationCount,"+
"\t  SUM(CRCount) AS continuousDriving,"+
"\t  SUM(Distance) AS distanceTravelled,"+
"\t  SUM(FC) AS fuelCount,"+
"\t  AVG(FAVG) AS fuelAverage,"+
"\t  SUM(StopCount) AS stoppagesCount,"+
"\t  SUM(RDurationinHrs) AS runHours,"+
"\t  MAX(ND) AS isNightDriving,"+
"\t  SUM(DayStopDurationinHrs) AS dayStopsHours"+
" FROM db_gpsExceptions.t_veh"+VEHICLE_CODE+"_ds"+
" WHERE TheDate <='"+TO_DATE+"' "+
"  AND TheDate >='"+FROM_DATE+"'"+
" GROUP BY VehCode ";
	
	/**
	 * Rows are ordered by date and then by time, so the result is the newest raw position on or
	 * before the end date, even if it lies before the range.
	 */
	private static final String LOCATION_DETAILS_QUERY =
"SELECT "+VEHICLE_CODE+" AS vehicleId,"+
"           LatinDec AS latitude, LonginDec AS longitude"+
"   FROM db_gps.t_veh"+VEHICLE_CODE+" "+
" WHERE TheFieldDataDate <= '"+TO_DATE+"' "+
"  ORDER BY TheFieldDataDate DESC, TheFieldDataTime DESC LIMIT 1 ";
	
	
	private final DataSource ds;

	/**
	 * Runs one helper query on its own SQL with the values of its "?" marks, in order, and copies
	 * its first row, by 1-based column position, before the ResultSet closes. Without a row (no
	 * data of the vehicle up to or in the range) every column is null, which CustomReportDataImpl
	 * shows as 0 or blank; 13 places cover the widest helper query, the 12 columns of DS_COUNT_QUERY.
	 */
	private String[] firstRow(String sql, Object... parameters) {
		MappingSqlQuery<String[]> query = new MappingSqlQuery<String[]>(ds, sql) {
			@Override protected String[] mapRow(ResultSet rs, int rowCounter) throws SQLException {
				// Column 0 stays null so that row[i] matches rs.getString(i). For DS_COUNT_QUERY
				// this gives 13 places, with day-stop hours at index 12.
				String[] row = new String[rs.getMetaData().getColumnCount() + 1];
				for (int i = 1; i < row.length; i++) {
					row[i] = rs.getString(i);
				}
				return row;
			}
		};
		// Declares one VARCHAR parameter for each value, in the order the values are passed, so
		// dates and vehicle codes are all bound as text.
		for (int i = 0; i < parameters.length; i++) {
			query.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		List<String[]> rows = query.execute(parameters);
		return rows.isEmpty() ? new String[13] : rows.get(0);
	}

	/**
	 * Each vehicle row runs the three helper queries below before the row is built. A report on n
	 * vehicles therefore runs 3n + 1 queries, for example 31 queries for 10 vehicles.
	 */
	private final MappingSqlQuery<CustomReportData> mappingQuery = new MappingSqlQuery<CustomReportData>() {

		@Override protected CustomReportData mapRow(ResultSet rs, int rowCounter) throws SQLException {	
		
			String[] lastLocationInformation=getLastLocation(rs.getString(1), rs.getString(6), rs.getString(7));	
			
			String[] dailySummaryInformation =getDailySummaryInformation(rs.getString(1), rs.getString(6), rs.getString(7));
			
			String[] locationDetails =getRowLocationDetails(rs.getString(1), rs.getString(6), rs.getString(7));
			
			// Column 5 is isFuelDataAvailable and column 4 is isDataBlocked, passed in the
			// constructor's order. Boolean.parseBoolean gives false for anything except "true",
			// including a null column.
			return new CustomReportDataImpl(rs.getString(1),rs.getString(2),rs.getString(3),
					                        lastLocationInformation[2],
					                        lastLocationInformation[3],
					                        dailySummaryInformation[2],
					                        dailySummaryInformation[3], 
					                        dailySummaryInformation[4],
					                        dailySummaryInformation[5],
					                        dailySummaryInformation[6],
					                        dailySummaryInformation[7],
					                        dailySummaryInformation[8],
					                        dailySummaryInformation[9],
					                        dailySummaryInformation[10],
					                        dailySummaryInformation[11],
					                        dailySummaryInformation[12],
					                        locationDetails[2],
					                        locationDetails[3],
					                        Boolean.parseBoolean(rs.getString(5)), Boolean.parseBoolean(rs.getString(4)));

		}

		private String[] getLastLocation(String vehicleCode, String fromDate,String toDate) {
			return firstRow(getLastLocationQuery(vehicleCode,fromDate, toDate), toDate);
		}
		
		private String[] getDailySummaryInformation(String vehicleCode, String fromDate,String toDate) {
			// In DS_COUNT_QUERY the "TheDate <= ?" mark comes before "TheDate >= ?", so the end
			// date is bound first. Swapping the two values would ask for days on or before the
			// from date and on or after the to date, which matches nothing when from is earlier
			// than to.
			return firstRow(getQueryForDailySummary(vehicleCode,fromDate, toDate), toDate, fromDate);
		}
		
		private String[] getRowLocationDetails(String vehicleCode, String fromDate,String toDate) {
			// The ? marks appear as the selected vehicle code first and then the end date, so the
			// values are bound in that order.
			return firstRow(getRowLocationDetailsQuery(vehicleCode,fromDate, toDate), vehicleCode, toDate);
		}

		private String getLastLocationQuery(String vehicleCode, String fromDate,String toDate) {
			// A table name cannot be a bind parameter, so the vehicle code goes into a
			// backtick-quoted identifier with each backtick doubled. For example, code 1234 gives
			// db_gpsExceptions.`t_veh1234_ds`.
			String query =LAST_LOCATION_QUERY.replace("t_veh"+VEHICLE_CODE+"_ds", "`t_veh"+vehicleCode.replace("`", "``")+"_ds`");
			query=query.replace(FROM_DATE, fromDate);
			query=query.replace("'"+TO_DATE+"'", "?");
			return query;
		}
		
		private String getQueryForDailySummary(String vehicleCode, String fromDate, String toDate) {
			String query =DS_COUNT_QUERY.replace("t_veh"+VEHICLE_CODE+"_ds", "`t_veh"+vehicleCode.replace("`", "``")+"_ds`");
			query=query.replace("'"+FROM_DATE+"'", "?");
			query=query.replace("'"+TO_DATE+"'", "?");
			return query;
		}
		

		private String getRowLocationDetailsQuery(String vehicleCode, String fromDate, String toDate) {
			// This replacement must run before the general vehicle-code replacement on the next
			// line. Otherwise the marker inside the table name would also become ? and produce
			// t_veh?.
			String query = LOCATION_DETAILS_QUERY.replace("t_veh"+VEHICLE_CODE, "`t_veh"+vehicleCode.replace("`", "``")+"`");
			query=query.replace(VEHICLE_CODE, "?");
			query=query.replace(FROM_DATE, fromDate);
			query=query.replace("'"+TO_DATE+"'", "?");
			return query;
		}
	};
	
	

	/**
	 * mappingQuery is created without a DataSource, so it receives one here. The same DataSource
	 * is kept for firstRow.
	 */
	public CustomReportQuery(DataSource ds) {
		this.ds = ds;
		mappingQuery.setDataSource(ds);
	}
	
	/**
	 * Prints the stack trace and then rethrows the same exception, so callers still see the
	 * original failure.
	 */
	public List<CustomReportData> getCustomReportData(String vehicleCodeList,String userTypeValue,
			String userSessionId,String fromDate, String toDate) throws Exception {
		try {
			return extractCustomReportDataUsingMappingQuery(vehicleCodeList, userTypeValue, userSessionId, fromDate, toDate);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;			 			
		}
	}

	private List<CustomReportData> extractCustomReportDataUsingMappingQuery(String vehicleCodeList,
			String userTypeValue, String userSessionId,String fromDate, String toDate)
			throws DataAccessException {
		String customReportDataQuery=getCustomReportDataQuery(vehicleCodeList,userTypeValue,userSessionId,fromDate, toDate);
		List<Object> parameters = new ArrayList<Object>();
		// Values are added in the order their ? marks appear in QUERY: the two dates in the select
		// list, then the vehicle codes in the IN list, then the user type value in the message
		// subquery.
		Collections.addAll(parameters, fromDate, toDate);
		Collections.addAll(parameters, SqlValueList.values(vehicleCodeList));
		parameters.add(userTypeValue);
		mappingQuery.setSql(customReportDataQuery);
		for (int i = 0; i < parameters.size(); i++) {
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();
		return mappingQuery.execute(parameters.toArray());
	}

	private String getCustomReportDataQuery(String vehicleCodeList,String userTypeValue, String userSessionId,
	                                        String myInputFromDate, String myInputToDate) {
		// The IN-list marker becomes the marks that SqlValueList builds from vehicleCodeList.
		// Their count has to match the values that SqlValueList.values adds to the parameter list.
		String query = QUERY.replace(VEHICLE_LIST, SqlValueList.marks(vehicleCodeList));
		query=query.replace("'"+FROM_DATE+"'", "?");
		query=query.replace("'"+TO_DATE+"'", "?");
		query=query.replace("'"+USER_TYPE_VALUE+"'", "?");
		return query;
	}

	
}
