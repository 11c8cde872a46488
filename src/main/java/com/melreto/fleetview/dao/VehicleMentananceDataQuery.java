/*
 * Fetches service and alert records from t_lastservice for a list of vehicle codes, filtered by
 * alert status. Unless showAll is "Yes", it also filters by a next-service date range.
 * getVehicleMaintenanceData fills the template's three markers and collects bound values in marker
 * order. extractMainTenanceDataMappingQuery declares one VARCHAR per value, compiles the query and
 * executes it, and mapRow builds a VehicleMentananceDataImpl per row. A failure is printed and
 * becomes a null result.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehicleMentananceData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class VehicleMentananceDataQuery {
	private static final String VEHICLE_CODE_LIST = "???___VEHICLE_CODE_LIST___???";
	private static final String DATERANGE = "___DATERANGE______";
	private static final String AlertStatus = "___Status______";
	
	/**
	 * Both inserted fragments begin with "And", so the WHERE clause always opens with the vehicle
	 * IN list, and the placeholder order fixes the order of the bound values.
	 */
	final String VEHICLE_MAINTAINANCE_DATA_QUERY
	= "\tSELECT   "+
	"\tVehid,VehRegNo,Transporter,ServiceDate,ServiceType,SrviceName,"+
	"\tServiceKm,\tNextServiceDate,NextServiceAfterKm,\tAlertBeforedays,Alertdate,"+
	"\tAlertKm,AlertAfterKm,AlertStatus,EmailTo,EntDate,EntBy,VendorName,Amount,RecieptNo,DocID"+
	"\tFROM \tdb_gps.t_lastservice"+
	"\tWHERE    Vehid in ???___VEHICLE_CODE_LIST___???    ___DATERANGE______  ___Status______";			

	final private MappingSqlQuery<VehicleMentananceData> 
	mappingQuery =
		new MappingSqlQuery<VehicleMentananceData>() {
		@Override
		protected VehicleMentananceData mapRow(ResultSet rs, int rownum) throws SQLException {
		// The 21 SELECT columns map by position to the constructor, from Vehid to vehcode through
		// DocID to docid.
		return  new VehicleMentananceDataImpl(rs.getString(1),rs.getString(2),rs.getString(3)
				,rs.getString(4),rs.getString(5),rs.getString(6),rs.getString(7),rs.getString(8),
				rs.getString(9),rs.getString(10),rs.getString(11),rs.getString(12),rs.getString(13),
				rs.getString(14),rs.getString(15),rs.getString(16),rs.getString(17),
				rs.getString(18),rs.getString(19),rs.getString(20),rs.getString(21));
		}	    
	};
	/**
	 * No parameters are declared here, because their count depends on list sizes and is declared
	 * per call in extractMainTenanceDataMappingQuery.
	 */
	public VehicleMentananceDataQuery(DataSource ds) {
		this.mappingQuery.setDataSource(ds);
	}
	/**
	 * Returns null, not an empty list, when anything throws, so callers must handle both.
	 */
	public List<VehicleMentananceData> getVehicleMentananceData(String vehiclecode,String date1,String date2,String Status,String showAll){
		try{
			List<VehicleMentananceData> data = extractMainTenanceDataMappingQuery(vehiclecode,date1,date2,Status,showAll);
			return data;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	private List<VehicleMentananceData> extractMainTenanceDataMappingQuery(String vehiclecode,String date1,String date2,String Status,String showAll){			
		List<Object> parameters = new ArrayList<Object>();
		String query = getVehicleMaintenanceData(vehiclecode,date1,date2,Status,showAll,parameters);
		mappingQuery.setSql(query);
		// One VARCHAR per collected value, so codes, dates and statuses are all bound as text.
		for (int i = 0; i < parameters.size(); i++) {
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();
		List<VehicleMentananceData> data = mappingQuery.execute(parameters.toArray());
		// Prints the SQL text with its ? marks, not the bound values.
		System.out.println(query);
		return data; 
	}
	/**
	 * The SQL for the lists, dates and flag; the values of its "?" marks are added to parameters,
	 * in order.
	 */
	private String getVehicleMaintenanceData(String vehiclecode,String date1,String date2,String Status,String showAll,List<Object> parameters) {
		String dateRangeQuery = "";
		String statusquery = "";
		// Values go in the order vehicle codes, then the two dates when present, then statuses,
		// matching the marker order in the template. marks and values for the same list must agree
		// in count.
		Collections.addAll(parameters, SqlValueList.values(vehiclecode));
		// "Yes" in any case drops the date range. A null showAll fails the identity test and then
		// throws NullPointerException, which the public method turns into a null result.
		if(showAll =="Yes" || showAll.equalsIgnoreCase("Yes")){
			dateRangeQuery = "";
			statusquery = "And AlertStatus in  "+SqlValueList.marks(Status);

		}
		else{

			// Inclusive range on NextServiceDate, with date1 and date2 bound as text.
			dateRangeQuery = "And NextServiceDate >= ? and  NextServiceDate<= ? ";
			Collections.addAll(parameters, date1, date2);
			statusquery ="And AlertStatus in  "+SqlValueList.marks(Status);
		}
		Collections.addAll(parameters, SqlValueList.values(Status));
		return VEHICLE_MAINTAINANCE_DATA_QUERY.replace(VEHICLE_CODE_LIST,SqlValueList.marks(vehiclecode)).replace(DATERANGE,dateRangeQuery).replace(AlertStatus,statusquery);
	}


}
