/*
 * Builds and runs the per-day exception analysis report for one vehicle over a date range. The
 * vehicle id is spliced into the table names of a shared SQL template, because JDBC cannot bind
 * table names. The four date placeholders are then bound as VARCHAR values. Each row maps to an
 * ExceptionAnalysisReportDataImpl, and the public method prints any failure and rethrows it.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.ExceptionAnalysisReportData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public final class ExceptionAnalysisReportDataQuery {
	
	/**
	 * Marker token that appears three times in the template. The String.replace call in
	 * getExceptionAnalysisReportQuery substitutes every occurrence.
	 */
	private static final String VEHICLE_ID = "???__VEHICLE_ID__???";
	/**
	 * Subquery a takes daily summary rows from the per-vehicle _ds table. Subquery b finds, for
	 * each date, the latest time in the per-vehicle position table and joins back to read that
	 * moment's coordinates; MAX picks one value if several rows share that time. The left join
	 * keeps days that have no positions, and rows come back in ascending date order.
	 */
	private static final String EXCEPTION_ANALYSIS_REPORT_QUERY = new StringBuilder()
			.append("SELECT a.*, b.LatinDec, b.LonginDec ")
			.append("FROM ( ")
			.append("  SELECT distinct(ds.TheDate) as TheDate,ds.OSCount,ds.RACount,ds.RDCount,ds.CRCount,")
			.append("\t\t   ds.ND,ds.Distance,ds.Fc,ds.FAVG,ds.StopCount,ds.Location   ")
			.append("  FROM db_gpsExceptions.`t_veh").append(VEHICLE_ID).append("_ds` ds   ")
			.append("  WHERE ds.TheDate BETWEEN ? AND ? ")
			.append(") a LEFT OUTER JOIN (")
			.append("\tSELECT b1.TheFieldDataDate, ")
			.append("\t\t   MAX(b2.LatinDec) AS LatinDec, ")
			.append("\t\t   MAX(b2.LonginDec) AS LonginDec ")
			.append("\tFROM (    ")
			.append("\tSELECT v.TheFieldDataDate, MAX(v.TheFieldDataTime) AS TheFieldDataTime ")
			.append("    \t  FROM db_gps.`t_veh").append(VEHICLE_ID).append("` v ")
			.append("\t     WHERE v.TheFieldDataDate BETWEEN ? AND ?    ")
			.append("\t  GROUP BY v.TheFieldDataDate")
			.append("\t) b1")
			.append("\tINNER JOIN db_gps.`t_veh").append(VEHICLE_ID).append("` b2 ON (b1.TheFieldDataDate=b2.TheFieldDataDate ")
			.append("\t\t\t\t\t\t\t\tAND b1.TheFieldDataTime=b2.TheFieldDataTime)")
			.append("\tGROUP BY b1.TheFieldDataDate")
			.append(") b ON (a.TheDate=b.TheFieldDataDate)")
			.append("ORDER BY a.TheDate").toString();

	private final DataSource dataSource;
	
	
		public ExceptionAnalysisReportDataQuery(DataSource ds) {
			dataSource = ds;
		}
		
	
	
/**
 * The caught exception is rethrown unchanged, so callers see its original type.
 */
public List<ExceptionAnalysisReportData> getExceptionAnalysisData(String vehicleId,
			String fromDate,
			String toDate) throws Exception {
		
		try {
			return extractDetailedExceptionAnalysisReportDataUsingMappingQuery(vehicleId,
					fromDate, toDate);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
	}


private List<ExceptionAnalysisReportData> extractDetailedExceptionAnalysisReportDataUsingMappingQuery(
		String vehicleId, String fromDate, String toDate) throws DataAccessException {
	String exceptionAnalysisReportQuery = getExceptionAnalysisReportQuery(vehicleId);
	System.out.print(exceptionAnalysisReportQuery);
	MappingSqlQuery<ExceptionAnalysisReportData> mappingQuery = new MappingSqlQuery<ExceptionAnalysisReportData>(){
		@Override
		protected ExceptionAnalysisReportData mapRow(ResultSet rs, int arg1)
				throws SQLException {

			return new ExceptionAnalysisReportDataImpl(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
								rs.getString(5), rs.getString(6), rs.getString(7), rs.getString(8), 
								rs.getString(9), rs.getString(10), rs.getString(11), rs.getString(12), 
								rs.getString(13));
			}

		};
	mappingQuery.setDataSource(dataSource);
	mappingQuery.setSql(exceptionAnalysisReportQuery);
	// Four placeholders are declared. The first pair bounds the summary dates and the second pair
	// bounds the position dates, which is why execute passes fromDate and toDate twice. BETWEEN
	// includes both ends.
	for (int i = 0; i < 4; i++) {
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	mappingQuery.compile();
	List<ExceptionAnalysisReportData> data = mappingQuery.execute(fromDate, toDate, fromDate, toDate);
	return data;
}




private String getExceptionAnalysisReportQuery(String vehicleId) {
	// Backticks in the id are doubled so the value stays inside the backquoted identifier; for
	// example, id 12 yields db_gps.`t_veh12`. A null vehicleId throws NullPointerException here.
	return EXCEPTION_ANALYSIS_REPORT_QUERY.toString().replace(VEHICLE_ID, vehicleId.replace("`", "``"));
}




}
