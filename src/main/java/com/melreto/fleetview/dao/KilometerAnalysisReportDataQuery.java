/*
 * Builds distance figures for one vehicle in one UNION ALL query: the day's distance from its raw
 * SI readings, plus two summed distances over date ranges from a second table in db_gpsExceptions
 * whose name adds _ds. The escaped vehicle code is substituted into all three backtick-quoted
 * table names. The SQL is then set on one shared MappingSqlQuery with six VARCHAR parameters,
 * compiled and executed. Each single-column row becomes a KilometerAnalysisReportDataimpl, and
 * getKilometerAnalysisReportData prints and rethrows any failure.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.KilometerAnalysisReportData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class KilometerAnalysisReportDataQuery {
	/**
	 * String.replace substitutes every occurrence, e.g. code "7" yields db_gps.`t_veh7` and
	 * db_gpsExceptions.`t_veh7_ds`.
	 */
	private static final String VEHICLE_CODE = "???__VEHICLE_CODE__???";
	/**
	 * Returns single-column rows. The first is the day's distance, the last SI reading minus the
	 * first, e.g. 12500 - 12380 = 120, followed by two summed distances. UNION ALL keeps equal
	 * values, so the three rows always return. A day or range without data gives null.
	 */
	private final static String KM_ANALYSIS_REPORT_DATA_QUERY = 
			" SELECT "
			+ "(\tSELECT Distance "
			+ "\t\tFROM db_gps.`t_veh"+VEHICLE_CODE+"` \tWHERE TheFieldDataDate = ?"
			+ "\t AND TheFiledTextFileName = 'SI'"
			+ "\t ORDER BY TheFieldDataTime DESC"
			+ "\tLIMIT 1 "
			+ ")"
						+ " - "
			+ "("
			+ "\tSELECT Distance"
			+ "\t\tFROM db_gps.`t_veh"+VEHICLE_CODE+"`"
			+ "\t WHERE TheFieldDataDate = ? "
			+ "\t AND TheFiledTextFileName = 'SI'"
			+ "\t ORDER BY TheFieldDataTime"
			+ "\tLIMIT 1 "
			+ ") AS DISTANCE "
			+ "  UNION ALL"
			+ "\tSELECT sum( Distance ) AS distlastweek"
			+ "\t\tFROM db_gpsExceptions.`t_veh"+VEHICLE_CODE+"_ds`"
			+ "\t WHERE TheDate"
			+ "\t BETWEEN ?"
			+ "\tAND ? "
			+ "UNION ALL"
			+ "\tSELECT sum( Distance ) AS distlastmnth"
			+ "\t\tFROM db_gpsExceptions.`t_veh"+VEHICLE_CODE+"_ds`"
			+ "\t WHERE TheDate"
			+ "\t BETWEEN ?"
			+ "\tAND ? "
			;

	private final MappingSqlQuery<KilometerAnalysisReportData> mappingQuery;

	public KilometerAnalysisReportDataQuery(final DataSource ds) {
		this.mappingQuery = new MappingSqlQuery<KilometerAnalysisReportData>() {
			@Override
			protected KilometerAnalysisReportData mapRow(ResultSet rs, int rowNum)
					throws SQLException {
				// Only column 1 is read; the union takes its column label from the first SELECT
				// (DISTANCE), so rows from the sum queries map the same way.
				return new KilometerAnalysisReportDataimpl(rs.getString(1));
			}
		};
		this.mappingQuery.setDataSource(ds);
		// Six parameters match the six ? markers in order: one for each day subquery and two for
		// each BETWEEN.
		for (int i = 0; i < 6; i++) {
			this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
	}

	/**
	 * Doubling backticks keeps a code such as "a`b" inside the quoted names, as "a``b".
	 */
	private static String escapeIdentifier(String identifier) {
		return identifier.replace("`", "``");
	}

	public List<KilometerAnalysisReportData> getKilometerAnalysisReportData(String vehicleCode, String todaysDate, String yesterdaysDate,String lastWeeksDate,
								String lastMonthsDate) throws Exception {
		try {
			return this.extractKilometerAnalysisReportDataUsingMappingQuery(vehicleCode,todaysDate,yesterdaysDate,lastWeeksDate,lastMonthsDate);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	private List<KilometerAnalysisReportData> extractKilometerAnalysisReportDataUsingMappingQuery(String vehicleCode, String todaysDate, String yesterdaysDate, String lastWeeksDate,
									String lastMonthsDate)throws DataAccessException {
		String kilometerAnalysisReportDateQuery = this.getKilometerAnalysisReportDataQuery(vehicleCode,todaysDate,yesterdaysDate,lastWeeksDate,lastMonthsDate);
		this.mappingQuery.setSql(kilometerAnalysisReportDateQuery);
		this.mappingQuery.compile();
		// Values follow the marker order: today for both day subqueries, then lastWeeksDate to
		// yesterdaysDate and lastMonthsDate to yesterdaysDate, with BETWEEN including both ends.
		List<KilometerAnalysisReportData> data = mappingQuery.execute(new Object[] {
				todaysDate, todaysDate, lastWeeksDate, yesterdaysDate,
				lastMonthsDate, yesterdaysDate });
		return data;
	}

	private String getKilometerAnalysisReportDataQuery(String vehicleCode, String todaysDate, String yesterdaysDate, String lastWeeksDate,
								String lastMonthsDate) {
		return KilometerAnalysisReportDataQuery.KM_ANALYSIS_REPORT_DATA_QUERY
				.replace(KilometerAnalysisReportDataQuery.VEHICLE_CODE,escapeIdentifier(vehicleCode));
	}
}
