/*
 * Lists each active transporter with its assigned representative. The SQL left-joins distinct
 * active transporter values from t_transporter to the assignment table, so a transporter with no
 * assignment still appears, with '-' as its representative. The constructor prepares and compiles
 * the query once, and each call executes it and maps the rows.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.AssignTransporterToRepresentative;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class AssignTransporterToRepresentativeQuery {

	/**
	 * DISTINCT covers the whole selected row, not just typevalue, so a transporter assigned to two
	 * representatives yields two rows.
	 */
	private static final String QUERY = "SELECT DISTINCT (  a.typevalue  ), CASE WHEN b.Representative IS NULL  "
			+ "THEN '-'  ELSE b.Representative END AS Representative, b.transporter  FROM"
			+ " (  SELECT DISTINCT ( typevalue )  " + " FROM db_gps.t_transporter WHERE activestatus = 'yes' )a "
			+ " LEFT OUTER JOIN (  SELECT Representative, transporter"
			+ " FROM db_CustomerComplaints.t_asgndtranstoreps  )b"
			+ " ON b.transporter = a.typevalue\t ORDER BY typevalue ";

	private final MappingSqlQuery<AssignTransporterToRepresentative> mappingQuery = new MappingSqlQuery<AssignTransporterToRepresentative>() {
		@Override
		protected AssignTransporterToRepresentative mapRow(ResultSet rs,
				int rowNum) throws SQLException {
			// Reads only columns 1 and 2; column 1 comes from the active-transporter side, so it
			// is filled even when no assignment matched.
			return new AssignTransporterToRepresentativeImpl(rs.getString(1),
					rs.getString(2));
		}
	};

	public AssignTransporterToRepresentativeQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
		mappingQuery.setSql(QUERY);
		mappingQuery.compile();
	}

	public List<AssignTransporterToRepresentative> getAssignTransporterToRepresentative() {
		return mappingQuery.execute();

	}
	
	
}
