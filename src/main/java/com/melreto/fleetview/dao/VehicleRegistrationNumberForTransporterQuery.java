/*
 * Lists vehicles with their registration number, code and unit id, outer-joined on unit id to unit
 * master rows for peripherals and SIM company. The list can be limited to one owner name and is
 * always sorted by registration number. On each call the template's marker is replaced by either a
 * WHERE clause or nothing. The resulting text is set on one shared MappingSqlQuery, compiled and
 * executed with no bound parameters.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehicleRegistrationNumberForTransporter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class VehicleRegistrationNumberForTransporterQuery {
	private static final String TRANSPORTER_REPLACEMENT="???___TRANSPORTER_REPLACEMENT___???";
	/**
	 * OwnerName is carried through subquery a so that the WHERE clause inserted at the marker,
	 * between the join and ORDER BY, can filter on a.OwnerName.
	 */
	private static final String VEHICLE_REGISTRATION_NUMBER_QUERY = 
				 "select 	a.VehicleRegNumber,a.VehicleCode,a.UnitID ,b.Peripherals,b.simcompany "
			+	 "FROM ( 		"
			+	 "SELECT 	VehicleRegNumber,VehicleCode,UnitID,OwnerName		"
			+	 "FROM t_vehicledetails )a LEFT OUTER JOIN 	"
			+	 "(		SELECT Peripherals,unitid,simcompany 	"
			+	 "FROM db_gps.t_unitmaster  	)b ON (a.unitid=b.unitid)    "
			+	 TRANSPORTER_REPLACEMENT
			+	 " ORDER BY a.VehicleRegNumber";	
	
	private final MappingSqlQuery<VehicleRegistrationNumberForTransporter> mappingQuery= new MappingSqlQuery<VehicleRegistrationNumberForTransporter>() {

		@Override
		protected VehicleRegistrationNumberForTransporter mapRow(ResultSet rs, int rowNum) throws SQLException {
			// Columns 1 to 5 map in SELECT order; columns 4 and 5 come from the outer-joined side
			// and are null for a vehicle whose unit id has no unit master row.
			return new VehicleRegistrationNumberForTransporterImpl(
					rs.getString(1)
					,rs.getString(2)
					,rs.getString(3)
					,rs.getString(4)
					,rs.getString(5));
		}
	};
	
	public VehicleRegistrationNumberForTransporterQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
	}
	
	private List<VehicleRegistrationNumberForTransporter> extractVehicleRegistrationNumberForTransporterUsingMappingQuery(String transporter){
		String vehicleRegistrationNumberForTransporterQuery= getVehicleRegistrationNumberForTransporterQuery(transporter);
		mappingQuery.setSql(vehicleRegistrationNumberForTransporterQuery);
		mappingQuery.compile();
		return mappingQuery.execute();
	}	
	
	/**
	 * Blank text counts as empty, so a transporter of "  " adds no filter and the query returns
	 * every vehicle.
	 */
	private boolean isEmpty(String input) {
		return input==null||input.trim().length()<=0;
	}

	/**
	 * Example: transporter X'Y gives " WHERE a.OwnerName ='X''Y'", and a\b becomes 'a\\b'; null or
	 * blank input gives an empty string and leaves the query unfiltered.
	 */
	private String getVehicleRegistrationNumberForTransporterQuery(String transporter) {
		// the owner name is placed inside a quoted SQL literal, so quotes and backslashes are escaped
		String transporterReplacement=!isEmpty(transporter)?new StringBuilder(" WHERE a.OwnerName ='").append(transporter.replace("\\", "\\\\").replace("'", "''")).append("'").toString():"";
		return VEHICLE_REGISTRATION_NUMBER_QUERY.replace(TRANSPORTER_REPLACEMENT, transporterReplacement);
	}

	public List<VehicleRegistrationNumberForTransporter> getVehicleRegistrationNumberForTransporter(String transporter) {
		 return extractVehicleRegistrationNumberForTransporterUsingMappingQuery(transporter);
	}

}
