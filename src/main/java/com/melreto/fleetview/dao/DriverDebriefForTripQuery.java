package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DriverDebriefForTrip;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Gives one row for a completed trip: the debrief status of the briefing its debriefings answer
 * (null when it has none) and how many debriefings it has. As in BothBriefDebriefSummaryDataQuery, a
 * debriefing belongs to its driver's last trip that ended on or before the debriefing's date. As in
 * DriverLastTripQuery, a Castrol or BS user type filters GPName, ALL filters nothing and any other
 * value filters OwnerName.
 */
public class DriverDebriefForTripQuery {

	private static final String ALL = "ALL";
	private static final String BS = "BS";
	private static final String CASTROL = "Castrol";
	private static final String FILTER = "???___FILTER___???";

	private static final String DEBRIEF_FOR_TRIP_QUERY = "SELECT c.TripID, MAX(d.debrifstatus), COUNT(DISTINCT b.debriefId)"
			+ " FROM db_gps.t_completedjourney c"
			+ " LEFT OUTER JOIN db_gps.t_debriefing b ON (b.driverid=c.driverid AND date(b.debriefdate)>=c.EndDate"
			+ " AND NOT EXISTS (SELECT 1 FROM db_gps.t_completedjourney n WHERE n.driverid=c.driverid"
			+ " AND n.EndDate>c.EndDate AND n.EndDate<=date(b.debriefdate)))"
			+ " LEFT OUTER JOIN db_gps.t_briefing d ON (d.briefid=b.briefid)"
			+ " WHERE c.TripID=?" + FILTER
			+ " GROUP BY c.TripID";

	private final DataSource ds;

	public DriverDebriefForTripQuery(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * Builds and runs the query with this user filter; every value is bound as VARCHAR.
	 */
	private List<DriverDebriefForTrip> execute(String filter, Object... params) {
		MappingSqlQuery<DriverDebriefForTrip> query = new MappingSqlQuery<DriverDebriefForTrip>() {
			@Override
			protected DriverDebriefForTrip mapRow(ResultSet rs, int rowNum) throws SQLException {
				return new DriverDebriefForTripImpl(rs.getString(1), rs.getString(2), rs.getString(3));
			}
		};
		query.setDataSource(ds);
		query.setSql(DEBRIEF_FOR_TRIP_QUERY.replace(FILTER, filter));
		for (int i = 0; i < params.length; i++) {
			query.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		return query.execute(params);
	}

	public List<DriverDebriefForTrip> getDebriefStatusForTrip(String tripid, String userTypeValue) {
		if (CASTROL.equalsIgnoreCase(userTypeValue) || BS.equalsIgnoreCase(userTypeValue)) {
			return execute(" AND c.GPName=?", tripid, userTypeValue);
		}
		if (ALL.equalsIgnoreCase(userTypeValue)) {
			return execute("", tripid);
		}
		return execute(" AND c.OwnerName=?", tripid, userTypeValue);
	}
}
