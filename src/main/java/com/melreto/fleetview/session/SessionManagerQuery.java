/*
 * Runs the two session SQL statements against a DataSource, creating a fresh JdbcTemplate on each
 * call; any exception is printed and turned into a false result.
 */
package com.melreto.fleetview.session;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

public final class SessionManagerQuery {
	private final DataSource dataSource;

	public SessionManagerQuery(DataSource ds) {
		this.dataSource = ds;
	}

	public boolean isSessionIdValid(String sessionId) {
		try {
			// The UNION adds a 'False' row, so an unknown session id still yields a row instead of
			// an empty result.
			String loginStatus = new JdbcTemplate(this.dataSource)
					.queryForObject(
							"SELECT LoginStatus "
									+ "  FROM t_sessions WHERE Sessionid=?"
									+ " UNION "
									+ "SELECT 'False' AS LoginStatus LIMIT 1;",
							new RowMapper<String>() {
								@Override
								public String mapRow(ResultSet rs, int rowNum) throws SQLException {
									return rs.getString("LoginStatus");
								}
							}, sessionId);

			// Only a status equal to YES, ignoring case, counts as valid; the 'False' filler or a
			// null status never does.
			return "YES".equalsIgnoreCase(loginStatus);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean updateSessionFor(String sessionId, String lastUpdateTime) {
		try {
			new JdbcTemplate(this.dataSource).update("UPDATE t_sessions"
					+ " SET Updated=? "
					+ " WHERE SessionId = ? ", lastUpdateTime, sessionId);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		// The update ran; a failure is printed and gives false.
		return true;
	}

}
