/*
 * Reads one vehicle's records from its own table, named t_veh plus the vehicle code, and maps each
 * row into a DetailCustomReportImpl. The constructor sets the data source and the two bound
 * parameters, and getDetailData puts the table name into the SQL, compiles and runs it.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DetailCustomReport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Reads every record of one vehicle from date+time to date+time (both inclusive), oldest first.
 */
public class DetailCustomReportQuery {

	/**
	 * Marker in DETAIL_QUERY that is replaced by the vehicle code; it is not SQL and must not
	 * occur anywhere else in the text.
	 */
	private static final String VEHICLE_CODE = "???___VEHICLECODE___???";

	private static final String DETAIL_QUERY = "SELECT TheFieldDataDate, TheFieldDataTime, TheFiledTextFileName,"
			+ " TheFieldSubject, Speed, Distance, sen1, sen2, sen3, sen4, LatinDec, LonginDec"
			+ " FROM db_gps.`t_veh" + VEHICLE_CODE + "`"
			+ " WHERE TheFieldDataDateTime>=? AND TheFieldDataDateTime<=?"
			+ " ORDER BY TheFieldDataDateTime";

	private final MappingSqlQuery<DetailCustomReport> mappingQuery;

	public DetailCustomReportQuery(DataSource ds) {
		this.mappingQuery = new MappingSqlQuery<DetailCustomReport>() {
			@Override
			protected DetailCustomReport mapRow(ResultSet rs, int rowNum) throws SQLException {
				return new DetailCustomReportImpl(rs.getString(1), rs.getString(2), rs.getString(3),
						rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7),
						rs.getString(8), rs.getString(9), rs.getString(10), rs.getString(11),
						rs.getString(12));
			}
		};
		this.mappingQuery.setDataSource(ds);
		// 'yyyy-MM-dd HH:mm:ss' from and to
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	public List<DetailCustomReport> getDetailData(String vehicleCode, String fromDate, String fromTime,
			String toDate, String toTime) {
		// The vehicle code is part of the table name, not a bound value: code 1234 gives
		// db_gps.`t_veh1234`, and doubling each backquote keeps the code inside the quoted name.
		this.mappingQuery.setSql(DETAIL_QUERY.replace(VEHICLE_CODE, vehicleCode.replace("`", "``")));
		this.mappingQuery.compile();
		// Date and time are joined with one space and compared with TheFieldDataDateTime, both
		// bounds inclusive; the caller must pass parts that join to the 'yyyy-MM-dd HH:mm:ss'
		// shape.
		return this.mappingQuery.execute(new Object[] { fromDate + " " + fromTime, toDate + " " + toTime });
	}
}
