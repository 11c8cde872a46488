/*
 * Computes the average and maximum positive speed of one vehicle over a date-time window, reading
 * a per-vehicle table whose name is built by putting the vehicle code into the SQL template. Only
 * rows tagged with the SI file name count. getHourlyVehiclewiseAverageData escapes the code, sets
 * the SQL on the shared MappingSqlQuery, compiles it and executes it with the two window bounds.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.HourlyVehiclewiseAverageDetails;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class HourlyVehiclewiseAverageDetailsQuery {

	/**
	 * Placeholder text replaced by the escaped vehicle code inside backticks, so code "12" gives
	 * the table `t_veh12`.
	 */
	private static String VEHICLECODE = "???___VEHICLECODE___???";
	private static String SI_STAMP="SI";
	private static String hourlyAverageQuery = "  SELECT avg( Speed ) , "
			+ "max( Speed ) "
			+ " FROM `t_veh"
			+ HourlyVehiclewiseAverageDetailsQuery.VEHICLECODE
			+ "` "
			+ " WHERE concat(TheFieldDataDate,' ',TheFieldDataTime) >= ? "
			+ " AND concat(TheFieldDataDate,' ',TheFieldDataTime) <= ? "
			+ " AND TheFiledTextFileName = '"
			+ HourlyVehiclewiseAverageDetailsQuery.SI_STAMP
			+ "' "
			+ " AND Speed >0 "
			+ " ORDER BY  concat( TheFieldDataDate, TheFieldDataTime )";

	private final MappingSqlQuery<HourlyVehiclewiseAverageDetails> mappingQuery;

	public HourlyVehiclewiseAverageDetailsQuery(final DataSource ds) {
		this.mappingQuery = new MappingSqlQuery<HourlyVehiclewiseAverageDetails>() {

			@Override
			protected HourlyVehiclewiseAverageDetails mapRow(ResultSet rs,
					int rowNum) throws SQLException {
				return new HourlyVehiclewiseAverageDetailsImpl(
						rs.getString(1), rs.getString(2));
			}

		};
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	/**
	 * Doubles each backtick, so "a`b" becomes "a``b" and stays within the backtick-quoted table
	 * name.
	 */
	private static String escapeIdentifier(String identifier) {
		return identifier.replace("`", "``");
	}

	public List<HourlyVehiclewiseAverageDetails> getHourlyVehiclewiseAverageData(
			String vehicleCode, String date,String nextdate, String fromTime, String toTime) {
		this.mappingQuery
				.setSql(HourlyVehiclewiseAverageDetailsQuery.hourlyAverageQuery
						.replace(HourlyVehiclewiseAverageDetailsQuery.VEHICLECODE,
								escapeIdentifier(vehicleCode)));

		this.mappingQuery.compile();
		// Both bounds are compared as text with date and time joined by one space, inclusive at
		// each end, so they must use the stored columns' format. Aggregates without GROUP BY give
		// one row; with no matching rows both values are null.
		List<HourlyVehiclewiseAverageDetails> data = mappingQuery.execute(new Object[] {
				date + " " + fromTime, nextdate + " " + toTime });
		return data;
	}
}
