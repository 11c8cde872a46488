package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.KeyPerformanceReport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Sums the completed trips started between two dates (both inclusive) per trip origin. As in
 * DriverLastTripQuery, a Castrol or BS user type filters GPName, ALL filters nothing and any other
 * value filters OwnerName.
 */
public class KeyPerformanceReportQuery {

	private static final String ALL = "ALL";
	private static final String BS = "BS";
	private static final String CASTROL = "Castrol";
	private static final String FILTER = "???___FILTER___???";

	/**
	 * Every figure is a whole number, as KeyPerformanceReportImpl parses them with Integer.parseInt.
	 */
	private static final String KEY_PERFORMANCE_QUERY = "SELECT StartPlace, SUM(KmTravelled), COUNT(DISTINCT TripID),"
			+ " COUNT(DISTINCT DriverID), COUNT(DISTINCT VehId), CAST(SUM(OSDuration) AS SIGNED),"
			+ " SUM(RaCount), SUM(RdCount), SUM(CrCount), SUM(NDCount)"
			+ " FROM db_gps.t_completedjourney"
			+ " WHERE StartDate>=? AND StartDate<=?" + FILTER
			+ " GROUP BY StartPlace ORDER BY StartPlace";

	private final DataSource ds;

	public KeyPerformanceReportQuery(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * Builds and runs the query with this user filter; every value is bound as VARCHAR.
	 */
	private List<KeyPerformanceReport> execute(String filter, Object... params) {
		MappingSqlQuery<KeyPerformanceReport> query = new MappingSqlQuery<KeyPerformanceReport>() {
			@Override
			protected KeyPerformanceReport mapRow(ResultSet rs, int rowNum) throws SQLException {
				// The rating slot stays null: getRating computes it from the counts.
				return new KeyPerformanceReportImpl(rs.getString(1), rs.getString(2), rs.getString(3),
						rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7),
						rs.getString(8), rs.getString(9), rs.getString(10), null);
			}
		};
		query.setDataSource(ds);
		query.setSql(KEY_PERFORMANCE_QUERY.replace(FILTER, filter));
		for (int i = 0; i < params.length; i++) {
			query.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		return query.execute(params);
	}

	public List<KeyPerformanceReport> getKeyPerformanceReportData(String userTypeValue, String fromDate,
			String toDate) {
		if (CASTROL.equalsIgnoreCase(userTypeValue) || BS.equalsIgnoreCase(userTypeValue)) {
			return execute(" AND GPName=?", fromDate, toDate, userTypeValue);
		}
		if (ALL.equalsIgnoreCase(userTypeValue)) {
			return execute("", fromDate, toDate);
		}
		return execute(" AND OwnerName=?", fromDate, toDate, userTypeValue);
	}
}
