/*
 * Works out how far a vehicle travelled between two moments, as a one-row, one-column result. The
 * value is the Distance of the latest 'SI' reading at or before the current time minus the
 * Distance of the earliest 'SI' reading at or after the start time. The constructor binds the data
 * source and declares the two VARCHAR parameters. Each call splices the vehicle code into both
 * table names, then compiles and runs the shared mappingQuery.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.CurrentTripDistanceReportData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Class Containing methods to retrieve List of {@code CurrentTripDistanceReportData} from Database
 * 
 * @see CurrentTripDistanceReportData
 * @see MappingSqlQuery
 * @see DataSource
 */
public class CurrentTripDistanceReportDataQuery {


	/**
	 * Replaced verbatim by the vehicle code in both table names; it is neither quoted nor escaped.
	 */
	private static final String VEHICLE_CODE_OF_CURRENT_RECORD = "???___VEHICLE_CODE_OF_CURRENT_RECORD____???";


	/**
	 * The first subquery reads db_gps.t_veh…, the second an unqualified t_veh…, which resolves
	 * against the connection's default schema. Example: a latest reading of 1500 and an earliest
	 * of 1200 give 300. If either subquery finds no row, the subtraction is NULL and the mapped
	 * distance is null.
	 */
	private static final String DISTANCE_TRAVELED_QUERY = "SELECT (" + "\tSELECT Distance FROM db_gps.t_veh" + VEHICLE_CODE_OF_CURRENT_RECORD + "\t\t "
			+ "WHERE  CONCAT(TheFieldDataDate,' ',TheFieldDataTime) <= ? " + "\tAND   " + "\t TheFiledTextFileName='SI' ORDER BY "
			+ " CONCAT(TheFieldDataDate,' ',TheFieldDataTime) DESC limit 1 )" + "- (" + "\tSELECT Distance FROM t_veh" + VEHICLE_CODE_OF_CURRENT_RECORD + " WHERE "
			+ "\t\tCONCAT(TheFieldDataDate,' ',TheFieldDataTime) >= ?" + "\tAND" + "\t\t TheFiledTextFileName='SI' ORDER BY "
			+ " CONCAT(TheFieldDataDate,' ',TheFieldDataTime) ASC limit 1)as Distance";

	private final MappingSqlQuery<CurrentTripDistanceReportData> mappingQuery = new MappingSqlQuery<CurrentTripDistanceReportData>() {

		@Override
		protected CurrentTripDistanceReportData mapRow(ResultSet rs, int rowNum) throws SQLException {

			return new CurrentTripDistanceReportDataImpl(rs.getString(1));
		}

	};

	/**
	 * Constructor
	 * 
	 * @param ds
	 */
	public CurrentTripDistanceReportDataQuery(DataSource ds) {

		mappingQuery.setDataSource(ds);
		// Two markers: first the upper bound (current time), then the lower bound (start time).
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	/**
	 * Retrieve set of {@code CurrentTripDistanceReportData}
	 * 
	 * @param vehicleCode
	 * @param currentDateTime
	 * @param startDateTime
	 * @return
	 * @throws Exception
	 */
	public List<CurrentTripDistanceReportData> getCurrentTripDistanceReportData(String vehicleCode, String currentDateTime, String startDateTime) throws Exception {

		List<CurrentTripDistanceReportData> result = null;

		try {

			result = extractCurrentTripDistanceReportDataUsingMappingQuery(vehicleCode, currentDateTime, startDateTime);

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return result;
	}

	/**
	 * Method to execute the SQL query through the mapping query
	 * 
	 * @param vehicleCode
	 * @param currentDateTime
	 * @param startDateTime
	 * @return
	 */
	private List<CurrentTripDistanceReportData> extractCurrentTripDistanceReportDataUsingMappingQuery(String vehicleCode, String currentDateTime, String startDateTime)
			throws DataAccessException {

		List<CurrentTripDistanceReportData> data;

		mappingQuery.setSql(getCurrentTripDistanceReportDataQueryByVehicleCode(vehicleCode, currentDateTime, startDateTime));
		mappingQuery.compile();

		// Order must match the markers; swapping the two values would look for readings before the
		// start and after the current time.
		data = mappingQuery.execute(new Object[] { currentDateTime, startDateTime });

		return data;
	}

	/**
	 * Method to generate SQL Query
	 * 
	 * @param vehicleCode
	 * @param currentDateTime
	 * @param startDateTime
	 * @return
	 */
	private String getCurrentTripDistanceReportDataQueryByVehicleCode(String vehicleCode, String currentDateTime, String startDateTime) {

		// Only the vehicle code goes into the text; both datetimes are bound as parameters in
		// execute.
		return DISTANCE_TRAVELED_QUERY.replace(VEHICLE_CODE_OF_CURRENT_RECORD, vehicleCode);

	}

}
