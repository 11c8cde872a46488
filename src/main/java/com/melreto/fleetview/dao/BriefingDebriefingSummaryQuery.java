/*
 * Builds and runs a per-driver report that pairs each briefing or debriefing in a date range with
 * the completed journey nearest to it, returning one summary per matched pair.
 * getBriefOrDebriefSummaryData picks a SQL template by page and fills its placeholder tokens
 * through getSummaryQueryByUserTypeValue. It then sets, compiles and executes the single shared
 * MappingSqlQuery, whose mapRow turns each row into a summary. The constructor declares the three
 * bind parameters that every filled template expects.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.BriefingDebriefingSummary;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class BriefingDebriefingSummaryQuery {
	
	private static final String BRIEF = "brif";
	
	private static final String DEBRIEF = "debrif";
	
	private static final String CASTROL = "Castrol";
	
	private static final String BS = "BS";
	
	/**
	 * The placeholder tokens below are replaced as text before compilation. The two group tokens
	 * become a group-name filter or nothing, and the other three become "?" markers.
	 */
	private static final String GROUP_NAME_CLAUSE = "???___GPNAME___???";
	
	private static final String GROUPNAME_COMPARISON_CLAUSE = "???___GPNAMECOMPARE___???";
	
	private static final String DRIVERID = "???___DRIVERID___???";
	
	private static final String FROMDATE = "???___FROMDATE___???";
	
	private static final String TODATE = "???___TODATE___???";
	
	/**
	 * For each briefing of the driver between fromDate 00:00:00 and toDate 23:59:59, the inner
	 * select finds the earliest journey starting on or after the briefing's date. That journey is
	 * kept only if it starts within two days. For example, a briefing on the 10th whose first
	 * journey is on the 13th gives DATEDIFF 3, so the date is NULL and the inner join on startdate
	 * drops that briefing.
	 */
	private static final String briefingQuery =
			"SELECT  "
			+ "a.brifdate,"
			+ "a.trainername, "
			+ "  b.VehRegNo, b.OwnerName, b.KmTravelled, "
			+ "  a.gpsdata, "
			+ "  b.TripRating, b.StartPlace, b.EndPlace, b.tripid, "
			+ " b.OsCount, b.RaCount, b.RdCount, b.CrCount, b.NDCount, b.OSDuration, "
			+ " a.JRM, a.Remark " + " FROM " + " ( "
			+ "  SELECT  " 
			+ "briefId, briefdate, " 
			+ " CASE WHEN (DATEDIFF(journeystartdate,briefdate) <= 2) THEN journeystartdate  "
			+ " ELSE NULL END AS journeystartdate " + " FROM " + " ( "
			+ " SELECT b.briefId, TIMESTAMP(b.brifdate) briefdate, "
			+ "        MIN(TIMESTAMP(c.startdate)) journeystartdate " + " \t FROM db_gps.t_briefing b "
			+ "       LEFT OUTER JOIN db_gps.t_completedjourney c " + " ON  (c.driverid=b.driverid " + " \t AND c.startdate>=date(b.brifdate) "
			+ " \t AND c.GPName=b.GPName) " + " WHERE b.driverid=" + DRIVERID + " "
			+ "   AND b.brifdate>=CONCAT(" + FROMDATE + ", ' 00:00:00') " + "   AND b.brifdate<=CONCAT(" + TODATE + ", ' 23:59:59')"
			+ GROUP_NAME_CLAUSE + "        GROUP BY b.briefId, b.brifdate " + " ) _a " + " ) _a1 "
			+ " INNER JOIN db_gps.t_briefing a ON (a.briefid=_a1.briefId) "
			+ " INNER JOIN db_gps.t_completedjourney b ON (b.driverid=a.driverid " + " \tAND b.startdate=journeystartdate " + GROUPNAME_COMPARISON_CLAUSE + "  )";
	
	/**
	 * Mirrors the briefing query but takes the latest journey ending on or before the debriefing
	 * date, kept only if it ended at most two days earlier. The debugging column exists only in
	 * the derived table, so both queries return the same 18 columns.
	 */
	private static final String debriefingQuery = 
			"SELECT  "
			+ " a.debriefdate, "
			+ "a.trainername , "
			+ "b.VehRegNo, b.OwnerName, b.KmTravelled, "
			+ "\ta.gpscapture, "
			+ "   b.TripRating, b.StartPlace, b.EndPlace, b.tripid, "
			+ "   b.OsCount, b.RaCount, b.RdCount, b.CrCount, b.NDCount, b.OSDuration, "
			+ "\ta.JRM, a.Remark " + "FROM " 
			+ "( " + "\tSELECT  debriefId, debriefdate, "
			+ "\tCASE WHEN (DATEDIFF(debriefdate,journeyenddate) <= 2) THEN journeyenddate "
			+ "\t     ELSE NULL END AS journeyenddate, " + "\tjourneyenddate AS journeyenddateForDebuggingPurpose "
			+ "\tFROM " + "\t( "
			+ "\t\tSELECT b.debriefId, TIMESTAMP(b.debriefdate) debriefdate, "
			+ "\t\t       MAX(TIMESTAMP(c.enddate)) journeyenddate " + "\t   \t FROM db_gps.t_debriefing b "
			+ " \t        LEFT OUTER JOIN db_gps.t_completedjourney c " + "\t\tON  (c.driverid=b.driverid "
			+ "\t\t\t AND c.enddate<=date(b.debriefdate) " + "\t\t\t AND c.GPName=b.GPName) "
			+ "\t\tWHERE b.driverid=" + DRIVERID + " " + " " + "\t\t  AND b.debriefdate>=CONCAT(" + FROMDATE + ", ' 00:00:00') "
			+ "\t\t  AND b.debriefdate<=CONCAT(" + TODATE + ", ' 23:59:59') " + GROUP_NAME_CLAUSE + "    " + "\t        GROUP BY b.debriefId, b.debriefdate "
			+ "\t) _a " + ") _a1 " + "\tINNER JOIN db_gps.t_debriefing a ON (a.debriefId=_a1.debriefId) "
			+ "\tINNER JOIN db_gps.t_completedjourney b ON (b.driverid=a.driverid "
			+ "\t\tAND b.enddate=journeyenddate  " + GROUPNAME_COMPARISON_CLAUSE + "\t\t)";
	
	/**
	 * Field initializers run before this body, so the query object already exists here. The
	 * parameter order matches the token order in both templates: DRIVERID, then FROMDATE, then
	 * TODATE.
	 */
	public BriefingDebriefingSummaryQuery(final DataSource ds) {
		mappingQueryForBriefOrDebrief.setDataSource(ds);
		// driver id, from date, to date - bound in that order
		mappingQueryForBriefOrDebrief.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQueryForBriefOrDebrief.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQueryForBriefOrDebrief.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	private final MappingSqlQuery<BriefingDebriefingSummary> mappingQueryForBriefOrDebrief = new MappingSqlQuery<BriefingDebriefingSummary>() {
		@Override
		protected BriefingDebriefingSummary mapRow(final ResultSet rs, final int rowNum) throws SQLException {
			// Columns are read by position, all as strings, in the SELECT order shared by both
			// queries. That order is date, trainer, vehicle, owner, distance, GPS field, rating,
			// start place, end place, trip id, five counts, OS duration, JRM and remark.
			return new BriefingDebriefingSummaryImpl(
											rs.getString(1), 
											rs.getString(2), 
											rs.getString(3), 
											rs.getString(4), 
											rs.getString(5), 
											rs.getString(6),
											rs.getString(7), 
											rs.getString(8), 
											rs.getString(9), 
											rs.getString(10), 
											rs.getString(11), 
											rs.getString(12), 
											rs.getString(13), 
											rs.getString(14), 
											rs.getString(15), 
											rs.getString(16),
											rs.getString(17), 
											rs.getString(18));
		}
	};
	
	public List<BriefingDebriefingSummary> getBriefOrDebriefSummaryData(final String userTypeValue, final String fromPage
			, final String fromDate, final String toDate, final String driverId) {
		// A fromPage other than brif or debrif (case-insensitive) yields null SQL here.
		String query = getSummaryQueryByUserTypeValue(userTypeValue, fromPage);
		// setSql and compile must come before execute. The same object serves every call and keeps
		// the SQL set by the latest one.
		mappingQueryForBriefOrDebrief.setSql(query);
		mappingQueryForBriefOrDebrief.compile();
		// Values bind in the declared order: driverId, fromDate, toDate. The SQL appends a time of
		// day to each date string, so the dates must be text the database can compare in that
		// form.
		List<BriefingDebriefingSummary> briefOrDebriefData = mappingQueryForBriefOrDebrief
				.execute(new Object[] { driverId, fromDate, toDate });
		return briefOrDebriefData;
	}
	
	private String getSummaryQueryByUserTypeValue(final String userTypeValue, final String fromPage) {
		// For Castrol or BS the value itself becomes a quoted literal, so "Castrol" gives AND
		// b.GPNAME='Castrol' and limits briefings to that group. Any other value gives an empty
		// string.
		String GROUPNAME_REPLACEMENT = this.isGroupNameAvailable(userTypeValue) ? new StringBuilder("AND b.GPNAME='")
				.append(userTypeValue).append("' ").toString() : "";
		// Adds a same-group condition to the final journey join only for Castrol or BS.
		String GROUP_COMPARISON = this.isGroupNameAvailable(userTypeValue) ? "AND b.GPName=a.GPName " : "";
		// Outside Castrol and BS, both group tokens become empty strings, so the query filters by
		// driver and dates alone.
		if (!CASTROL.equalsIgnoreCase(userTypeValue) && !BS.equalsIgnoreCase(userTypeValue)) {
			if (BRIEF.equalsIgnoreCase(fromPage)) {
				return briefingQuery.replace(DRIVERID, "?").replace(FROMDATE, "?").replace(TODATE, "?")
						.replace(GROUP_NAME_CLAUSE, GROUPNAME_REPLACEMENT)
						.replace(GROUPNAME_COMPARISON_CLAUSE, GROUP_COMPARISON);
			} else if(DEBRIEF.equalsIgnoreCase(fromPage)) {
				return debriefingQuery.replace(DRIVERID, "?").replace(FROMDATE, "?").replace(TODATE, "?")
						.replace(GROUP_NAME_CLAUSE, GROUPNAME_REPLACEMENT)
						.replace(GROUPNAME_COMPARISON_CLAUSE, GROUP_COMPARISON);
			}
		} else {
			// Here the group tokens are filled before the "?" markers. The tokens are distinct, so
			// the resulting SQL does not depend on this order.
			if (BRIEF.equalsIgnoreCase(fromPage)) {
				return briefingQuery.replace(GROUP_NAME_CLAUSE, GROUPNAME_REPLACEMENT).replace(
						GROUPNAME_COMPARISON_CLAUSE, GROUP_COMPARISON).replace(DRIVERID, "?").replace(FROMDATE, "?")
						.replace(TODATE, "?");
			} else if (DEBRIEF.equalsIgnoreCase(fromPage)) {
				return debriefingQuery.replace(GROUP_NAME_CLAUSE, GROUPNAME_REPLACEMENT).replace(
						GROUPNAME_COMPARISON_CLAUSE, GROUP_COMPARISON).replace(DRIVERID, "?").replace(FROMDATE,
						"?").replace(TODATE, "?");
			}
		}
		// Reached when fromPage is neither brif nor debrif.
		return null;
	}
	
	/**
	 * Method returns true if the User Type Value is either Castrol or BS.
	 * Otherwise false.
	 * 
	 */
	private boolean isGroupNameAvailable(final String userTypeValue) {
		return (CASTROL.equalsIgnoreCase(userTypeValue) || BS.equalsIgnoreCase(userTypeValue));
	}

}
