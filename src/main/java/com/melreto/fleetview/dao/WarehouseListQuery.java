/*
 * Lists the waypoints owned by one user as latitude, longitude and name. It uses a MappingSqlQuery
 * whose single string parameter replaces the quoted user marker in the SQL.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.WarehouseList;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class WarehouseListQuery {
	
	private static final String USERNAME = "???___USERNAME___???";
	
	private static final String warehouseDataQuery = " SELECT Lat,Lon,Name "+
			" FROM t_waypoints " + 
			" WHERE OwnerName='"+USERNAME+"' " ;
	private final MappingSqlQuery<WarehouseList> mappingQuery;

	public WarehouseListQuery(DataSource ds) {
		super();
		mappingQuery = new MappingSqlQuery<WarehouseList>() {
			@Override
			protected WarehouseList mapRow(ResultSet rs, int rowNum) throws SQLException {
				// Columns are passed in SELECT order, Lat, Lon, Name, all read as text.
				return new GetWarehouseListImpl(rs.getString(1),rs.getString(2),rs.getString(3));
			}
		};
		mappingQuery.setDataSource(ds);
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	public List<WarehouseList> getWarehouseListData(String userName) throws Exception {
		try {
			// The quoted marker becomes one ? bound to userName; an owner with no waypoints yields
			// an empty list, and exceptions are printed and rethrown.
			String s = warehouseDataQuery
					.replace("'" + USERNAME + "'", "?");
			this.mappingQuery.setSql(s);
			this.mappingQuery.compile();
			List<WarehouseList> data = this.mappingQuery.execute(new Object[] { userName });
			return data;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}		
	}

}
