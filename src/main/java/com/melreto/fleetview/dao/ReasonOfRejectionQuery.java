/*
 * Fetches the latest rejection record for a driver: the fixed SQL is set and compiled on a shared
 * MappingSqlQuery and executed with the driver id, and each row is mapped to a
 * ReasonOfRejectionImpl.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.ReasonOfRejection;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class ReasonOfRejectionQuery {
	// the driver id is bound as a query parameter
	private static final String ReasonOfRejection_QUERY 
	= "\t\tSELECT \tstatus,CommentForRejection,ReasoneForRejection\tFROM\t\tdb_gps.t_reasonOfRejectionForDriver\t\tWHERE DriverId="
	+"?"+" \t\tORDER BY UpdatedDateTime DESC limit 1 ";
	
	private final MappingSqlQuery<ReasonOfRejection> mappingQuery = new MappingSqlQuery<ReasonOfRejection>() {
		@Override
		protected ReasonOfRejection mapRow(ResultSet rs, int rowNum) throws SQLException {
			// The column order status, CommentForRejection, ReasoneForRejection matches the
			// constructor's order of status, reasonOfComment, reasonOfRejection.
			return new ReasonOfRejectionImpl(rs.getString(1), rs.getString(2),rs.getString(3));
		}
	};
	
	public ReasonOfRejectionQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	
	public List<ReasonOfRejection> getReasonOfRejection(String driverID) throws Exception {
		try {
			
			String  sql= ReasonOfRejection_QUERY;
			mappingQuery.setSql(sql);
			mappingQuery.compile();
			// Because of ORDER BY UpdatedDateTime DESC with limit 1, the list holds the newest
			// row, or is empty when the driver has none.
			List<ReasonOfRejection> data = mappingQuery.execute(driverID);
			return data;
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

}
