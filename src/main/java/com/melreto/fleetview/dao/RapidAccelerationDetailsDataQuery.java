/*
 * Builds and runs the query that lists rapid acceleration or rapid deceleration events for one
 * vehicle within a date-time range, each joined to the position record logged at the same date and
 * time. The public getter delegates to a private method. That method picks the SQL text by page
 * type, puts the checked vehicle code into the table names, sets the text on the single shared
 * MappingSqlQuery and executes it with the range bound twice. Each result row becomes a
 * RapidAccelerationDetailsDataImpl built from eight string columns.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.RapidAccelerationDetailsData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public  class RapidAccelerationDetailsDataQuery {
	/**
	 * Placeholder replaced in both queries by the digits-only vehicle code, so 1234 gives the
	 * tables t_veh1234_ra or t_veh1234_rd, and t_veh1234.
	 */
	private static final String VEHICLE_CODE = "???__VEHICLE_CODE__???";
	
	/**
	 * The LEFT OUTER JOIN keeps events with no position row at that date and time, leaving columns
	 * five to eight null; the GROUP BY on the event date and time leaves one row per event
	 * timestamp, ordered ascending.
	 */
	private static final String RAPID_ACCELERATION_DETAILS_QUERY = "SELECT  ra.Thedate, ra.TheTime, ra.FromSpeed, ra.ToSpeed , \t       veh.TheFieldSubject ,veh.LatinDec, veh.LonginDec, veh.ZoneColor  FROM (SELECT Thedate, TheTime, FromSpeed, ToSpeed\t\t  FROM db_gpsExceptions.t_veh"+VEHICLE_CODE+"_ra\t\t\t WHERE\t\t  concat(TheDate,' ',TheTime)  >= ?\t\t\t AND\t\t  concat(TheDate,' ',TheTime) <= ?) ra LEFT OUTER JOIN    (SELECT LatinDec, LonginDec, TheFieldSubject,TheFieldDataDate,TheFieldDataTime,ZoneDesc AS ZoneColor,TheFieldDataDateTime  FROM db_gps.t_veh"+VEHICLE_CODE+"\tWHERE   \tTheFieldDataDateTime >= ? \tAND\t\t TheFieldDataDateTime <= ?)veh  ON(veh.TheFieldDataDate = ra.TheDate AND veh.TheFieldDataTime = ra.TheTime)  GROUP BY \tCONCAT( ra.Thedate ,' ', ra.TheTime )ORDER BY CONCAT( ra.Thedate ,' ', ra.TheTime )";
	private static final String RAPID_DECCELERATION_DETAILS_QUERY = "SELECT  rd.Thedate, rd.TheTime, rd.FromSpeed, rd.ToSpeed , \t       veh.TheFieldSubject , veh.LatinDec, veh.LonginDec, veh.ZoneColor  FROM (SELECT Thedate, TheTime, FromSpeed, ToSpeed\t\t  FROM db_gpsExceptions.t_veh"+VEHICLE_CODE+"_rd \t\t\t WHERE\t\t  concat(TheDate,' ',TheTime)  >= ?\t\t\t AND\t\t  concat(TheDate,' ',TheTime) <= ?) rd  LEFT OUTER JOIN    (SELECT LatinDec, LonginDec, TheFieldSubject, TheFieldDataDate, TheFieldDataTime, ZoneDesc AS ZoneColor,TheFieldDataDateTime  FROM db_gps.t_veh"+VEHICLE_CODE+"\tWHERE    \tTheFieldDataDateTime >= ? \tAND \t\t TheFieldDataDateTime <= ?)veh  ON(veh.TheFieldDataDate = rd.TheDate AND veh.TheFieldDataTime = rd.TheTime)  GROUP BY \tCONCAT( rd.Thedate,' ',rd.TheTime )ORDER BY CONCAT( rd.Thedate,' ',rd.TheTime )";

	private final MappingSqlQuery<RapidAccelerationDetailsData> mappingQuery = new MappingSqlQuery<RapidAccelerationDetailsData>() {
		@Override
		protected RapidAccelerationDetailsData mapRow(ResultSet rs, int rowNum) throws SQLException {
			// Columns are read by position in SELECT order: date, time, from speed, to speed,
			// subject, latitude, longitude, zone color.
			return new RapidAccelerationDetailsDataImpl(rs.getString(1),
					                                 rs.getString(2),
					                                 rs.getString(3),
					                                 rs.getString(4),
					                                 rs.getString(5),       
					                                 rs.getString(6), 
					                                 rs.getString(7), 
					                                 rs.getString(8));
		}
	};
	
	public RapidAccelerationDetailsDataQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
		// Four VARCHAR parameters, one for each question mark: two for the event range and two for
		// the position range.
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	
	
	public List<RapidAccelerationDetailsData> getRapidAccelerationDetailsData(String vehicleCode, String fromDate,
			String toDate, String pageType) throws Exception {
		try {
			return extractRapidAccelerationDetailsDataUsingMappingQuery(vehicleCode,fromDate, toDate, pageType);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	
	
	private List<RapidAccelerationDetailsData> extractRapidAccelerationDetailsDataUsingMappingQuery(String vehicleCode, String fromDate,
			String toDate, String pageType) throws DataAccessException {
		String query = getRapidAccelerationDetailsDataQuery(vehicleCode, fromDate, toDate, pageType);
		mappingQuery.setSql(query);
		mappingQuery.compile();
		// The range goes in twice because the first pair bounds the concatenated event date and
		// time, and the second pair bounds TheFieldDataDateTime in the position table.
		List<RapidAccelerationDetailsData> data = mappingQuery.execute(new Object[] { fromDate, toDate, fromDate, toDate });
		return data;
	}
	
	private static String requireNumericVehicleCode(String vehicleCode) {
		// Only strings of one or more digits pass, e.g. "1234"; null, "" or "12a" throw
		// IllegalArgumentException before any SQL is built, since the code is spliced into table
		// names rather than bound.
		if (vehicleCode == null || !vehicleCode.matches("\\d+")) {
			throw new IllegalArgumentException("Invalid vehicle code: " + vehicleCode);
		}
		return vehicleCode;
	}
	
	private String getRapidAccelerationDetailsDataQuery(String vehicleCode, String fromDate,
			String toDate, String pageType ) {
		String numericVehicleCode = requireNumericVehicleCode(vehicleCode);
		// Any page type other than RapidAcceleration, in any letter case, selects the deceleration
		// query; a null page type throws NullPointerException here.
		if(pageType.equalsIgnoreCase("RapidAcceleration")){
			return RAPID_ACCELERATION_DETAILS_QUERY.replace(VEHICLE_CODE, numericVehicleCode);
		}else{
			return RAPID_DECCELERATION_DETAILS_QUERY.replace(VEHICLE_CODE, numericVehicleCode);	
		}
		
	}

}
