package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DriverDebriefingData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Lists the drivers of a transporter or group (from their completed trips) whose id or name
 * contains the search text, each with the status of the latest briefing. The user type is read as
 * in DriverLastTripQuery: Castrol or BS filters GPName, ALL filters nothing, any other value is
 * the transporter (OwnerName).
 */
public class DriverDebriefingDataQuery {
	private static final String ALL = "ALL";
	private static final String BS = "BS";
	private static final String CASTROL = "Castrol";

	private static final String SCOPE = "???___SCOPE___???";

	private static final String DEBRIEFING_DATA_QUERY = "SELECT a.drivername, a.driverid, a.OwnerName,"
			+ " CASE WHEN b.briefid IS NULL THEN 'Not Briefed' ELSE 'Briefed' END,"
			+ " b.debrifstatus, b.briefid"
			+ " FROM (SELECT driverid, MAX(drivername) AS drivername, MAX(OwnerName) AS OwnerName"
			+ " FROM db_gps.t_completedjourney"
			+ " WHERE " + SCOPE + " (driverid LIKE CONCAT('%',?,'%') OR drivername LIKE CONCAT('%',?,'%'))"
			+ " GROUP BY driverid) a"
			+ " LEFT OUTER JOIN db_gps.t_briefing b ON (b.driverid=a.driverid"
			+ " AND b.brifdate=(SELECT MAX(brifdate) FROM db_gps.t_briefing WHERE driverid=a.driverid))"
			+ " ORDER BY a.drivername";

	private final MappingSqlQuery<DriverDebriefingData> mappingQuery;

	public DriverDebriefingDataQuery(final DataSource ds) {
		this.mappingQuery = new MappingSqlQuery<DriverDebriefingData>() {
			@Override
			protected DriverDebriefingData mapRow(ResultSet rs, int rowNum) throws SQLException {
				// name, id, owner, brief status, debrief status, brief id
				return new DriverDebrifingDataImpl(rs.getString(1), rs.getString(2), rs.getString(3),
						rs.getString(4), rs.getString(5), rs.getString(6));
			}
		};
		this.mappingQuery.setDataSource(ds);
	}

	/**
	 * userSessionId is not used.
	 */
	public List<DriverDebriefingData> getDebriefData(String usertypevaluemain, String searchValue,
			String userSessionId) {
		String scope;
		Object[] params;
		if (CASTROL.equalsIgnoreCase(usertypevaluemain) || BS.equalsIgnoreCase(usertypevaluemain)) {
			scope = "GPName=? AND";
			params = new Object[] { usertypevaluemain, searchValue, searchValue };
		} else if (ALL.equalsIgnoreCase(usertypevaluemain)) {
			scope = "";
			params = new Object[] { searchValue, searchValue };
		} else {
			scope = "OwnerName=? AND";
			params = new Object[] { usertypevaluemain, searchValue, searchValue };
		}
		this.mappingQuery.setSql(DEBRIEFING_DATA_QUERY.replace(SCOPE, scope));
		for (int i = 0; i < params.length; i++) {
			this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		this.mappingQuery.compile();
		return this.mappingQuery.execute(params);
	}
}
