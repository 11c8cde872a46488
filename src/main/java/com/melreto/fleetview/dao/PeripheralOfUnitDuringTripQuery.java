/*
 * Finds the peripherals recorded for the unit fitted to a vehicle around a trip, mapping each
 * matching history row to a PeripheralOfUnitDuringTripImpl. One fixed SQL statement with five
 * string parameters is set, compiled and run on the shared query object.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.PeripheralOfUnitDuringTrip;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class PeripheralOfUnitDuringTripQuery 
{
	
	/**
	 * The unit is the newest replacement on the vehicle installed at or before the given end
	 * moment. The query finds that unit's latest 'Dispatched' history time before the trip start,
	 * and the outer query returns Peripherals from that unit's row with exactly that time. If no
	 * unit or dispatch matches, the list is empty; if several rows share the time, all of them
	 * come back.
	 */
	private static final String GENERIC_PERIPHERALS_QUERY =
	
		"SELECT  Peripherals FROM db_gps.t_unitmasterhistory WHERE  concat(`DispDate`,' ',`DispTime`) =( "+
		"	SELECT max(concat(`DispDate`,' ',`DispTime`)) as dispdatetime "+
		"	FROM db_gps.`t_unitmasterhistory`"+
		"	WHERE unitid = "+
		"	("+
		"		SELECT newunitid"+
		"		FROM db_gps.`t_unitreplacement` as r "+
		"		WHERE VehCode =? "+
		"		AND concat( `InstDate` , ' ', `InstTime` ) <= ? "+
		"		ORDER BY concat( `InstDate` , ' ', `InstTime` ) "+
		"		DESC LIMIT 1 "+
		"	) "+
		"	AND concat( `DispDate` , ' ', `DispTime` ) < ? "+
		"	AND `Status` = 'Dispatched' "+
		") AND unitid="+
		"	( "+
		"		SELECT newunitid "+
		"		FROM db_gps.`t_unitreplacement` as r "+
		"		WHERE VehCode =?"+
		"		AND concat( `InstDate` , ' ', `InstTime` ) <= ? "+
		"		ORDER BY concat( `InstDate` , ' ', `InstTime` ) "+
		"		DESC LIMIT 1 "+
		"	) ";
	
	private final MappingSqlQuery<PeripheralOfUnitDuringTrip> mappingQuery=new MappingSqlQuery<PeripheralOfUnitDuringTrip>()
	{
		@Override
		protected PeripheralOfUnitDuringTrip mapRow(ResultSet rs, int rowNum) throws SQLException 
		{
			return new PeripheralOfUnitDuringTripImpl(rs.getString(1));
		}
	};
	
	public PeripheralOfUnitDuringTripQuery(final DataSource ds)
	{
		mappingQuery.setDataSource(ds);
		// Five VARCHAR parameters, one for each ? mark.
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	
	public List<PeripheralOfUnitDuringTrip>  getPeripheralOfUnitDuringTrip(final String vehicleCode, final String tripStartDateTime, final String tripendDateTime)
	{
		System.out.println("Peri-->"+GENERIC_PERIPHERALS_QUERY+" ["+vehicleCode+", "+tripendDateTime+", "+tripStartDateTime+"]");
		mappingQuery.setSql(GENERIC_PERIPHERALS_QUERY);
		mappingQuery.compile();
		// Values follow the ? order: vehicle, end, start, vehicle, end. Both unit subqueries get
		// the same vehicle and end, so they pick the same unit.
		final List<PeripheralOfUnitDuringTrip> data=mappingQuery.execute(new Object[] { vehicleCode, tripendDateTime, tripStartDateTime, vehicleCode, tripendDateTime });
		return data;
	}

	
}
