/*
 * Maps each t_commentlist row of one list name into a DriverCommentsImpl. The SQL and its one
 * VARCHAR parameter are set in the constructor, and getDriverComments compiles and runs it.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DriverComments;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Reads the canned comments of one list (the purpose they are for), in serial order.
 */
public class DriverCommentsQuery {
	private static final String DRIVER_COMMENTS_QUERY = "SELECT Rid, Comment"
			+ " FROM db_CustomerComplaints.t_commentlist"
			+ " WHERE Listname=?"
			+ " ORDER BY Rid";

	private final MappingSqlQuery<DriverComments> mappingQuery;

	public DriverCommentsQuery(final DataSource ds) {
		this.mappingQuery = new MappingSqlQuery<DriverComments>() {
			@Override
			protected DriverComments mapRow(ResultSet rs, int rowNum) throws SQLException {
				return new DriverCommentsImpl(rs.getString(1), rs.getString(2));
			}
		};
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.setSql(DRIVER_COMMENTS_QUERY);
		// the purpose (list name)
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	public List<DriverComments> getDriverComments(String commentFor) {
		// Compiling happens on the first request; the SQL and parameter are already set, so later
		// calls find the query compiled.
		this.mappingQuery.compile();
		// An unknown list name gives an empty list; rows come in Rid order as the database sorts
		// that column.
		return this.mappingQuery.execute(commentFor);
	}
}
