/*
 * Reads the ON and OF rows of one vehicle's own table, named t_veh plus the vehicle code, and maps
 * each row into a DisconnectionReportImpl. The constructor sets the data source and the two date
 * parameters, and getDisconnectionData puts the table name into the SQL, compiles and runs it.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DisconnectionReport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Reads the ON and OF records of one vehicle between two dates (both whole days), oldest first,
 * as DisconnectionReportViewDataHelperImpl pairs them.
 */
public class DisconnectionDataQuery {

	private static final String VEHICLE_CODE = "???___VEHICLECODE___???";

	/**
	 * Only TheFieldDataDate is compared, so the to date takes in that whole day; ordering by date
	 * and then time gives the rows in the sequence they are paired in.
	 */
	private static final String DISCONNECTION_QUERY = "SELECT TheFiledTextFileName, TheFieldDataDate, TheFieldDataTime,"
			+ " TheFieldSubject, LatinDec, LonginDec"
			+ " FROM db_gps.`t_veh" + VEHICLE_CODE + "`"
			+ " WHERE TheFieldDataDate>=? AND TheFieldDataDate<=?"
			+ " AND TheFiledTextFileName IN ('ON','OF')"
			+ " ORDER BY TheFieldDataDate, TheFieldDataTime";

	private final MappingSqlQuery<DisconnectionReport> mappingQuery;

	public DisconnectionDataQuery(DataSource ds) {
		this.mappingQuery = new MappingSqlQuery<DisconnectionReport>() {
			@Override
			protected DisconnectionReport mapRow(ResultSet rs, int rowNum) throws SQLException {
				return new DisconnectionReportImpl(rs.getString(1), rs.getString(2), rs.getString(3),
						rs.getString(4), rs.getString(5), rs.getString(6));
			}
		};
		this.mappingQuery.setDataSource(ds);
		// from date, to date
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	public List<DisconnectionReport> getDisconnectionData(String vehicleCode, String fromDate, String toDate) {
		// The vehicle code becomes part of the quoted table name: 1234 gives db_gps.`t_veh1234`,
		// with each backquote doubled so it stays inside the name.
		this.mappingQuery.setSql(DISCONNECTION_QUERY.replace(VEHICLE_CODE, vehicleCode.replace("`", "``")));
		this.mappingQuery.compile();
		// The from and to dates fill the two ? marks in that order.
		return this.mappingQuery.execute(new Object[] { fromDate, toDate });
	}
}
