/*
 * Fetches, for one driver, rows that pair each debriefing with the journey it followed and the
 * briefing it references, and maps each row to a BothBriefingDebriefingSummaryImpl. Each call
 * fills the placeholder markers in bothQuery, sets that text on the shared MappingSqlQuery, then
 * compiles and executes it without bind parameters. The query object and the two date-clause
 * fields are instance state that every call rewrites.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.BothBriefingDebriefingSummary;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class BothBriefDebriefSummaryDataQuery {

	/**
	 * User type values, compared ignoring case, that switch on group filtering.
	 */
	private static final String CASTROL = "Castrol";
	private static final String BS = "BS";
	/**
	 * Markers are found literally by String.replace, so each must appear verbatim in bothQuery or
	 * its substitution does nothing.
	 */
	private static final String GROUP_NAME = "???___GPNAME___???";
	private static final String DRIVERID = "???___DRIVERID___???";
	/**
	 * These hold the date clauses built for the latest call, and their initial values are
	 * overwritten before use.
	 */
	private String FROMDATE_CLAUSE = "???___FROMDATE_CLAUSE___???";
	private String TODATE_CLAUSE = "???___TODATE_CLAUSE___???";
	private static final String FROMDATE = "???___FROMDATE___???";
	private static final String TODATE = "???___TODATE___???";
	private static final String GROUP_COMPARE = "???___GROUPCOMPARE___???";
	/**
	 * For each debriefing, the innermost select takes the latest end of a journey, by the same
	 * driver and group, on or before the debrief date, plus the highest brief id; the middle
	 * select keeps that end only when DATEDIFF is at most 2. Example: a debrief on day 10 with a
	 * journey end on day 8 gives 2 and is kept; an end on day 7 gives 3, becomes NULL, and the
	 * inner join on enddate drops the row.
	 */
	private static final String bothQuery = "SELECT  a.debriefdate,d.brifdate,b.VehRegNo, b.OwnerName, b.KmTravelled, \t"
			+ "a.trainername ,d.trainername,a.gpscapture,  \t"
			+ "b.TripRating,b.StartPlace,b.EndPlace, b.tripid, \t"
			+ "b.OsCount, b.RaCount, b.RdCount, b.CrCount, b.NDCount, b.OSDuration,  \t"
			+ "a.JRM, a.Remark AS debriefDate,d.remark AS briefRemark \t"
			+ "FROM \t( \t"
			+ "SELECT  debriefId, debriefdate, \t"
			+ "CASE WHEN (DATEDIFF(debriefdate,journeyenddate) <= 2) THEN journeyenddate "
			+ "     ELSE NULL END AS journeyenddate, \t"
			+ "briefIdFromDebriefingTable, \t"
			+ "journeyenddate AS journeyenddateForDebuggingPurpose \t"
			+ "FROM \t( \t"
			+ "SELECT b.debriefId, TIMESTAMP(b.debriefdate) debriefdate, \t"
			+ "\t\tMAX(TIMESTAMP(c.enddate)) journeyenddate, \t"
			+ "\t\tMAX(b.briefid) briefIdFromDebriefingTable    \t "
			+ "FROM db_gps.t_debriefing b         "
			+ " LEFT OUTER JOIN db_gps.t_completedjourney c \t"
			+ "ON  (c.driverid=b.driverid \t\t"
			+ " AND c.enddate<=date(b.debriefdate) \t\t"
			+ " AND c.GPName=b.GPName) \t"
			+ "WHERE b.driverid='???___DRIVERID___???' "
			+ " ???___FROMDATE___??? "
			+ "   ???___TODATE___??? "
			+ " ???___GPNAME___??? "
			+ "       GROUP BY b.debriefId, b.debriefdate \t"
			+ ") _a ) _a1 \t"
			+ "INNER JOIN db_gps.t_debriefing a ON (a.debriefId=_a1.debriefId) \t"
			+ "INNER JOIN db_gps.t_completedjourney b ON (b.driverid=a.driverid \t"
			+ "AND b.enddate=journeyenddate  ???___GROUPCOMPARE___???\t"
			+ ") \t"
			+ "INNER JOIN db_gps.t_briefing d ON(_a1.briefIdFromDebriefingTable= d.briefid AND d.debrifstatus in ('debrifed','debriefed'))";

	/**
	 * Maps by column position, so the 21 indexes must follow the SELECT list order, which is also
	 * the constructor's parameter order (debrief date first, brief date second).
	 */
	private final MappingSqlQuery<BothBriefingDebriefingSummary> mappinqQueryForBothBriefDebrief = new MappingSqlQuery<BothBriefingDebriefingSummary>() {
		
		@Override
		protected BothBriefingDebriefingSummary mapRow(ResultSet rs, int arg1)
				throws SQLException {
			return new BothBriefingDebriefingSummaryImpl(rs.getString(1), 
					rs.getString(2), rs.getString(3), rs.getString(4),rs.getString(5), rs.getString(6), 
					rs.getString(7),rs.getString(8),rs.getString(9), rs.getString(10),rs.getString(11), 
					rs.getString(12),rs.getString(13),rs.getString(14),rs.getString(15),rs.getString(16),
					rs.getString(17),rs.getString(18), rs.getString(19), rs.getString(20), rs.getString(21));
		}
	};

	 public BothBriefDebriefSummaryDataQuery(DataSource ds) {
		mappinqQueryForBothBriefDebrief.setDataSource(ds);
	}

	public List<BothBriefingDebriefingSummary> getBothBriefDebriefSummaryData(String userTypeValue,
			String fromPage, String fromDate, String toDate, String driverId) {
		String query = getSummaryQueryByUserTypeValue(userTypeValue,fromPage,fromDate,toDate,driverId);
		// The SQL must be set before compile, and compile must run before execute.
		mappinqQueryForBothBriefDebrief.setSql(query);
		mappinqQueryForBothBriefDebrief.compile();
		
		List<BothBriefingDebriefingSummary> bothBriefDebriefData = mappinqQueryForBothBriefDebrief.execute();
		return bothBriefDebriefData;
	}

	private String getSummaryQueryByUserTypeValue(String userTypeValue, String fromPage,String fromDate,String toDate, String driverId) {
		
		// Appending 00:00:00 and 23:59:59 makes both bounds cover whole days, and a null date is
		// appended as the text null.
		FROMDATE_CLAUSE = new StringBuilder("AND b.debriefdate>='").append(escapeSqlLiteral(fromDate)).append(" 00:00:00'").toString();
		TODATE_CLAUSE = new StringBuilder("AND b.debriefdate<='").append(escapeSqlLiteral(toDate)).append(" 23:59:59'").toString();
		 // Only the group user types get a GPNAME filter in the inner select and a group match
		 // between journey b and debriefing a in the outer join; all others get empty strings,
		 // which removes both conditions.
		 String GROUP_NAME_REPLACEMENT = isGroupNameAvailable(userTypeValue)?
				new StringBuilder("AND b.GPNAME='").append(userTypeValue).append("'").toString() : "";
		 String GROUP_COMPARISON_REPALCEMENT = isGroupNameAvailable(userTypeValue)?"AND b.GPName=a.GPName":"";
		 
		if (CASTROL.equalsIgnoreCase(userTypeValue)
				|| BS.equalsIgnoreCase(userTypeValue)) {
			
			// A null driverId is still null after escaping, and String.replace then throws
			// NullPointerException.
			return bothQuery.replace(GROUP_NAME,GROUP_NAME_REPLACEMENT)
					.replace(GROUP_COMPARE,GROUP_COMPARISON_REPALCEMENT)
					.replace(DRIVERID,escapeSqlLiteral(driverId))
					.replace(FROMDATE,FROMDATE_CLAUSE)
					.replace(TODATE, TODATE_CLAUSE);
		}

		return bothQuery.replace(GROUP_NAME,GROUP_NAME_REPLACEMENT)
				.replace(GROUP_COMPARE,GROUP_COMPARISON_REPALCEMENT)
				.replace(DRIVERID,escapeSqlLiteral(driverId)) 
				.replace(FROMDATE,FROMDATE_CLAUSE)
				.replace(TODATE, TODATE_CLAUSE);
	}

	/**
	 * A null value gives false.
	 */
	private boolean isGroupNameAvailable(String userTypeValue) {
		return CASTROL.equalsIgnoreCase(userTypeValue)
				|| BS.equalsIgnoreCase(userTypeValue);
	}

	// Escapes a value that is placed inside a single-quoted SQL literal.
	private static String escapeSqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		// Example: it's becomes it''s and a\b becomes a\\b, so embedded quotes and backslashes are
		// read as part of the literal.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

}
