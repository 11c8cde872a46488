/*
 * Reads one vehicle's daily running and stopping summary from that vehicle's own _ds table for a
 * date range. The vehicle code is spliced into the table name, and the two dates are bound to the
 * VARCHAR parameters declared in the constructor. Each row is mapped to a StopAnalysisDataImpl,
 * with the three hh:mm duration columns also converted to minute counts.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.StopAnalysisData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.StringTokenizer;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class StopAnalysisDataQuery{
	
	private static final String VEHICLE_CODE					=	"???___VEHICLECODE___???"; 

	
	private static final String STOP_ANALYSIS_DATA_QUERY		=	"SELECT  "+
																"	VehCode," +
																"TheDate," +
																"RDuration," +
																"NightStopDuration," +
																"DayStopDuration," +
																"Distance," +
																"RAvg "+ 
																" FROM  db_gpsExceptions.`t_veh"+VEHICLE_CODE +"_ds` "+ 
																" WHERE TheDate>=?" + 
																"  AND  TheDate<=?";
	
	private final  MappingSqlQuery<StopAnalysisData> mappingQuery = new MappingSqlQuery<StopAnalysisData>() {
		
		@Override
		protected StopAnalysisData mapRow( final ResultSet rs, final int arg1)  throws SQLException{
			// Columns 5, 4 and 3 (day stop, night stop, running) feed the three minute arguments
			// in that order.
			return new StopAnalysisDataImpl( rs.getString(1), rs.getString(2), rs.getString(3),
					rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7),
					getTimeInMinutes( rs.getString(5) ),getTimeInMinutes( rs.getString(4) ),
					getTimeInMinutes( rs.getString(3) ) );
		}
		
		// Converts an "hh:mm" duration into total minutes.
		private String getTimeInMinutes( final String input ) {
			
			// A null value maps to "0"; an empty string yields no tokens and also gives "0".
			if(input == null) {
				return "0";
			}
			
			final StringTokenizer tokenizer = new StringTokenizer( input, ":" );
			int hours = 0,minutes = 0;
			
			if( tokenizer.hasMoreTokens() ) {
				try {
					// Example: "10:30" gives 10*60+30 = "630". For "5", hours is set before the
					// missing second token throws, so the result is "300". For "x:30", parsing the
					// hours fails and the result is "0".
					hours =  Integer.parseInt ( tokenizer.nextToken() );
					minutes =  Integer.parseInt( tokenizer.nextToken() );
				}catch (final Exception e) {
					//do nothing.
				}
			}
			
			return Integer.toString ( ( hours * 60 ) + minutes );
		}	
	};

	public StopAnalysisDataQuery(final DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}


	public List<StopAnalysisData> getStopAnalysisData( final String vehicleCode,final String fromDate,final String toDate) throws Exception {
		try {
			return extractStopAnalysisDataUsingMappingQuery ( vehicleCode, fromDate, toDate );			
		} catch (final Exception e) {
			e.printStackTrace();
			throw e;
		}		
	}

	private List<StopAnalysisData> extractStopAnalysisDataUsingMappingQuery( final String vehicleCode,final String fromDate,final String toDate) throws DataAccessException {

		final String stopAnalysisDataQuery = getStopAnalysisDataQuery( vehicleCode, fromDate, toDate );
		this.mappingQuery.setSql(stopAnalysisDataQuery);
		this.mappingQuery.compile();

		final List<StopAnalysisData>	data = this.mappingQuery.execute(new Object[] { fromDate, toDate });

		return data;
	}

	private String getStopAnalysisDataQuery( final String vehicleCode,final String fromDate,final String toDate) {
   		// Example: vehicleCode "1234" selects db_gpsExceptions.`t_veh1234_ds`; backticks in the
   		// code are doubled so they stay inside the quoted name.
   		return StopAnalysisDataQuery.STOP_ANALYSIS_DATA_QUERY.replace(VEHICLE_CODE, vehicleCode.replace("`", "``") );
	}
	
}
