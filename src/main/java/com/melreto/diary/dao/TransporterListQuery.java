/*
 * Lists every transporter name in db_gps.t_transporter, sorted by name, through one
 * MappingSqlQuery set up in the constructor and reused by each getTransporterList call.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.TransporterList;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class TransporterListQuery {
	private static final String QUERY = "select TypeValue from db_gps.t_transporter order by TypeValue";

	private final MappingSqlQuery<TransporterList> mappingQuery = new MappingSqlQuery<TransporterList>() {
		@Override
		protected TransporterList mapRow(final ResultSet rs, final int rowNum) throws SQLException {
			// Only the first column, TypeValue, is read per row.
			return new TransporterListImpl(rs.getString(1));
		}
	};

	/**
	 * Constructor
	 *
	 * @param dataSource is the connection object
	 */
	public TransporterListQuery(final DataSource dataSource) {
		mappingQuery.setDataSource(dataSource);
		System.out.println(QUERY);
		mappingQuery.setSql(QUERY);
		// The SQL has no parameters and never changes, so one compiled query serves all calls.
		mappingQuery.compile();
	}

	public List<TransporterList> getTransporterList() {
		return mappingQuery.execute();
	}
}
