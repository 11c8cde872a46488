/*
 * Lists fuel entries for one vehicle number within a date-time window, newest first. Each call
 * builds, configures and compiles a new MappingSqlQuery and binds three VARCHAR parameters. Each
 * row is mapped to a FuelInfoVehicleListImpl, which shows blank fields as "-" when read.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.FuelInfoVehicleList;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class FuelInfoVehicleQuery {
	
	 /**
	  * Both bounds on TheDateTime are inclusive. The SELECT column order matches the
	  * FuelInfoVehicleListImpl constructor, which mapRow fills by reading positions 1 to 7.
	  */
	 private static String fuelInfoQuery = new StringBuilder()
	 										.append(" \tSELECT \t")
	 										.append(" vehcode,Litres,TheDateTime,Driver,PetrolPump,EntBy,Odometer ")
	 										.append("\tFROM    ")
	 										.append("\tdb_gps.t_fuelinfo  ")
	 										.append("\tWHERE  ")
	 										.append("\tvehno=?").append(" and").append("   TheDateTime >= ?")
	 										.append(" and TheDateTime <=?")
	 										.append(" ")
	 										.append("\tORDER BY Thedatetime desc").toString();
	 
	
	
	private final DataSource dataSource;
	public FuelInfoVehicleQuery(DataSource ds)  {
		dataSource = ds;
	}
	
	
	public List<FuelInfoVehicleList> getFuelInfoVehicleDetailsData(
			String vehicleRegistrationNo, String startDate, String endDate) {
		
		
	System.out.println(startDate+"****************"+endDate);
		
		String s = fuelInfoQuery;
		
		System.out.println("***fuel info query===>"+s);
		MappingSqlQuery<FuelInfoVehicleList> mappingQuery = new MappingSqlQuery<FuelInfoVehicleList>(){

			@Override
			protected FuelInfoVehicleList mapRow(ResultSet rs, int arg1)
					throws SQLException {
				return new FuelInfoVehicleListImpl(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
						rs.getString(5), rs.getString(6),rs.getString(7));
			}
			
		};
		mappingQuery.setDataSource(dataSource);
		mappingQuery.setSql(s);
		// The three declarations match the placeholders in order: vehicle number, start, end. They
		// must come before compile().
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.compile();
		// execute returns an empty list rather than null when nothing matches, so data.size()
		// below still works when there are no rows.
		List<FuelInfoVehicleList> data = mappingQuery.execute(vehicleRegistrationNo, startDate, endDate);
		System.out.println("****fuel data====>"+data.size());
		return data;
		
	}


}
