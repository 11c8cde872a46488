/*
 * Builds and runs the current-trip report for a set of vehicles. The caller's vehicle list is
 * spliced into a fixed SQL template, a Spring MappingSqlQuery runs it, and each row becomes a
 * CurrentTripReportDataImpl. Running journeys are left-joined to online position data and to route
 * time and distance, so the joined columns may be null.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.CurrentTripReportData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.object.MappingSqlQuery;

public class CurrentTripReportDataQuery {

	/**
	 * Marker replaced verbatim after "Vehid in", so the caller's list must carry its own
	 * parentheses, e.g. "(12,15)".
	 */
	private static final String VEHICLE_CODE_LIST
		= "???__VEHICLE_CODE_LIST__???";

	private static final String CURRENT_DATE_TIME
		= "???___CURRENT_DATE_TIME___???";

	
	private static final String CURRENT_TRIP_REPORT_DATA_QUERY
	= " SELECT"+ 
	"  \t a.vehRegNo,a.tripID,a.DriverName,a.DriverCode,a.startdate,a.starttime,"+ 
	" \t a.startplace,a.endplace,"+
	"    b.TheDate,b.TheTime,b.location,b.LatitudePosition,b.LongitudePosition,"+ 
	" \t c.TTime, c.KM , a.Vehid"+
	"   FROM "+
	"( "+
	"SELECT vehRegNo,Vehid,tripID,startdate,startTime,startcode,endcode,DriverName,DriverCode,startplace,endplace "+ 
	"   FROM db_gps.t_startedjourney where Jstatus='Running' and Vehid in "+VEHICLE_CODE_LIST +" order by StartDate desc "+
	")a "+ 
	" LEFT OUTER JOIN "+  
	" ("+
	"\tSELECT  VehicleCode,location,LatitudePosition,LongitudePosition,TheDate,TheTime"+ 
	" \t  FROM  db_gps.t_onlinedata "+ 
	" )b "+  
	" ON(b.VehicleCode=a.Vehid ) "+
	"LEFT OUTER JOIN"+
	"("+
	"\tSELECT KM,TTime , StartCode,EndCode"+
	"         FROM db_gps.t_castrolroutes "+
	")c "+
	" ON(c.Startcode=a.startcode"+
	"\t\tAND    c.EndCode=a.endcode)";
	
	
	/**
	 * A single query object per instance; its SQL is set and compiled on each call before it is
	 * executed.
	 */
	private final MappingSqlQuery<CurrentTripReportData> mappingQuery
		= new MappingSqlQuery<CurrentTripReportData>(){
			
    	@Override
		protected CurrentTripReportData mapRow(ResultSet rs, int rowNum) throws SQLException {
    		// Columns 5 and 6 are joined with a space and reused as the parse input for the
    		// arrival time.
    		return new CurrentTripReportDataImpl(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), 
    				rs.getString(5)+" "+rs.getString(6), rs.getString(7), rs.getString(8),
					rs.getString(9)+" "+rs.getString(10), rs.getString(11), rs.getString(12), 
					rs.getString(13), rs.getString(14), rs.getString(15), rs.getString(16),
					getScheduledDateTimeToArrival(rs.getString(5)+" "+rs.getString(6),rs.getString(14)));
    				
    	}
     
		  private String getScheduledDateTimeToArrival(String startDateTime, String fixedTime) {
			long fixedTimeInMilisec=0;
			try {
				// The value is read as hours: "5" gives 5*60*60*1000 = 18,000,000 ms. A null or
				// non-numeric value throws, and the empty catch leaves 0.
				fixedTimeInMilisec=Long.parseLong(fixedTime)*60*60*1000;
			} catch (Exception e) {		}
			try {
				
			    // Zero hours, whether stored or left by a failed parse, yields "NA".
			    if(fixedTimeInMilisec==0){
			    	return "NA";
			    }
				Date resultdate = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				long startDateTimeInMiliSeconds = sdf.parse(startDateTime).getTime();
				long scheduledDateTimeToArrivalinMiliSeconds=startDateTimeInMiliSeconds+fixedTimeInMilisec;
				resultdate.setTime(scheduledDateTimeToArrivalinMiliSeconds);
				// Parsing and formatting both use the default time zone, so a start of 08:00:00
				// with "5" gives 13:00:00, written with an abbreviated month name.
				return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss").format(resultdate).toString();
			    
			} catch (Exception e) {
			}
			// Reached when the start value cannot be parsed, for example "null null".
			return null;
		  }
		};
	
	public CurrentTripReportDataQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
	}

	public List<CurrentTripReportData> getCurrentTripReportData(
			String vehicleCodeList,String currentDateTime) throws Exception {
		try{
			return extractCurrentTripReportDataUsingMappingQuery(vehicleCodeList,currentDateTime);
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	private List<CurrentTripReportData> extractCurrentTripReportDataUsingMappingQuery(
		String vehicleCodeList, String currentDateTime) throws DataAccessException {

		String currentTripReportQuery
			= getCurrentTripReportDataQuery(vehicleCodeList,currentDateTime);

		mappingQuery.setSql(currentTripReportQuery);
		mappingQuery.compile();

		List<CurrentTripReportData> data = mappingQuery.execute();
		return data;

	}

	private String getCurrentTripReportDataQuery(String vehicleCodeList, String currentDateTime) {
		String query
			= CURRENT_TRIP_REPORT_DATA_QUERY.replace(VEHICLE_CODE_LIST, vehicleCodeList)
			.replace(CURRENT_DATE_TIME, currentDateTime);
		return query;
	}

}
