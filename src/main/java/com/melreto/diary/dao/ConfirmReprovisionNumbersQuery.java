/*
 * Lists reprovision numbers whose mail has been sent but not yet confirmed, newest send time
 * first. The constructor sets the data source and the SQL and compiles once;
 * getConfirmReprovisionNumbers runs the query and maps each row.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ConfirmReprovisionNumbers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class ConfirmReprovisionNumbersQuery {

	/**
	 * The table has no database prefix, so it resolves against the connection's default database,
	 * unlike the db_-qualified tables used elsewhere.
	 */
	private static final String QUERY = "\tSELECT  \tSrNo,UnitId,MobileNo,SimNo,"
			+ "  \tSendDateTime,EntBy   \tFROM  \t"
			+ "t_reprovisionnos \tWHERE  "
			+ "    "
			+ "MailSent='Yes' AND ReprovConfirmation='No'  "
			+ "  ORDER BY  SendDateTime DESC";

	private final MappingSqlQuery<ConfirmReprovisionNumbers> mappingQuery = new MappingSqlQuery<ConfirmReprovisionNumbers>() {

		@Override
		protected ConfirmReprovisionNumbers mapRow(ResultSet rs, int rowNum)
				throws SQLException {

			// Columns are read by position, so reordering the SELECT list would shift values into
			// the wrong fields.
			return new ConfirmReprovisionNumbersImpl(rs.getString(1),
					rs.getString(2), rs.getString(3), rs.getString(4),
					rs.getString(5), rs.getString(6));
		}

	};

	public ConfirmReprovisionNumbersQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
		mappingQuery.setSql(QUERY);
		mappingQuery.compile();
	}

	public List<ConfirmReprovisionNumbers> getConfirmReprovisionNumbers() {
		return mappingQuery.execute();
	}
}
