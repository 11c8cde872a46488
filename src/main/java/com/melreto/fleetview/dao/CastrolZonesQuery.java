/*
 * Reads every zone description from t_castrolzones in ascending order and returns them as a list
 * of strings, one per row.
 */
package com.melreto.fleetview.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Loads the Castrol zone descriptions.
 */
public final class CastrolZonesQuery {
	
	private static final String ZonesQuery = "SELECT Zonedesc FROM t_castrolzones order by zonedesc";
	
	/**
	 * Maps each row to its zone description.
	 */
	private final MappingSqlQuery<String> mappingQuery = new MappingSqlQuery<String>() {
		@Override
		protected String mapRow(final ResultSet rs,final int rowNum) throws SQLException {
			return rs.getString(1);
		}		
	};
	
	public CastrolZonesQuery(final DataSource ds) {
		mappingQuery.setDataSource(ds);
	}
	
	public List<String> getCastrolZoneLocations() {
		List<String> locationsList = null;
		// Any failure while setting, compiling or running the query is printed and swallowed, so
		// callers get null instead of an exception. An empty table gives an empty list.
		try{
			mappingQuery.setSql(ZonesQuery);
			mappingQuery.compile();
			locationsList = mappingQuery.execute();
		}catch(Exception e){
            e.printStackTrace();
        }
		return locationsList;
	}
	
	
}
