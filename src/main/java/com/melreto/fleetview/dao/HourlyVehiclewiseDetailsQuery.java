/*
 * Fetches position records for one vehicle from a per-vehicle table in one of two modes chosen by
 * queryFor. "time" returns the single latest SI, OF or ON record before a start instant. "hour"
 * returns all such records within an inclusive window, in time order. Two MappingSqlQuery objects
 * share the same six-column row mapping; one declares a single parameter and the other declares
 * two. Each call puts the escaped vehicle code into the matching SQL template, sets it on the
 * chosen query, compiles it and executes it.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.HourlyVehiclewiseDetails;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class HourlyVehiclewiseDetailsQuery {
	private static String VEHICLECODE = "???___VEHICLECODE___???";
	/**
	 * Descending order with LIMIT 1 picks the newest record strictly before the bound, so at most
	 * one row comes back.
	 */
	private static String timeQuery = "select Distance,TheFieldSubject,LatinDec,LonginDec,TheFieldDataDate,TheFieldDataTime "
			+ " from `t_veh" + HourlyVehiclewiseDetailsQuery.VEHICLECODE + "` "
			+ "WHERE Thefielddatadatetime < ? "
			+ "AND TheFiledTextFileName in ('SI','OF','ON')"
			+ "order by Thefielddatadatetime desc limit 1";

	private static String hourlyQuery = "SELECT Distance,TheFieldSubject,LatinDec,LonginDec,TheFieldDataDate,TheFieldDataTime "
			+ " FROM `t_veh"
			+ HourlyVehiclewiseDetailsQuery.VEHICLECODE
			+ "` "
			+ " WHERE Thefielddatadatetime >= ? "
			+ " AND Thefielddatadatetime <= ? "
			+ " AND TheFiledTextFileName IN ('SI','ON','OF')  "
			+ " ORDER BY  Thefielddatadatetime";

	private final MappingSqlQuery<HourlyVehiclewiseDetails> mappingQuery;

	private final MappingSqlQuery<HourlyVehiclewiseDetails> timeMappingQuery;

	public HourlyVehiclewiseDetailsQuery(final DataSource ds) {
		this.mappingQuery = createMappingQuery(ds, 2);
		this.timeMappingQuery = createMappingQuery(ds, 1);
	}

	private static String escapeIdentifier(String identifier) {
		return identifier.replace("`", "``");
	}

	/**
	 * Declares parameterCount VARCHAR parameters, which must equal the ? markers in the SQL later
	 * set on this query: 2 for hourlyQuery and 1 for timeQuery.
	 */
	private static MappingSqlQuery<HourlyVehiclewiseDetails> createMappingQuery(
			final DataSource ds, final int parameterCount) {
		MappingSqlQuery<HourlyVehiclewiseDetails> query = new MappingSqlQuery<HourlyVehiclewiseDetails>() {
			@Override
			protected HourlyVehiclewiseDetails mapRow(ResultSet rs, int rowNum)
					throws SQLException {
				return new HourlyVehiclewiseDetailsImpl(rs.getString(1), rs
						.getString(2), rs.getString(3), rs.getString(4), rs
						.getString(5), rs.getString(6));
			}
		};
		query.setDataSource(ds);
		for (int i = 0; i < parameterCount; i++) {
			query.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		return query;
	}

	public List<HourlyVehiclewiseDetails> getHourlyVehiclewiseData(
			String vehicleCode, String date,String nextdate, String fromTime, String toTime,
			String queryFor) {
		MappingSqlQuery<HourlyVehiclewiseDetails> query = this.mappingQuery;
		Object[] parameters = new Object[0];
		// Matching ignores case, so "TIME" or "Hour" pick the same branches; a null queryFor
		// matches neither, since the literal is the receiver.
		if ("time".equalsIgnoreCase(queryFor)) {
			query = this.timeMappingQuery;
			query.setSql(HourlyVehiclewiseDetailsQuery.timeQuery
					.replace(HourlyVehiclewiseDetailsQuery.VEHICLECODE,
							escapeIdentifier(vehicleCode)));
			parameters = new Object[] { date + " " + fromTime };
		} else if ("hour".equalsIgnoreCase(queryFor)) {
			query.setSql(HourlyVehiclewiseDetailsQuery.hourlyQuery
							.replace(HourlyVehiclewiseDetailsQuery.VEHICLECODE,
									escapeIdentifier(vehicleCode)));
			// Each bound joins a date and a time with one space; the end bound uses nextdate, so
			// the window may run into the following date.
			parameters = new Object[] { date + " " + fromTime,
					nextdate + " " + toTime };
		}
		query.compile();
		List<HourlyVehiclewiseDetails> data = query.execute(parameters);
		return data;
	}
}
