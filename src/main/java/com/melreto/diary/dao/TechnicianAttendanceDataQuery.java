/*
 * Lists attendance rows for one selected day, ordered by technician name, or every row when no day
 * is given. The constructor substitutes a WHERE clause that uses the day three times, declares
 * three VARCHAR parameters and compiles. extractData passes the selected date, or null when it is
 * blank, in all three positions. Each row's eight columns are read as strings into
 * TechnicianAttendanceDataImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.TechnicianAttendanceData;
import com.melreto.diary.view.TechnicianAttendanceDataImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Mapping query for TechnicianAttendanceData
 */
public final class TechnicianAttendanceDataQuery {
	
	private static final String SELECTED_DATE_REPLACEMENT = "??__SELECTEDDATE__??";

	/**
	 * The base query has no WHERE, so the replacement clause must supply the keyword itself rather
	 * than start with AND.
	 */
	private static final String TECHNICIAN_ATTENDANCE_DATA_QUERY = 
		 "SELECT  "	+
		"	TechName,AttendDateTime,Present,Location,OkayUnitsToday,FaultyUnitsToday,Comment,User "+
		"	FROM   "+
		"	db_CustomerComplaints.t_techattendance "+
		"  "+SELECTED_DATE_REPLACEMENT+
		"	ORDER BY TechName ASC";

	private final MappingSqlQuery<TechnicianAttendanceData> mappingQuery = new MappingSqlQuery<TechnicianAttendanceData>() {
		protected TechnicianAttendanceData mapRow(ResultSet rs,
				int rowNumber) throws SQLException {

			// Eight columns are read by position, following the SELECT list order.
			return new TechnicianAttendanceDataImpl(
					rs.getString(1), rs.getString(2), rs.getString(3),
					rs.getString(4), rs.getString(5), rs.getString(6),
					rs.getString(7), rs.getString(8));

		}
	};

	public TechnicianAttendanceDataQuery(final DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.setSql(getTechnicianAttendanceDataQuery());
		// Three parameters: the null test, the lower bound and the argument to DATE_ADD.
		for (int i = 0; i < 3; i++) {
			this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		this.mappingQuery.compile();
	}

	public List<TechnicianAttendanceData> getTechnicianAttendanceData(
			String selectedDate) {
		return extractData(selectedDate);
	}

	private List<TechnicianAttendanceData> extractData(
			String selectedDate) {
		String technicianAttendanceDataQuery = this.mappingQuery.getSql();
		System.out.println("Technician Vehicle Available Query - "
				+ technicianAttendanceDataQuery);

		// One value fills all three markers. For example, a blank date gives null, "? IS NULL" is
		// true, and every attendance row is returned.
		String date = isEmpty(selectedDate) ? null : selectedDate;
		return this.mappingQuery.execute(new Object[] { date, date, date });
	}

	private boolean isEmpty(String data) {
		return (null == data ? true : !(data.trim().length() > 0));
	}

	private String getTechnicianAttendanceDataQuery() {

		// The upper bound is the given value plus one day and is exclusive, so a row stamped at the
		// next day's midnight belongs to the next day only.
		String selectedDateClauseReplacement = " WHERE (? IS NULL OR (AttendDateTime >= ? "
				+ "   AND AttendDateTime < DATE_ADD(?,INTERVAL 1 DAY))) ";
		


		// The marker appears once in the base query, so exactly one WHERE clause is inserted.
		return TECHNICIAN_ATTENDANCE_DATA_QUERY.replace(
				SELECTED_DATE_REPLACEMENT, selectedDateClauseReplacement);
	}

}
