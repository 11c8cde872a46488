/*
 * Builds and runs per-vehicle SQL that lists continuous-driving, night-driving or stop events in a
 * time window, mapping each row to ContinuousDrivingDetailsData. The public method hands off to a
 * private one that asks getContinuousDrivingDetailsDataQuery for the SQL text and the ordered
 * values of its "?" markers. It then sets that SQL on the single mappingQuery field, declares one
 * VARCHAR parameter per value, compiles and executes. The templates carry placeholder tokens
 * swapped by plain string replacement: the vehicle code and table suffix are spliced into table
 * names, while quoted date tokens become "?" markers. The one mappingQuery is configured inside
 * each call, so that state is shared by all calls on an instance.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.ContinuousDrivingDetailsData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Class Containing methods to retrieve List of Data from Database pertaining Continuous Driving
 * 
 * @see MappingSqlQuery
 * @see DataSource
 */
public class ContinuousDrivingDetailsDataQuery {

	/**
	 * Marker tokens like this one never reach the database: each is replaced before the SQL is
	 * set, either by an identifier part or, together with its surrounding quotes, by a "?" marker.
	 */
	private static final String FROM_DATETIME = "???__FROM_DATETIME__???";

	private static final String TO_DATETIME = "???__TO_DATETIME__???";

	private static final String VEHICLE_CODE = "???__VEHICLE_CODE__???";

	private static final String TABLE_NAME_EXTENSION = "???___TABLE_NAME_EXTENSION___???";

	/**
	 * Suffix appended after the vehicle code and "_" to pick the exception table, so vehicle code
	 * V plus this gives table t_vehV_cr.
	 */
	private static final String TABLE_NAME_EXTENSION_CONTINUOUS_DRIVING = "cr";
	private static final String TABLE_NAME_EXTENSION_NIGHT_DRIVING = "nd";

	private static final String FROM_DATE = "???__FROM_DATE__???";
	private static final String TO_DATE = "???__TO_DATE__???";

	/**
	 * Column order of the result: 1 fromdate, 2 fromtime, 3-5 subject and position at the start
	 * (b), 6 todate, 7 totime, 8-10 subject and position at the end (c), 11 distance, 12 duration,
	 * 13 zone of the end point, 14 a constant 0. The LEFT OUTER JOINs keep an event even when no
	 * GPS row matches its start or end time; those columns are then null.
	 */
	private static final String GENERIC_DRIVING_DETAILS_DATA_QUERY = "SELECT  " + " cd.fromdate,cd.fromtime,b.thefieldsubject,b.LatinDec,b.LonginDec,    "
			+ " cd.todate,cd.totime,c.thefieldsubject,c.LatinDec,c.LonginDec,cd.distance,cd.duration,c.ZoneColor,0 " + " FROM \t"
			+ "(SELECT fromdate,fromtime,todate,totime,distance,duration \t"
			// The exception table lives in the db_gpsExceptions schema
			+ " FROM \t" + " " + " db_gpsExceptions.`t_veh" + VEHICLE_CODE + "_" + TABLE_NAME_EXTENSION + "`    "
			+ " WHERE \t \t" + " CONCAT( Fromdate,' ',FromTime ) >='" + FROM_DATETIME + "' \t" + " AND CONCAT( Fromdate,' ',FromTime ) <='" + TO_DATETIME + "' "
			+ "\t\t)cd " + "\tLEFT OUTER JOIN ( " + "\t  SELECT \t\t"
			+ "LatinDec, LonginDec, TheFieldSubject, TheFieldDataDate, TheFieldDataTime,TheFieldDataDateTime " + "\t  FROM \t\t"
			+ "db_gps.`t_veh" + VEHICLE_CODE + "` " + "\t  WHERE \t\t" + " TheFieldDataDate >= '" + FROM_DATE + "' " + "\t  AND \t\t"
			+ " TheFieldDataDate <= '" + TO_DATE + "' " + "\t\t)b " + "\t   ON ( b.TheFieldDataDate = cd.fromdate " + "\t   AND  \t\t" + "    b.TheFieldDataTime = cd.fromtime "
			+ "\t\t   ) " + "\tLEFT OUTER JOIN(\t  SELECT \t\t"
			+ "LatinDec, LonginDec, TheFieldSubject, TheFieldDataDate, TheFieldDataTime, ZoneDesc AS ZoneColor,TheFieldDataDateTime " + "\t\tFROM \t\t"
			+ " db_gps.`t_veh" + VEHICLE_CODE + "` " + "\t\tWHERE \t\t" + " TheFieldDataDate >= '" + FROM_DATE + "' " + "\t\tAND \t\t" + " TheFieldDataDate <= '"
			+ TO_DATE + "' " + "\t\t)c " + "\t\tON ( c.TheFieldDataDate = cd.todate " + "\t\t\t\t\tAND c.TheFieldDataTime = cd.totime )";

