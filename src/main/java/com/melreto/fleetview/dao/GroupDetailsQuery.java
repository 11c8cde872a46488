/*
 * Lists the distinct vehicle registration numbers in a named group, sorted ascending, each wrapped
 * in a GetGroupDetailsImpl. The constructor sets the data source and declares the single VARCHAR
 * parameter. getGroupDetailsData sets the SQL, compiles it and executes it with the group name.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.GroupDetails;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class GroupDetailsQuery {
	
	/**
	 * DISTINCT collapses a registration that appears in several rows of the group into one entry.
	 */
	private static final String groupDataQuery="SELECT Distinct(VehRegno)"+
						" FROM t_group"+
						" WHERE GPName=?"+
						" ORDER BY VehRegno ASC";

	private final MappingSqlQuery<GroupDetails> mappingQuery;
	public GroupDetailsQuery(final DataSource ds) {
		this.mappingQuery = new MappingSqlQuery<GroupDetails>() {
			@Override
			protected GroupDetails mapRow(ResultSet rs, int rowNum) throws SQLException {
				return  new GetGroupDetailsImpl(rs.getString(1));
			}
		};
		this.mappingQuery.setDataSource(ds);
		// group name is bound as a query parameter
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	
	public List<GroupDetails> getGroupDetailsData(String groupName) throws Exception {
		try {
			this.mappingQuery.setSql(groupDataQuery);
			this.mappingQuery.compile();
			List<GroupDetails> data = mappingQuery.execute(groupName);
			return data;
		}catch(Exception e){
			// The stack trace is printed and the exception rethrown, so callers still see the
			// failure.
			e.printStackTrace();
			throw e;
		}
	}
	
}
