/*
 * Loads every reprovision problem text from t_reprovprobs, sorted ascending, as a list. The
 * constructor sets the data source and the SQL and compiles once; each
 * getActualProblemForReprovision call then runs the query and maps each row through mapRow.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ActualProblemForReprovision;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class ActualProblemForReprovisionQuery {
	
	private static final String QUERY = "SELECT Probs   "
			+ "FROM db_CustomerComplaints.t_reprovprobs ORDER BY 1 ASC";

	private final MappingSqlQuery<ActualProblemForReprovision> mappingQuery = new MappingSqlQuery<ActualProblemForReprovision>() {
		@Override
		protected ActualProblemForReprovision mapRow(ResultSet rs, int rowNum)
				throws SQLException {
			return new ActualProblemForReprovisionImpl(rs.getString(1));
		}
	};
	

	/**
	 * The data source and SQL must both be set before compile, which rejects a query missing
	 * either one.
	 */
	public ActualProblemForReprovisionQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
		mappingQuery.setSql(QUERY);
		mappingQuery.compile();
	}
	
	public List<ActualProblemForReprovision>getActualProblemForReprovision() {
		return mappingQuery.execute();
	}

}