	/**
	 * Same 14-column layout as the generic query, so one mapRow serves both, but columns 8 to 11
	 * are constant 0 and column 14 holds the stop location. The GPS join here filters on the full
	 * TheFieldDataDateTime, so it takes the datetime values rather than date-only ones.
	 */
	private static final String STOPS_DETALS_DATA_QUERY = "SELECT  \tst.FromDate, st.FromTime, veh.TheFieldSubject, veh.LatinDec,veh.LonginDec ,st.ToDate ,st.ToTime , \t0 , 0 , 0 , 0, st.Duration, veh.ZoneColor, st.stopReportLocation"

			+ "\tFROM ( "

			+ "\tSELECT \t \t"
			+ "FromDate, FromTime, ToDate, ToTime, Duration,Location as stopReportLocation \tFROM  \t\tdb_gpsExceptions.`t_veh" + VEHICLE_CODE + "_stsp` \tWHERE \t\t"
			+ "CONCAT( Fromdate,' ',FromTime ) >= '" + FROM_DATETIME + "'" + "\tAND CONCAT( Fromdate,' ',FromTime ) <= '" + TO_DATETIME + "'"

			+ "\t)st"

			+ "\tLEFT OUTER JOIN ( "

			+ "\tSELECT \t\t\t"
			+ "TheFieldSubject,  LatinDec, LonginDec, TheFieldDataDate,  TheFieldDataTime,ZoneDesc AS ZoneColor,TheFieldDataDateTime " + "\tFROM \t\t" + "db_gps.`t_veh"
			+ VEHICLE_CODE + "` " + "\tWHERE \t\t" + " TheFieldDataDateTime >= '" + FROM_DATETIME + "' " + "\tAND "

			+ " TheFieldDataDateTime <= '" + TO_DATETIME + "' " + "\t)veh " + "\tON ( veh.TheFieldDataDate = st.Fromdate " + "\tAND veh.TheFieldDataTime = st.FromTime ) "

			+ "\tGROUP BY \t\tCONCAT( Fromdate,' ',FromTime )"

			+ "ORDER BY CONCAT( Fromdate,' ',FromTime )";

	private final MappingSqlQuery<ContinuousDrivingDetailsData> mappingQuery = new MappingSqlQuery<ContinuousDrivingDetailsData>() {

		@Override
		protected ContinuousDrivingDetailsData mapRow(ResultSet rs, int rowNum) throws SQLException {

			// Constructor arguments are not in column order: start and end date, time and subject
			// plus distance and duration come first, then the two coordinate pairs, then zone and
			// column 14.
			return new ContinuousDrivingDetailsDataImpl(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(6), rs.getString(7), rs.getString(8), rs.getString(11),
					rs.getString(12), rs.getString(4), rs.getString(5), rs.getString(9), rs.getString(10), rs.getString(13), rs.getString(14));
		}

	};

	public ContinuousDrivingDetailsDataQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
	}

	/**
	 * Any failure, including a ParseException from a badly formatted date, is printed and rethrown
	 * unchanged, so callers still see it.
	 */
	public List<ContinuousDrivingDetailsData> getContinuousDrivingDetailsData(String vehicleCode, String fromDate, String toDate, String pageType) throws Exception {

		List<ContinuousDrivingDetailsData> result = null;

		try {

			result = extractDetailContinuousDrivingDataUsingMappingQuery(vehicleCode, fromDate, toDate, pageType);

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return result;
	}

	private List<ContinuousDrivingDetailsData> extractDetailContinuousDrivingDataUsingMappingQuery(String vehicleCode, String fromDate, String toDate, String pageType)
			throws DataAccessException, ParseException {

		List<Object> parameters = new ArrayList<Object>();
		String query = getContinuousDrivingDetailsDataQuery(vehicleCode, fromDate, toDate, pageType, parameters);
		List<ContinuousDrivingDetailsData> data;

		// Writes the full SQL text, with its "?" markers, to standard output.
		System.out.println("CD )))-" + query);

		mappingQuery.setSql(query);
		// Declares one VARCHAR per collected value: six for the driving queries, four for Stops.
		for (int i = 0; i < parameters.size(); i++) {
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();

		data = mappingQuery.execute(parameters.toArray());

		return data;
	}

	/**
	 * The SQL of the page type; the values of its "?" marks are added to parameters, in order.
	 */
	private String getContinuousDrivingDetailsDataQuery(String vehicleCode, String fromDate, String toDate, String pageType, List<Object> parameters)
			throws ParseException {

		// A null pageType throws NullPointerException here. The datetimes must parse as yyyy-MM-dd
		// HH:mm:ss; the date-only copies keep just the yyyy-MM-dd part for the TheFieldDataDate
		// filters.
		if (pageType.equalsIgnoreCase("ContinuousDriving")) {

			String toBeReplacedFromDate = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fromDate));
			String toBeReplacedToDate = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(toDate));

			// Order matches the markers top to bottom: the two datetimes for the exception table,
			// then from and to dates for join b, then again for join c.
			Collections.addAll(parameters, fromDate, toDate, toBeReplacedFromDate, toBeReplacedToDate, toBeReplacedFromDate, toBeReplacedToDate);
			// Backticks in the vehicle code are doubled because it sits inside a backtick-quoted
			// table name. Each date token is replaced together with its quotes, so the "?" is not
			// left inside a string literal.
			return GENERIC_DRIVING_DETAILS_DATA_QUERY.replace(VEHICLE_CODE, vehicleCode.replace("`", "``")).replace("'" + FROM_DATETIME + "'", "?").replace("'" + TO_DATETIME + "'", "?")
					.replace(TABLE_NAME_EXTENSION, TABLE_NAME_EXTENSION_CONTINUOUS_DRIVING).replace("'" + FROM_DATE + "'", "?").replace("'" + TO_DATE + "'", "?");
		}

		if (pageType.equalsIgnoreCase("Stops")) {
			// Values are passed through unparsed: the two datetimes filter the stops table, then
			// the same two filter TheFieldDataDateTime in the GPS join.
			Collections.addAll(parameters, fromDate, toDate, fromDate, toDate);
			return STOPS_DETALS_DATA_QUERY.replace(VEHICLE_CODE, vehicleCode.replace("`", "``")).replace("'" + FROM_DATETIME + "'", "?").replace("'" + TO_DATETIME + "'", "?");
		}

		// Every page type other than ContinuousDriving and Stops, matched ignoring case, falls
		// through to the night-driving table suffix.
		String toBeReplacedFromDate = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fromDate));
		String toBeReplacedToDate = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(toDate));

		Collections.addAll(parameters, fromDate, toDate, toBeReplacedFromDate, toBeReplacedToDate, toBeReplacedFromDate, toBeReplacedToDate);
		return GENERIC_DRIVING_DETAILS_DATA_QUERY.replace(VEHICLE_CODE, vehicleCode.replace("`", "``")).replace("'" + FROM_DATETIME + "'", "?").replace("'" + TO_DATETIME + "'", "?")
				.replace(TABLE_NAME_EXTENSION, TABLE_NAME_EXTENSION_NIGHT_DRIVING).replace("'" + FROM_DATE + "'", "?").replace("'" + TO_DATE + "'", "?");
	}
}
