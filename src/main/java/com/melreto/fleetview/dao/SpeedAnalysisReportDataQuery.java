/*
 * Produces a per-day histogram of GPS speed readings for one vehicle over a date range. The
 * vehicle code is spliced into the table name by text replacement, since a table name cannot be a
 * bind parameter. The two dates are bound to the two VARCHAR parameters declared in the
 * constructor. Each row becomes a SpeedAnalysisReportDataImpl holding the date and six band
 * counts.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.SpeedAnalysisReportData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class SpeedAnalysisReportDataQuery{

	/**
	 * getSpeedAnalysisReportDataQuery replaces this token, together with the t_veh in front of it,
	 * with the quoted per-vehicle table name.
	 */
	private static final String VEHICLE_CODE					=	 "???__VEHICLE_CODE__???";   

	
	/**
	 * Subquery a lists each distinct date in the range. Subqueries b to g count 'SI' readings per
	 * date in the bands (0,15], (15,30], (30,40], (40,50], (50,60] and above 60, so a speed of 0
	 * falls in no band. Only a carries the date filter; the outer joins limit the counts to a's
	 * dates and leave null where a band has no readings.
	 */
	private static final String SPEED_ANALYSIS_REPORT_DATA_QUERY					=	 "  SELECT a.TheFieldDataDate, b.speed,c.speed,d.speed,e.speed,f.speed,g.speed "
			+ "FROM ("
			+ "	SELECT DISTINCT (TheFieldDataDate) AS TheFieldDataDate"
			+ "	FROM db_gps.t_veh"+VEHICLE_CODE +""
			+ "	WHERE TheFieldDataDate >= ?"
			+ "		AND TheFieldDataDate <= ?"
			+ "	ORDER BY TheFieldDataDate "
			+ ") AS a "
			+ "LEFT OUTER JOIN ("
			+ "	SELECT TheFieldDataDate, count( * ) AS speed "
			+ "	FROM db_gps.t_veh"+VEHICLE_CODE +""
			+ "	WHERE TheFiledTextFileName = 'SI'"
			+ "	AND Speed >0"
			+ "	AND Speed <=15"
			+ "	GROUP BY TheFieldDataDate "
			+ ") AS b ON ( a.TheFieldDataDate = b.TheFieldDataDate ) "
			+ "LEFT OUTER JOIN ( "
			+ "	SELECT TheFieldDataDate, count( * ) AS speed "
			+ "	FROM db_gps.t_veh"+VEHICLE_CODE +""
			+ "	WHERE TheFiledTextFileName = 'SI'"
			+ "	AND Speed >15"
			+ "	AND Speed <=30"
			+ "	GROUP BY TheFieldDataDate "
			+ ") AS c ON ( a.TheFieldDataDate = c.TheFieldDataDate ) "
			+ "LEFT OUTER JOIN ("
			+ "	SELECT TheFieldDataDate, count( * ) AS speed "
			+ "	FROM db_gps.t_veh"+VEHICLE_CODE +""
			+ "	WHERE TheFiledTextFileName = 'SI'"
			+ "	AND Speed >30"
			+ "	AND Speed <=40"
			+ "	GROUP BY TheFieldDataDate "
			+ ") AS d ON ( a.TheFieldDataDate = d.TheFieldDataDate ) "
			+ "LEFT OUTER JOIN ("
			+ "	SELECT TheFieldDataDate, count( * ) AS speed "
			+ "	FROM db_gps.t_veh"+VEHICLE_CODE +""
			+ "	WHERE TheFiledTextFileName = 'SI'"
			+ "	AND Speed >40"
			+ "	AND Speed <=50"
			+ "	GROUP BY TheFieldDataDate "
			+ ") AS e ON ( a.TheFieldDataDate = e.TheFieldDataDate ) "
			+ "LEFT OUTER JOIN ("
			+ "	SELECT TheFieldDataDate, count( * ) AS speed "
			+ "	FROM db_gps.t_veh"+VEHICLE_CODE +""
			+ "	WHERE TheFiledTextFileName = 'SI'"
			+ "	AND Speed >50"
			+ "	AND Speed <=60"
			+ "	GROUP BY TheFieldDataDate "
			+ ") AS f ON ( a.TheFieldDataDate = f.TheFieldDataDate ) "
			+ "LEFT OUTER JOIN ("
			+ "	SELECT TheFieldDataDate, count( * ) AS speed "
			+ "	FROM db_gps.t_veh"+VEHICLE_CODE +""
			+ "	WHERE TheFiledTextFileName = 'SI'"
			+ "	AND Speed >60"
			+ "	GROUP BY TheFieldDataDate "
			+ ") AS g ON ( a.TheFieldDataDate = g.TheFieldDataDate ) "
			+ " "
			+ "GROUP BY a.TheFieldDataDate";
	
	private final  MappingSqlQuery<SpeedAnalysisReportData> mappingQuery = new MappingSqlQuery<SpeedAnalysisReportData>() {
		
		@Override
		protected SpeedAnalysisReportData mapRow( final ResultSet rs, final int arg1)  throws SQLException{
			return new SpeedAnalysisReportDataImpl( rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),
					rs.getString(5),rs.getString(6),rs.getString(7));
		}
	
	};

	public SpeedAnalysisReportDataQuery(final DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}


	public List<SpeedAnalysisReportData> getSpeedAnalysisReportData(String vehicleCode,String fromDate, String toDate) throws Exception {
		try {
			
			return extractSpeedAnalysisReportDataUsingMappingQuery( vehicleCode,fromDate,toDate);			
		} catch (final Exception e) {
			// The exception is printed and then rethrown unchanged, so callers still receive the
			// original exception.
			e.printStackTrace();
			throw e;
		}
		
	}

	private List<SpeedAnalysisReportData> extractSpeedAnalysisReportDataUsingMappingQuery(final String vehicleCode,final String fromDate,final String toDate) throws DataAccessException {

		final String SpeedAnalysisReportDateQuery = getSpeedAnalysisReportDataQuery( vehicleCode, fromDate, toDate );
		this.mappingQuery.setSql(SpeedAnalysisReportDateQuery);
		this.mappingQuery.compile();

		// fromDate and toDate bind, in that order, to the two placeholders in subquery a.
		final List<SpeedAnalysisReportData>	data = this.mappingQuery.execute(new Object[] { fromDate, toDate });

		return data;
	}

	private String getSpeedAnalysisReportDataQuery(final String vehicleCode,final String fromDate,final String toDate) {

			// Example: vehicleCode "A`1" gives db_gps.`t_vehA``1`, since backticks are doubled so
			// they stay inside the quoted identifier. A null vehicleCode throws
			// NullPointerException here.
			return SPEED_ANALYSIS_REPORT_DATA_QUERY.replace("t_veh"+VEHICLE_CODE, "`t_veh"+vehicleCode.replace("`", "``")+"`" );

	}
}
