/*
 * Looks up the registration number and owner name for one vehicle code in t_vehicledetails and
 * maps each row to a GetVehicleDetailsImpl.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.GetVehicleDetails;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class VehicleDetailsQuery {
	private static final String vehicleDataQuery = "SELECT VehicleRegNumber,OwnerName FROM t_vehicledetails WHERE VehicleCode=?";

	private final MappingSqlQuery<GetVehicleDetails> 
	        mappingQuery =
		     new MappingSqlQuery<GetVehicleDetails>() {
	         @Override
	         protected GetVehicleDetails mapRow(ResultSet rs, int rownum) throws SQLException {
	         return new GetVehicleDetailsImpl(rs.getString(1),rs.getString(2));
	        }
};
	public VehicleDetailsQuery(DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
   /**
    * An unknown code returns an empty list. Any exception is printed and rethrown unchanged, so
    * callers still receive the failure.
    */
   public List<GetVehicleDetails> getVehicleDetails(String vehicleCode) throws Exception{
	   try{
	   mappingQuery.setSql(vehicleDataQuery);
	   mappingQuery.compile();
	   List<GetVehicleDetails> data = mappingQuery.execute(new Object[]{vehicleCode});
	   return data;
	   }catch(Exception e){
		   e.printStackTrace();
		   throw e; 
	   }
   }
}
