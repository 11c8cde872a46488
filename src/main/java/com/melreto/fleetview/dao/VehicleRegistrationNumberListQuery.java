/*
 * Returns registration number, vehicle code and employee name for vehicles whose code is in a
 * caller-supplied list and whose status is '-'. Results are ordered by registration number with
 * its spaces removed. A list that starts with "fuel" selects a second template, which also
 * requires the registration number to appear in the fuel info table. The chosen template's marker
 * is replaced by the list text itself, so that text must already be a parenthesised SQL value
 * list; nothing is bound as a parameter.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehicleRegistrationNumberList;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.object.MappingSqlQuery;

public class VehicleRegistrationNumberListQuery {
	private static final String VEHICLE_CODE_LIST= "???___VEHICLE_CODE_LIST___???";
	private static final String OWNER_NAME= "???___OWNER_NAME___???";
	
	/**
	 * Sorting ignores spaces, so "AB 12" and "AB12" sort on the same key.
	 */
	private static final String VEHICLE_REGISTRATION_NUMBER_QUERY =
				"SELECT VehicleRegNumber , VehicleCode ,EmpName"
			+	"	FROM t_vehicledetails "
			+	"	WHERE VehicleCode "
			+	"	IN "+VEHICLE_CODE_LIST
			+	"	AND status='-' "
			+	"	order by replace(vehicleregnumber,' ','')";
	
	/**
	 * Returns the same columns as the plain query; the subquery keeps only vehicles with at least
	 * one fuel info entry under vehno.
	 */
	private static final String VEHICLE_REGISTRATION_NUMBER_QUERY_WITH_FUEL_ENTRIES=
				 "SELECT VehicleRegNumber ,VehicleCode,EmpName  FROM	 t_vehicledetails "
			+	 " WHERE VehicleCode "
			+	 "	IN "+VEHICLE_CODE_LIST+" "
			+	 "AND 	VehicleRegNumber IN (SELECT DISTINCT(vehno) FROM t_fuelinfo) AND status='-' "
			+	 " order by replace(vehicleregnumber,' ','') ";
	
	
	private final MappingSqlQuery<VehicleRegistrationNumberList> mappingQuery=
			new MappingSqlQuery<VehicleRegistrationNumberList>() {
		@Override
		protected VehicleRegistrationNumberList mapRow(ResultSet rs, int rowNum) throws SQLException {
			return new VehicleRegistrationNumberListImpl(
					rs.getString(1)
					,rs.getString(2)
					,rs.getString(3)
					);
		}
	};

	public VehicleRegistrationNumberListQuery(DataSource ds){
		mappingQuery.setDataSource(ds);
	}
		
	/**
	 * Prints the stack trace and rethrows, so callers still receive the failure.
	 */
	public List<VehicleRegistrationNumberList> getVehicleRegistrationNumberList(String vehicleCodeList) throws Exception {
		try {
			return extractVehicleRegistrationNumberListUsingMappingQuery(vehicleCodeList);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	
	private List<VehicleRegistrationNumberList> extractVehicleRegistrationNumberListUsingMappingQuery(String vehicleCodeList) throws DataAccessException{
			String vehicleRegistrationNumberListQuery= getVehicleRegistrationNumberListQueryByVehicleCodeList(vehicleCodeList);
			mappingQuery.setSql(vehicleRegistrationNumberListQuery);
			mappingQuery.compile();
			List<VehicleRegistrationNumberList> data = mappingQuery.execute();
			return data;
	}
	
	/**
	 * Example: "fuel(11,12)" is turned into "(11,12)" for the fuel template, while "(11,12)" goes
	 * into the plain template unchanged; a null list throws NullPointerException at startsWith.
	 */
	private String getVehicleRegistrationNumberListQueryByVehicleCodeList(String vehicleCodeList){
			if(vehicleCodeList.startsWith("fuel")){
				String vehicleCodeList1=vehicleCodeList.replace("fuel(", "(");
				return VEHICLE_REGISTRATION_NUMBER_QUERY_WITH_FUEL_ENTRIES.replace(VEHICLE_CODE_LIST, vehicleCodeList1);
			}
			return VEHICLE_REGISTRATION_NUMBER_QUERY.replace(VEHICLE_CODE_LIST, vehicleCodeList);
	}
	
}
