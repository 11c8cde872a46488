/*
 * Counts temperature-sensor records for one transporter or vehicle code, choosing between two
 * count queries by the name of the calling page. getSensorData picks the SQL, sets and compiles
 * the shared MappingSqlQuery, then binds input to the single VARCHAR parameter declared in the
 * constructor. The mapper wraps the count column in a SensorDataCustomersImpl.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.SensorDataCustomers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class SensorDataQuery{
	

	
	
	private final static String CURRENTPOSITIONPAGE			=	"currentPosition";
	private final static String CUSTOMDETAILREPORTPAGE		=	"customDetailReport";
	
	/**
	 * COUNT(*) without GROUP BY yields exactly one row, so the returned list holds a single count,
	 * which is 0 when nothing matches.
	 */
	private final static String sensorDataForCurrPosnQuery			=	"SELECT  count(*) AS count  FROM t_tempsensorcust "+
																		" WHERE Transporter = ?"; 
	private final static String sensorDataForCustomDetailQuery		=	"SELECT count(*)  FROM t_vehicledetails  WHERE Description='TEMPSENSOR'  AND vehiclecode=?";
		
	private final  MappingSqlQuery<SensorDataCustomers> mappingQuery = new MappingSqlQuery<SensorDataCustomers>() {
		
		@Override
		protected SensorDataCustomers mapRow( final ResultSet rs, final int arg1)  throws SQLException{
			return new SensorDataCustomersImpl( rs.getInt(1) );
		}
	
	};

	public SensorDataQuery(final DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	
	public List<SensorDataCustomers> getSensorData(final String input, final String fromPage) {
		
		String query = getSensorDataQuery(input, fromPage);
		this.mappingQuery.setSql(query);
		this.mappingQuery.compile();
		
		final List<SensorDataCustomers>	data = this.mappingQuery.execute(new Object[] { input });
		return data;
	}
	
	private String getSensorDataQuery(final String input, final String fromPage) {
		
		String query = null;		
		// Page names are matched ignoring case, so "CURRENTPOSITION" also selects this query; a
		// fromPage that matches neither constant leaves query null.
		if(CURRENTPOSITIONPAGE.equalsIgnoreCase( fromPage ) ) {
			query = sensorDataForCurrPosnQuery;			
		}else if(CUSTOMDETAILREPORTPAGE.equalsIgnoreCase( fromPage ) ) {
			query = sensorDataForCustomDetailQuery;
		}
		
		return query;
	}
	
}
