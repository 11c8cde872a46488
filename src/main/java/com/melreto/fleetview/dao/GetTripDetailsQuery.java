/*
 * Looks up a completed journey by trip id and maps each matching row to a GetTripDetailsImpl built
 * from six string columns. The constructor binds the data source and declares one VARCHAR
 * parameter. getTripDetails then sets the fixed SQL, compiles it and executes it with the id,
 * using one MappingSqlQuery shared by every call.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.GetTripDetails;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class GetTripDetailsQuery {
	/**
	 * mapRow reads the six selected columns by position, so reordering them here changes which
	 * constructor argument each value feeds.
	 */
	private static final String TRIP_DETAILS_QUERY = "SELECT " + " tripID , "
			+ "vehID , " + "driverName , " + "driverId , " + "startPlace , "
			+ "endPlace " + " FROM \t" + "db_gps.t_completedjourney  "
			+ "WHERE TripID=? ";

	private final MappingSqlQuery<GetTripDetails> mappingQuery;

	public GetTripDetailsQuery(final DataSource ds) {
		this.mappingQuery = new MappingSqlQuery<GetTripDetails>() {
			@Override
			protected GetTripDetails mapRow(ResultSet rs, int rowNum)
					throws SQLException {
				return new GetTripDetailsImpl(rs.getString(1), rs.getString(2),
						rs.getString(3), rs.getString(4), rs.getString(5),
						rs.getString(6));
			}
		};
		this.mappingQuery.setDataSource(ds);
		// trip id is bound as a query parameter
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	/**
	 * Prints the stack trace of any failure and rethrows it unchanged; a trip id that matches no
	 * row gives an empty list.
	 */
	public List<GetTripDetails> getTripDetails(String tripID) throws Exception {
		try {
			return this.extractGetTripDetailsUsingMappingQuery(tripID);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	private List<GetTripDetails> extractGetTripDetailsUsingMappingQuery(
			String tripID) throws DataAccessException {
		String tripDetailsQuery = this.getTripDetailsQuery();

		this.mappingQuery.setSql(tripDetailsQuery);
		this.mappingQuery.compile();
		List<GetTripDetails> data = mappingQuery.execute(tripID);
		return data;
	}

	private String getTripDetailsQuery() {
		return GetTripDetailsQuery.TRIP_DETAILS_QUERY;
	}
}
