/*
 * Lists the latest positions of a set of vehicles, newest first, by writing the caller's vehicle
 * list into the SQL text and mapping each row to a GetOnlineDataListImpl.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.OnlineDataList;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class OnlineDataListQuery {

	/**
	 * This marker is replaced by the caller's text right after IN, so the argument must carry its
	 * own parentheses, e.g. "('V1','V2')".
	 */
	private static final String VEHICLECODE="???___VEHICLECODE___???";
	
	private final static String onlineDataQuery=" SELECT LatitudePosition,LongitudePosition,VehicleRegNo,TheDate,TheTime,Location,Transporter  FROM t_onlinedata WHERE vehiclecode IN "+VEHICLECODE+" order by TheDate desc,TheTime desc ";
	
	private final MappingSqlQuery<OnlineDataList> mappingQuery = new MappingSqlQuery<OnlineDataList>()
	{
		@Override
		protected OnlineDataList mapRow(ResultSet rs, int rowNum) throws SQLException
		{
			return new GetOnlineDataListImpl(rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getString(5),rs.getString(6),rs.getString(7));
		}
	};
	
	public OnlineDataListQuery(final DataSource ds)
	{
		// No parameters are declared because the vehicle list is written into the SQL itself, and
		// execute is called with none.
		mappingQuery.setDataSource(ds);
	}
	
	public List<OnlineDataList> getOnlineDataListData(String vehcode) throws Exception
	{
		try
		{
			String queryString=(onlineDataQuery).replace(VEHICLECODE,vehcode);
			mappingQuery.setSql(queryString);
			mappingQuery.compile();
			final List<OnlineDataList> data=mappingQuery.execute();
			return data;
		}
		catch (Exception e) 
		{
			// A failure is printed and then rethrown unchanged to the caller.
			e.printStackTrace();
			throw e;
		}
	}

}
