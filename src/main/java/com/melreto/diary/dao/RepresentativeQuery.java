/*
 * Returns the distinct names of db_CustomerComplaints.t_admin users whose URole is 'service',
 * sorted ascending. Unlike the filtered queries, a single MappingSqlQuery is configured and
 * compiled in the constructor and reused by every call, since its SQL never changes.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.Representative;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class RepresentativeQuery {
	private static final String QUERY = "SELECT DISTINCT(Name)  "
			+ " FROM db_CustomerComplaints.t_admin "
			+ " WHERE URole='service' ORDER BY 1 ASC";

	private final MappingSqlQuery<Representative> mappingQuery = new MappingSqlQuery<Representative>() {
		@Override
		protected Representative mapRow(ResultSet rs, int rowNum) throws SQLException {
			return new RepresentativeImpl(rs.getString(1));
		}
	};

	/**
	 * The field initializer has already built mappingQuery. The data source and SQL must be set
	 * before compile, and the later execute with no arguments matches the zero declared
	 * parameters.
	 */
	public RepresentativeQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
		mappingQuery.setSql(QUERY);
		mappingQuery.compile();
	}

	public List<Representative> getRepresentative() {
		return mappingQuery.execute();
	}
}
