/*
 * Reads every row of the special reports table, with no WHERE clause, and turns each into a
 * SpacialReportOfTransporterImpl. The constructor sets the data source and the fixed SQL, then
 * compiles the query once. getSpacialReportOfTransporter then runs it with no parameters.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.SpacialReportOfTransporter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Mapping query for SpacialReportOfTransporter
 */
public class SpacialReportOfTransporterQuery {

	private final static String QUERY = "	" + "SELECT " + "    " + "Transporter,VehRegNo,DriverName,UnitID," // 1,2,3,4
			+ "	EnterDate,Location,Technician,Amount,Comment" // 5,6,7,8,9 
			+ "      FROM    "
			+ " db_CustomerComplaints.t_specialreports";

	private final MappingSqlQuery<SpacialReportOfTransporter> mappingQuery = new MappingSqlQuery<SpacialReportOfTransporter>() {
		protected SpacialReportOfTransporter mapRow(ResultSet rs, int rowNumber)
				throws SQLException {
			// Columns are read by position 1 to 9. Reordering the SELECT list without changing
			// this call would put values into the wrong fields.
			return new SpacialReportOfTransporterImpl(rs.getString(1),
					rs.getString(2), rs.getString(3), rs.getString(4),
					rs.getString(5), rs.getString(6), rs.getString(7),
					rs.getString(8), rs.getString(9));

		}
	};

	public SpacialReportOfTransporterQuery(final DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.setSql(QUERY);
		// No parameters are declared, matching the SQL, which has no ? markers.
		this.mappingQuery.compile();
	}

	public List<SpacialReportOfTransporter> getSpacialReportOfTransporter() {
		return this.mappingQuery.execute();
	}

}
