/*
 * Runs one SQL query that gathers a trip's exception records and returns them as a list of
 * BriefExceptionData. The journey row is joined with its overspeed, rapid-acceleration,
 * rapid-deceleration and stop rows. getExceptionData fills the trip id and vehicle code into the
 * text template, sets the result as the SQL of the single shared mappingQuery, then compiles and
 * executes it. mapRow turns each result row into a BriefExceptionDataImpl. The constructor must
 * have bound the data source before any query runs.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.BriefExceptionData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class BriefExceptionDataQuery {

	/**
	 * Markers that also appear verbatim inside exceptionQuery; String.replace swaps every
	 * occurrence, so both copies of the vehicle marker change together.
	 */
	private static final String TRIPID = "???___TRIPID___???";
	/**
	 * The vehicle code is appended to "t_veh" to build a table name, so code AB_12 selects
	 * db_gps.t_vehAB_12.
	 */
	private static final String VEHICLECODE = "???___VEHICLECODE___???";

	/**
	 * The trip's exception tables are LEFT joined, so a kind of exception the trip lacks reads null.
	 * Matches multiply: 2 overspeed rows and 3 stop rows give 6 results.
	 */
	private static final String exceptionQuery = "SELECT a.tripid,a.drivername,a.driverid,a.startplace,a.endplace, "
			+ "	b.`FromDate` as OS_fromdate,b.fromtime as OS_fromtime,b.speed as OS_speed,b.duration as OS_duration, "
			+ "	c.`theDate` as RA_fromdate,c.Thetime as RA_fromtime,c.FromSpeed as RA_fromspeed,c.toSpeed as RA_tospeed, "
			+ "	c.thefieldsubject as RA_location, "
			+ "	d.`theDate` as RD_fromdate,d.Thetime as RD_fromtime,d.FromSpeed as RD_fromspeed,d.toSpeed as RD_tospeed, "
			+ "	d.thefieldsubject as RD_location, "
			+ "	e.fromdate as Stop_fromdate,e.fromtime as Stop_fromtime,e.todate as Stop_todate,e.totime as Stop_totime, "
			+ "	e.duration as stop_duration, e.location as stop_location "
			+ "FROM ("
			+ "	SELECT tripid,drivername,driverid,startplace,endplace "
			+ "	  FROM db_gps.t_completedjourney"
			+ "	 WHERE tripid='???___TRIPID___???') a  "
			+ "LEFT OUTER JOIN ("
			+ "	SELECT `FromDate`,fromtime,speed,duration,jcode "
			+ "	 FROM db_gps.t_trip_overspeed) b ON (a.tripid=b.JCode) "
			+ "LEFT OUTER JOIN ("
			+ "	SELECT `theDate`,Thetime,FromSpeed,ToSpeed,jcode, x.thefieldsubject     "
			+ " FROM db_gps.t_trip_ra y "
			+ "	 INNER JOIN ("
			+ "		SELECT TheFieldSubject,TheFieldDataDate,TheFieldDataTime "
			+ "		  FROM db_gps.t_veh???___VEHICLECODE___???) x "
			+ "			ON ( x.TheFieldDataDate=y.theDate and x.TheFieldDataTime=y.thetime) ) c ON (a.tripid=c.jCode) "
			+ "LEFT OUTER JOIN ("
			+ "	SELECT `theDate`,Thetime,FromSpeed,ToSpeed,jcode, q.thefieldsubject "
			+ "	  FROM db_gps.t_trip_rd p "
			+ "	 INNER JOIN ("
			+ "		SELECT TheFieldSubject,TheFieldDataDate,TheFieldDataTime "
			+ "		  FROM db_gps.t_veh???___VEHICLECODE___???) q "
			+ "		   ON ( q.TheFieldDataDate=p.theDate and q.TheFieldDataTime=p.thetime) ) d ON (a.tripid=d.jCode) "
			+ "LEFT OUTER JOIN db_gps.t_trip_stsp e ON (a.tripid=e.JCode)";

	/**
	 * Reads the 25 select-list columns by position in their listed order: 5 journey, 4 overspeed,
	 * 5 acceleration, 5 deceleration and 6 stop. Adding or reordering a column in the SQL shifts
	 * every later argument.
	 */
	private final MappingSqlQuery<BriefExceptionData> mappingQuery = new MappingSqlQuery<BriefExceptionData>() {
		@Override
		protected BriefExceptionData mapRow(ResultSet rs, int rowNum)
				throws SQLException {
			// getString gives null for columns that the outer joins left empty, so those fields of
			// the result may be null.
			return new BriefExceptionDataImpl(rs.getString(1), rs.getString(2),
					rs.getString(3), rs.getString(4), rs.getString(5),
					rs.getString(6), rs.getString(7), rs.getString(8),
					rs.getString(9), rs.getString(10), rs.getString(11),
					rs.getString(12), rs.getString(13), rs.getString(14),
					rs.getString(15), rs.getString(16), rs.getString(17),
					rs.getString(18), rs.getString(19), rs.getString(20),
					rs.getString(21), rs.getString(22), rs.getString(23),
					rs.getString(24), rs.getString(25));

		}
	};

	/**
	 * Binds the data source that every later execute uses.
	 */
	public BriefExceptionDataQuery(final DataSource ds) {
		mappingQuery.setDataSource(ds);
	}

	/**
	 * A null tripId or vehicleCode throws NullPointerException at replace. If no completed journey
	 * has the id, subquery a is empty and the list is empty. For the id O'Neil the SQL gets
	 * O''Neil, and the vehicle code MH-12 AB becomes MH12AB.
	 */
	public List<BriefExceptionData> getExceptionData(String tripId,
			String vehicleCode) {

		// the trip id is escaped for the quoted literal; the vehicle code is
		// part of a table name and is limited to identifier characters
		String query = exceptionQuery.replace(TRIPID,
				tripId.replace("\\", "\\\\").replace("'", "''")).replace(
				VEHICLECODE, vehicleCode.replaceAll("[^A-Za-z0-9_]", ""));

		// The new SQL is set, then compiled, then run; execute takes no parameters because the
		// values are already inside the text.
		mappingQuery.setSql(query);
		mappingQuery.compile();
		return mappingQuery.execute();
	}

}
