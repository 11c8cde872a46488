/*
 * Lists attendance rows, newest first, optionally filtered by technician name and by a date range.
 * "WHERE 1=1" lets every inserted clause start with AND, whichever of them filter. The constructor
 * replaces three marker tokens with clauses of two ? markers each, declares six VARCHAR parameters
 * and compiles. extractData supplies each value twice in SQL order, then each row's nine columns
 * are read as strings into TechnicianAttendanceDataForSpecificTechsImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs;
import com.melreto.diary.view.TechnicianAttendanceDataForSpecificTechsImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Mapping query for TechnicianAttendanceDataForSpecificTechs
 */
public final class TechnicianAttendanceDataForSpecificTechsQuery {
	
	/**
	 * Marker tokens are replaced in the constructor before setSql, so they never reach the
	 * database.
	 */
	private static final String FROM_DATE_REPLACEMENT = "??__FROMDATE__??";
	private static final String TO_DATE_REPLACEMENT = "??__TODATE__??";
	private static final String TECHNICIAN_NAME_REPLACEMENT = "??__TECHNICIANNAME__??";

	private static final String TECHNICIAN_ATTENDANCE_DATA_FOR_SPECIFIC_TECHS_QUERY = 
		 "SELECT " +
		"	 AttendDateTime,Present,Location,OkayUnitsToday,FaultyUnitsToday,Comment,User,RepReceived,SrNo " + //1,2,3,4,5,6,7,8,9
		"    FROM " +
		"	   db_CustomerComplaints.t_techattendance " +
		"	   WHERE"+
		"	1=1 "+
		TECHNICIAN_NAME_REPLACEMENT+
		FROM_DATE_REPLACEMENT+
		TO_DATE_REPLACEMENT+
		"   ORDER BY AttendDateTime DESC";

	private final MappingSqlQuery<TechnicianAttendanceDataForSpecificTechs> mappingQuery = new MappingSqlQuery<TechnicianAttendanceDataForSpecificTechs>() {
		protected TechnicianAttendanceDataForSpecificTechs mapRow(ResultSet rs,
				int rowNumber) throws SQLException {

			// All nine columns are read by position as strings, including the date, counts and
			// SrNo. The order must follow the SELECT list.
			return new TechnicianAttendanceDataForSpecificTechsImpl(
					rs.getString(1), rs.getString(2), rs.getString(3),
					rs.getString(4), rs.getString(5), rs.getString(6),
					rs.getString(7), rs.getString(8),
					rs.getString(9));

		}
	};

	public TechnicianAttendanceDataForSpecificTechsQuery(final DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.setSql(getTechnicianAttendanceDataForSpecificTechsQuery());
		// Six parameters: three optional clauses with two markers each.
		for (int i = 0; i < 6; i++) {
			this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		this.mappingQuery.compile();
	}

	public List<TechnicianAttendanceDataForSpecificTechs> getTechnicianAttendanceDataForSpecificTechs(
			String fromDate, String toDate, String technicianName) {
		return extractData(fromDate, toDate, technicianName);
	}

	private List<TechnicianAttendanceDataForSpecificTechs> extractData(
			String fromDate, String toDate, String technicianName) {
		String technicianAttendanceDataForSpecificTechsQuery = this.mappingQuery.getSql();
		System.out
				.println("Technician Attencance Query for specific techs--->- "
						+ technicianAttendanceDataForSpecificTechsQuery);

		// A blank name becomes null, so "? IS NULL" is true and rows for every technician are
		// returned.
		String name = isEmpty(technicianName) ? null : technicianName;
		// The time is appended after a space. A blank date becomes null and drops that bound.
		String from = isEmpty(fromDate) ? null : fromDate + " 00:00:00";
		// The from bound starts at midnight and the to bound ends at the day's last second. Equal
		// from and to values therefore select that single day.
		String to = isEmpty(toDate) ? null : toDate + " 23:59:59";
		// The order is name, name, from, from, to, to, following the marker order in the SQL.
		return this.mappingQuery.execute(new Object[] { name, name, from, from,
				to, to });
	}

	private boolean isEmpty(String data) {
		return (null == data ? true : !(data.trim().length() > 0));
	}

	private String getTechnicianAttendanceDataForSpecificTechsQuery() {

		String fromDateClauseReplacement = " AND (? IS NULL OR AttendDateTime >= ?)";
		
		String toDateClauseReplacement = " AND (? IS NULL OR AttendDateTime <= ?)";
		

		String technicianNameClauseReplacement = " AND (? IS NULL OR TechName = ?)";

		return TECHNICIAN_ATTENDANCE_DATA_FOR_SPECIFIC_TECHS_QUERY.replace(
				FROM_DATE_REPLACEMENT, fromDateClauseReplacement).replace(
						TO_DATE_REPLACEMENT, toDateClauseReplacement).replace(
				TECHNICIAN_NAME_REPLACEMENT, technicianNameClauseReplacement);
	}

}
