/*
 * Fetches complaint charges whose CompStatus is 'Yes', ordered by complaint. The constructor here
 * sets only the data source; the SQL is set and compiled inside the private helper when
 * getComplaintCharges is called.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ComplaintCharges;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class ComplaintChargesQuery {

	private static final String COMPLAINT_CHARGES_QUERY = "SELECT \t\tComplaint,Sr,Amount \t\t"
			+ "FROM \t\tdb_CustomerComplaints.t_specialcomp \t\t"
			+ "WHERE \t\t\tCompStatus='Yes'  " + "\t\t\tORDER BY Complaint ASC";

	private final MappingSqlQuery<ComplaintCharges> mappingQuery = new MappingSqlQuery<ComplaintCharges>() {
		@Override
		protected ComplaintCharges mapRow(ResultSet rs, int rowNum)
				throws SQLException {
			return new ComplaintChargesImpl(rs.getString(1), rs.getString(2),
					rs.getString(3));
		}
	};

	public ComplaintChargesQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
	}

	public List<ComplaintCharges> getComplaintCharges() {
		return extractComplaintChargesUsingMappingQuery();
	}

	/**
	 * Sets the SQL before compile because compile needs both the SQL and the data source; the DAO
	 * creates a new instance per lookup, so this runs once per instance there.
	 */
	private List<ComplaintCharges> extractComplaintChargesUsingMappingQuery() {
		mappingQuery.setSql(COMPLAINT_CHARGES_QUERY);
		mappingQuery.compile();
		return mappingQuery.execute();
	}
}
