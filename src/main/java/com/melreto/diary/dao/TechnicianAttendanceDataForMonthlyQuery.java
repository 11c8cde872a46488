/*
 * Counts attended days per technician within an optional date range, split into non-holiday and
 * holiday days. The SQL left-joins the tech list to a grouped subquery over attendance rows marked
 * present. Technicians with no matching rows still appear, and their counts become 0 through CASE.
 * The constructor puts two optional date clauses in place of the marker tokens, declares four
 * VARCHAR parameters and compiles. getTechnicianAttendanceDataForMonthly passes each date twice,
 * turning blank dates into null to drop that bound. Each row becomes a
 * TechnicianAttendanceDataForMonthlyImpl holding the name, both counts and their sum.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.TechnicianAttendanceDataForMonthly;
import com.melreto.diary.view.TechnicianAttendanceDataForMonthlyImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Mapping query for TechnicianAttendanceDataForMonthly
 */
public final class TechnicianAttendanceDataForMonthlyQuery {
	
	private static final String FROM_DATE_FOR_MONTHLY_REPLACEMENT = "???__FROMDATE__???";
	private static final String TO_DATE_FOR_MONTHLY_REPLACEMENT = "???__TODATE__???";

	/**
	 * The date clauses sit inside the subquery, so they limit which attendance rows are counted,
	 * not which technicians are listed. A Holiday value other than 'No' or 'Yes' adds to neither
	 * sum.
	 */
	private static final String TECHNICIAN_ATTENDANCE_DATA_FOR_MONTHLY_QUERY = 
		 "SELECT " +
		 "		a.TechName,"+
		 
		 "		CASE WHEN b.Present IS NULL" +
		 "	THEN 0 " +
		 "		 ELSE b.Present END AS Present,"+
		 "		CASE WHEN b.HolidayPresent IS NULL THEN 0 " +
		 "		 ELSE b.HolidayPresent END AS HolidayPresent"+
		 "	 FROM "+
		 "	db_CustomerComplaints.t_techlist a"+
		 "		 LEFT OUTER JOIN"+
		 "		("+
		 "		SELECT"+
		 "			TechName, "+
		 "	SUM(CASE WHEN Holiday='No'   "+
		 "			  THEN 1 ELSE 0"+
		 "				END) AS Present,"+
		 "		SUM(CASE WHEN Holiday='Yes'"+
		 "				  THEN 1 ELSE 0"+
		 "				END) AS HolidayPresent "+
		 "	FROM db_CustomerComplaints.t_techattendance WHERE Present='Yes' "+
		 FROM_DATE_FOR_MONTHLY_REPLACEMENT+
		 TO_DATE_FOR_MONTHLY_REPLACEMENT+
		 " GROUP BY TechName) b ON (a.TechName=b.TechName)"+
		 "		ORDER BY a.TechName ASC";

	private final MappingSqlQuery<TechnicianAttendanceDataForMonthly> mappingQuery = new MappingSqlQuery<TechnicianAttendanceDataForMonthly>() {
		protected TechnicianAttendanceDataForMonthly mapRow(ResultSet rs,
				int rowNumber) throws SQLException {

			// Arguments are name, non-holiday count, holiday count and total. For example, 20 and
			// 2 give a total of 22.
			return new TechnicianAttendanceDataForMonthlyImpl(
					
					rs.getString(1), rs.getInt(2), rs.getInt(3),getTotalPresent(rs));

		}

		// Reads columns 2 and 3 a second time. The CASE expressions already turn missing counts
		// into 0, so the sum never meets a SQL NULL.
		private int getTotalPresent(ResultSet rs) throws SQLException {
			
			return rs.getInt(2)+rs.getInt(3); 
		}
	};

	public TechnicianAttendanceDataForMonthlyQuery(final DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.setSql(getTechnicianAttendanceDataForMonthlyQuery());
		// Four parameters: two for the from clause, then two for the to clause, in the order the
		// markers appear in the SQL.
		for (int i = 0; i < 4; i++) {
			this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		this.mappingQuery.compile();
	}

	public List<TechnicianAttendanceDataForMonthly> getTechnicianAttendanceDataForMonthly(
			String fromDateForMonthly,
			String toDateForMonthly) {
		return extractData(fromDateForMonthly, toDateForMonthly);
	}

	private List<TechnicianAttendanceDataForMonthly> extractData(
			String fromDateForMonthly,
			String toDateForMonthly) {
		String technicianAttendanceDataForMonthlyQuery = this.mappingQuery.getSql();
		System.out
				.println("Technician Attencance Query for Monthly--->- "
						+ technicianAttendanceDataForMonthlyQuery);

		// Unlike the specific-technician query, no time of day is appended. The strings are bound
		// against AttendDateTime exactly as given.
		String fromDate = isEmpty(fromDateForMonthly) ? null : fromDateForMonthly;
		String toDate = isEmpty(toDateForMonthly) ? null : toDateForMonthly;
		// The order from, from, to, to follows the SQL, where the from marker comes before the to
		// marker.
		return this.mappingQuery.execute(new Object[] { fromDate, fromDate,
				toDate, toDate });
	}

	private boolean isEmpty(String data) {
		return (null == data ? true : !(data.trim().length() > 0));
	}

	private String getTechnicianAttendanceDataForMonthlyQuery() {

		
		String fromDateForMonthlyClauseReplacement = " AND (? IS NULL OR AttendDateTime >= ?)";
		
		String toDateForMonthlyClauseReplacement = " AND (? IS NULL OR AttendDateTime <= ?)";


		// Each marker appears once in the base query, so each replace inserts exactly one clause
		// with two ? markers.
		return TECHNICIAN_ATTENDANCE_DATA_FOR_MONTHLY_QUERY.replace(
				FROM_DATE_FOR_MONTHLY_REPLACEMENT, fromDateForMonthlyClauseReplacement).replace(
				TO_DATE_FOR_MONTHLY_REPLACEMENT, toDateForMonthlyClauseReplacement);
	}

}
