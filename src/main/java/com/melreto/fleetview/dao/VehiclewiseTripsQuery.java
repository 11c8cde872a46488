/*
 * Loads a vehicle's completed trips whose start date falls within an inclusive range, ordered by
 * start date, and maps each row to a VehiclewiseTripsImpl. The constructor binds one
 * MappingSqlQuery to the data source with three string parameters. getVehiclewiseTripsData swaps
 * the quoted markers for placeholders, then executes with the vehicle code, from date and to date
 * in that order.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehiclewiseTrips;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class VehiclewiseTripsQuery {
	
	private static final String VEHICLECODE = "???___VEHICLECODE___???";
	private static final String FROMDATE = "???___FROMDATE___???";
	private static final String TODATE = "???___TODATE___???";

	/**
	 * DISTINCT applies to the whole selected row, not only TripId. Both bounds are inclusive and
	 * test StartDate only, so a trip starting on the to date is kept whatever its end date.
	 */
	private static final String vehiclewiseTripQuery = "select distinct(TripId),StartDate,StartTime,EndDate,EndTime,StartPlace,EndPlace,OSDuration,RACount,RDCount,NDCount,CRCount,KmTravelled,TripDuration,TripRating from t_completedjourney WHERE vehid='"+ VEHICLECODE
			+"' and StartDate >='"+FROMDATE+"' and StartDate <='"+ TODATE +"' ORDER BY StartDate" ;
	
	private final MappingSqlQuery<VehiclewiseTrips> mappingQuery ;

	public VehiclewiseTripsQuery(DataSource ds) {
		super();
		mappingQuery = new MappingSqlQuery<VehiclewiseTrips>() {
			@Override
			protected VehiclewiseTrips mapRow(ResultSet rs, int rowNum) throws SQLException {
				
				// Columns 1 to 15 go to the constructor in SELECT order; reordering either side
				// shifts every later field.
				return new VehiclewiseTripsImpl(rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getString(5),rs.getString(6),
						                        rs.getString(7),rs.getString(8),rs.getString(9),rs.getString(10),
						                        rs.getString(11),rs.getString(12),rs.getString(13),rs.getString(14),rs.getString(15));				
			}
		};
		mappingQuery.setDataSource(ds);
		// vehicle code, from date, to date
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	
	public List<VehiclewiseTrips> getVehiclewiseTripsData(String vehicleCode, String fromDate, String toDate) 
	{
		// Each marker is replaced together with its quotes, leaving three bare placeholders in
		// vehicle, from, to order to match the array passed to execute.
		String s = vehiclewiseTripQuery
				                 .replace("'" + VEHICLECODE + "'", "?")
				                 .replace("'" + FROMDATE + "'", "?")
				                 .replace("'" + TODATE + "'", "?");
		this.mappingQuery.setSql(s);
		this.mappingQuery.compile();
		List<VehiclewiseTrips> data = this.mappingQuery.execute(new Object[] { vehicleCode, fromDate, toDate });
		return data;
	}
}
