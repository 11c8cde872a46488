/*
 * Fetches one vehicle's odometer entries between two date-time bounds, in time order, and turns
 * each row into an OdometerReportImpl. The constructor sets the data source and declares the three
 * string parameters, which has to happen before compile. Each lookup then sets the SQL, compiles
 * and executes on the one shared query object.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.OdometerReport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class OdomerterQuery 
{
	private final static String query="SELECT TheDateTime,Odometer,Driver, EntBy FROM t_fuelinfo WHERE TheDateTime >= ?  AND TheDateTime <= ? AND vehcode=? ORDER BY TheDateTime";
	
	private final MappingSqlQuery<OdometerReport> mappingquery = new MappingSqlQuery<OdometerReport>()
	{
		@Override
		protected OdometerReport mapRow(ResultSet rs, int rowNum) throws SQLException
		{
			return new OdometerReportImpl(rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4));
		}
		
	};
	
	public OdomerterQuery(final DataSource ds)
	{
		mappingquery.setDataSource(ds);
		// Three VARCHAR parameters, bound in the order of the ? marks: start bound, end bound,
		// vehicle code.
		mappingquery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingquery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingquery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	
	public List<OdometerReport> getOdometerReadingData(final String vehicleCode, final String fromDate, final String fromTime,final String toDate, final String toTime)
	{
		mappingquery.setSql(query);
		mappingquery.compile();
		// Each bound joins date and time with a space, so fromDate "D" and fromTime "T" give "D
		// T". That string is compared against TheDateTime, and both bounds are inclusive.
		final List<OdometerReport> data = mappingquery.execute(new Object[] { fromDate + " " + fromTime, toDate + " " + toTime, vehicleCode });
		return data;
	}
}
