package com.melreto.diary.dao;

import com.melreto.diary.framework.Technician;
import com.melreto.diary.view.TechnicianImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Represents the query for list of technicians
 *
 */
public final class TechniciansQuery {
	/**
	 * DISTINCT collapses duplicate names, and ORDER BY 1 sorts on the only selected column.
	 */
	private static final String QUERY = "SELECT DISTINCT(TechName)   FROM db_CustomerComplaints.t_techlist ORDER BY 1 ASC";

	private final MappingSqlQuery<Technician> mappingQuery = new MappingSqlQuery<Technician>() {
		@Override
		protected Technician mapRow(final ResultSet rs, final int rowNum) throws SQLException {
			// get all the columns by index number, column numbering starts at 1
			return new TechnicianImpl(rs.getString(1));
		}
	};

	/**
	 * Constructor
	 *
	 * @param dataSource is the connection object
	 */
	public TechniciansQuery(final DataSource dataSource) {
		// Compiled once here and shared by every call. The SQL has no parameters, so execute takes
		// none.
		mappingQuery.setDataSource(dataSource);
		mappingQuery.setSql(QUERY);
		mappingQuery.compile();
	}

	public List<Technician> getTechnicians() {
		return mappingQuery.execute();
	}
}
