/*
 * Loads position rows with zero speed for a set of vehicle codes, dated on or after a given date
 * and newest first, as VehicleOnlineData objects. The SQL template holds two marker strings. On
 * each call the code-list marker becomes question marks and the quoted date marker becomes one
 * more. The codes and the date are then bound as VARCHAR values on one shared MappingSqlQuery,
 * which is given its SQL, declared parameters and compile step every time.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehicleOnlineData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class VehicleOnlineDataQuery {

	private static final String VEHICLE_CODE_LIST = "???__VEHICLE_CODE_LIST__???";
	private static final String YESTERDAYS_DATE = "???___YESTERDAYS_DATE___???";

	private static final String VEHICLE_ONLINE_DATA_QUERY = "SELECT  VehicleCode,VehicleRegNo, LatitudePosition,LongitudePosition,Location,TheDate,TheTime "
			+ " FROM		 db_gps.t_onlinedata WHERE VehicleCode IN  " + VEHICLE_CODE_LIST + " " + " AND TheDate >='"
			+ YESTERDAYS_DATE + "' " + " AND TheSpeed=0 ORDER BY TheDate desc,TheTime DESC";

	private final MappingSqlQuery<VehicleOnlineData> mappingQuery = new MappingSqlQuery<VehicleOnlineData>() {
		@Override
		protected VehicleOnlineData mapRow(ResultSet rs, int rowNum) throws SQLException {
			// Columns are read by position in SELECT order (1 code, 2 reg no, 3 latitude, 4
			// longitude, 5 location, 6 date, 7 time) but passed in the constructor's own order, so
			// the query and this call must change together.
			return new VehicleOnlineDataImpl(rs.getString(1), rs.getString(2) // VehicleRegNo
					, rs.getString(7) // TheTime
					, rs.getString(6) // TheDate
					, rs.getString(5) // Location
					, rs.getString(3) // LatitudePosition
					, rs.getString(4) // LongitudePosition
			);
		}
	};

	public VehicleOnlineDataQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
	}

	public List<VehicleOnlineData> getVehicleOnlineData(String vehicleCodeList, String yesterdaysDate)
			throws Exception {
		try {
			return extractVehicleOnlineDataUsingMappingQuery(vehicleCodeList,yesterdaysDate);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	private List<VehicleOnlineData> extractVehicleOnlineDataUsingMappingQuery(String vehicleCodeList,
			String yesterdaysDate) throws DataAccessException {
		String vehicleOnlineDataQuery = getVehicleOnlineDataQuery(vehicleCodeList,yesterdaysDate);
		// the listed vehicle codes, then the date
		Object[] codes = SqlValueList.values(vehicleCodeList);
		// copyOf adds one null slot at the end, which the date then fills; e.g. three codes give
		// four parameters, with the date at index 3.
		Object[] parameters = Arrays.copyOf(codes, codes.length + 1);
		parameters[codes.length] = yesterdaysDate;
		mappingQuery.setSql(vehicleOnlineDataQuery);
		// One VARCHAR parameter is declared per value, and this has to happen before compile,
		// because a compiled Spring query accepts no new parameters.
		for (int i = 0; i < parameters.length; i++) {
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();
		// Values bind to the question marks in array order, and the IN list comes before TheDate
		// in the SQL, so the codes must stay ahead of the date.
		List<VehicleOnlineData> data = mappingQuery.execute(parameters);
		return data;
	}

	private String getVehicleOnlineDataQuery(String vehicleCodeList, String yesterdaysDate) {
		// the list and the date become "?" marks; their values are passed on execute
		return VEHICLE_ONLINE_DATA_QUERY.replace(VEHICLE_CODE_LIST, SqlValueList.marks(vehicleCodeList))
				.replace("'" + YESTERDAYS_DATE + "'", "?");

	}
}
