/*
 * Measures, for one vehicle and a given date and time, how long its 'SI' rows up to that moment
 * have kept the same Distance, and formats that span for display. The constructor wires one
 * MappingSqlQuery to the data source with two string parameters. Each call to
 * getVehicleWaitingData builds the SQL for the vehicle's own table, turns the quoted date-time
 * bound into placeholders and runs it with the joined date and time. Each result row's two
 * timestamps become a text such as "1 Hrs 45 Min". The mappingQuery field is shared by every call
 * on one instance.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehicleWaitingData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class VehicleWaitingDataQuery  {
	
	/**
	 * Markers in the SQL text; getVehicleWaitingDataQueryQuery swaps them for the quoted table
	 * name and for placeholders before execution.
	 */
	private static final String VEHICLE_CODE ="???__VEHICLE_CODE__???";				
	private static final String THE_FIELD_DATA_DATE ="???___THE_FIELD_DATA_DATE___???";
	private static final String THE_FIELD_DATA_TIME ="???___THE_FIELD_DATA_TIME___???";

	/**
	 * Sub-query a is the newest 'SI' row at or before the bound. Sub-query b holds the 'SI' rows
	 * at or before it, joined to a on equal Distance. The outer ORDER BY and LIMIT 1 keep the
	 * earliest of them as the end, where the vehicle stopped.
	 */
	private static final String VEHICLE_WAITING_DATA_QUERY = " SELECT "+
" a.startDateTime, b.endDateTime "+ 
" FROM "+
"( "+
"	SELECT "+
"		Distance, CONCAT( TheFieldDataDate, ' ', TheFieldDataTime ) AS startDateTime"+
"	FROM db_gps.t_veh"+ VEHICLE_CODE+
"	WHERE concat( TheFieldDataDate, ' ', TheFieldDataTime ) <= '"+THE_FIELD_DATA_DATE+" "+ THE_FIELD_DATA_TIME +"'"+
"	AND TheFiledTextFileName = 'SI'"+
"	ORDER BY TheFieldDataDate DESC , TheFieldDataTime DESC"+
"	LIMIT 1 "+
")a "+ 
"LEFT OUTER JOIN "+
"("+
"	SELECT Distance, CONCAT( TheFieldDataDate, ' ', TheFieldDataTime ) AS endDateTime "+ 
"	FROM db_gps.t_veh"+VEHICLE_CODE+
"	WHERE CONCAT( TheFieldDataDate, ' ', TheFieldDataTime ) <= '"+THE_FIELD_DATA_DATE+" "+ THE_FIELD_DATA_TIME+"'"+
"	AND TheFiledTextFileName = 'SI'"+
"	ORDER BY TheFieldDataDate ASC , TheFieldDataTime ASC "+ 
" )b ON ( b.Distance = a.Distance ) "+  
" ORDER BY b.endDateTime LIMIT 1 " ;

	
	private final MappingSqlQuery<VehicleWaitingData> mappingQuery ; 
	
	public VehicleWaitingDataQuery(DataSource ds) {
		super();
		mappingQuery = new MappingSqlQuery<VehicleWaitingData>() {
			@Override
			protected VehicleWaitingData mapRow(ResultSet rs, int rowNum) throws SQLException {
				// Column 1 is a.startDateTime and column 2 is b.endDateTime, both read as text and
				// parsed below as yyyy-MM-dd HH:mm:ss.
				return new VehicleWaitingDataImpl(getWaitingTime(rs.getString(1),rs.getString(2)));			
			}

			// Minutes between the two timestamps; below 31 minutes, or without both, no waiting is shown
			private String getWaitingTime(String startTime, String endTime) {
				Date date1;
				Date date2;
				try {
					date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime);
					date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime);
				} catch (Exception e) {
					e.printStackTrace();
					return "-";
				}
				// Start minus end: a is the newest row and b's earliest match can be no later, so
				// the difference is not negative. Dividing by 60000 truncates to whole minutes.
				// For example, start 10:15:40 and end 08:30:00 give 105 minutes, shown as "1 Hrs
				// 45 Min"; 45 minutes give "45 Min" and 30 give "-".
				long mils = date1.getTime() - date2.getTime();
				mils /= 60000L;
				if (mils < 31L) {
					return "-";
				}
				if (mils < 60L) {
					return String.valueOf(mils) + " Min";
				}
				return String.valueOf(mils / 60L) + " Hrs " + String.valueOf(mils % 60L) + " Min";
			}
		};
		mappingQuery.setDataSource(ds);
		// date-time bound for both sub-queries
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		// A second declaration is needed because the placeholder appears twice; the count must
		// match the question marks left after replacement.
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	
	public List<VehicleWaitingData> getVehicleWaitingData(String vehicleCode, String theFieldDataDate, String theFieldDataTime) throws Exception {
		try {
			// Exceptions are printed and rethrown unchanged, so callers still see the failure.
			return extractVehicleWaitingDataUsingMappingQuery(vehicleCode,theFieldDataDate, theFieldDataTime);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	private List<VehicleWaitingData> extractVehicleWaitingDataUsingMappingQuery(
			String vehicleCode, String theFieldDataDate, String theFieldDataTime) throws DataAccessException {
			String sql = getVehicleWaitingDataQueryQuery(vehicleCode);
			// Joined with one space to match the CONCAT( date, ' ', time ) text it is compared
			// against; the comparison is between strings, so both parts need the same zero-padded
			// layout as the stored columns.
			String dateTime = theFieldDataDate + " " + theFieldDataTime;
			this.mappingQuery.setSql(sql);
			this.mappingQuery.compile();
			// The same value is passed twice, one for each placeholder. If no 'SI' row lies at or
			// before the bound, sub-query a is empty and so is the list.
			List<VehicleWaitingData> data = this.mappingQuery.execute(new Object[] { dateTime, dateTime });
			return data;
	}

	private String getVehicleWaitingDataQueryQuery(String vehicleCode) {
		// The table marker is replaced first; then the quoted date-time literal, quotes included,
		// becomes ? so the driver binds the value. String.replace swaps every occurrence, giving
		// two placeholders.
		return VEHICLE_WAITING_DATA_QUERY
				.replace("t_veh" + VEHICLE_CODE, vehicleTableName(vehicleCode))
				.replace("'" + THE_FIELD_DATA_DATE + " " + THE_FIELD_DATA_TIME + "'", "?");
	}

	private static String vehicleTableName(String vehicleCode) {
		// Wraps the name in backticks and doubles any backtick inside, so the code stays one MySQL
		// identifier after the db_gps. prefix. For example, A`1 gives `t_vehA``1`.
		return "`t_veh" + vehicleCode.replace("`", "``") + "`";
	}

}
