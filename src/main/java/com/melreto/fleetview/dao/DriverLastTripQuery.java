/*
 * Fetches a driver's most recent completed journey from t_completedjourney. getDriverLastTripData
 * chooses one of three SQL texts from the user type value. It builds a fresh MappingSqlQuery
 * through createQuery on every call and runs it with the matching parameters. Each row becomes a
 * DriversLastTripDataImpl. Every SQL text ends in ORDER BY startdate DESC LIMIT 1, so the returned
 * list holds at most one element and is empty when no journey matches.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DriversLastTrip;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class DriverLastTripQuery {
	
	private static final String ALL = "ALL";
	private static final String BS = "BS";
	private static final String CASTROL = "Castrol";
	
	
	/**
	 * Filters on the GPName column. The matched user type value itself is bound as the first
	 * parameter and the driver id as the second.
	 */
	private static final String GroupDriverQuery = new StringBuilder()
						.append("SELECT StartDate, EndDate, StartPlace, EndPlace ")
						.append("FROM t_completedjourney ")
						.append("WHERE GPName = ?")
						.append(" AND DriverID=?")
						.append(" ORDER BY startdate DESC LIMIT 1").toString();
		
	private static final String ALL_Query = new StringBuilder()
	.append("SELECT StartDate, EndDate, StartPlace, EndPlace ")
	.append("FROM t_completedjourney ")
	.append("WHERE DriverID=?")
	.append(" ORDER BY startdate DESC LIMIT 1").toString();

	
	/**
	 * Used for any user type value that is neither a group value nor ALL, treating that value as
	 * an owner name. For example, a value "XYZ" binds OwnerName = 'XYZ'.
	 */
	private static final String Transporter_Query = new StringBuilder()
	.append("SELECT StartDate, EndDate, StartPlace, EndPlace ")
	.append("FROM t_completedjourney ")
	.append("WHERE OwnerName = ?")
	.append(" AND DriverID=?")
	.append(" ORDER BY startdate DESC LIMIT 1").toString();

	
	
	
	private final DataSource dataSource;


	public DriverLastTripQuery(DataSource ds) {
		dataSource = ds;
	}

	public List<DriversLastTrip> getDriverLastTripData(String driverId,
			String userTypeValue) {
		MappingSqlQuery<DriversLastTrip> mappingQuery;
		Object[] params;
		// Comparisons ignore case, so "castrol" or "bs" take the group branch. A null
		// userTypeValue matches none of the constants and ends in the owner branch.
		if (CASTROL.equalsIgnoreCase(userTypeValue) || BS.equalsIgnoreCase(userTypeValue)){
			mappingQuery = createQuery(GroupDriverQuery, 2);
			params = new Object[] { userTypeValue, driverId };
		} else if(ALL.equalsIgnoreCase(userTypeValue)){
			mappingQuery = createQuery(ALL_Query, 1);
			params = new Object[] { driverId };
			
		} else{
			mappingQuery = createQuery(Transporter_Query, 2);
			params = new Object[] { userTypeValue, driverId };
		}
		// The length of params must equal the parameterCount given to createQuery, or Spring's
		// parameter validation rejects the call.
		List<DriversLastTrip> data = mappingQuery.execute(params);
		return data;
	}

	/**
	 * Declares parameterCount VARCHAR placeholders before compile(), since parameters cannot be
	 * declared after compiling. mapRow reads columns 1 to 4 by position, in the SELECT order
	 * StartDate, EndDate, StartPlace, EndPlace.
	 */
	private MappingSqlQuery<DriversLastTrip> createQuery(String sql, int parameterCount) {
		MappingSqlQuery<DriversLastTrip> query = new MappingSqlQuery<DriversLastTrip>(){
			@Override
			protected DriversLastTrip mapRow(ResultSet rs, int arg1)
					throws SQLException {
				
				return new DriversLastTripDataImpl(rs.getString(1),rs.getString(2),rs.getString(3),
										rs.getString(4));
			}
			
		};
		query.setDataSource(dataSource);
		query.setSql(sql);
		for (int i = 0; i < parameterCount; i++) {
			query.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		query.compile();
		return query;
	}

}
