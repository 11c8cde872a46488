package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DebriefSubmitShowOpenTripsData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class OpenTripsQuery
{

	// placeholder for gp Name
	private static final String GROUP_NAME = "???___GPNAME___???";
	// GROUP NAME selecting open trips of both castrol and bs
	private static final String ALL = "ALL";
	// GROUP NAME TO SELECT OPENTRIPS FROM TABLE IF GROUP NAME IS BS
	private static final String BS = "BS";
	// GROUP NAME TO SELECT OPENTRIPS FROM TABLE IF GROUP NAME IS CASTROL
	private static final String CASTROL = "Castrol";

	// CASTROL OR BS GROUP OPENTRIPS QUERY
	private static final String Castrol_BS_OpenTrips_Query = "SELECT TripID,Vehid,VehRegNo,StartPlace,EndPlace,"
			+ "StartDate,StartTime "
			+ "FROM t_startedjourney "
			+ "WHERE DriverCode=? AND JStatus IN ('Running','tobeclosed') "
			+ "AND GPName = '"+GROUP_NAME+"' "
			+ " ORDER BY concat(StartDate,StartTime) DESC";

	// OpenTrips Query of both Castrol and BS groups
	private static final String ALL_OpenTrips_Query = "SELECT TripID,Vehid,VehRegNo,StartPlace,EndPlace,StartDate,StartTime " +
													  " FROM t_startedjourney " +
													  "WHERE DriverCode=?" +
													  " AND JStatus IN ('Running','tobeclosed') " +
													  "AND (GPName = '"+CASTROL+"' OR GPName='"+BS+"')" +
													  "ORDER BY concat(StartDate,StartTime) DESC";

	private static final String Tranporter_OpenTrips_Query="SELECT TripID,Vehid,VehRegNo,StartPlace,EndPlace,StartDate,StartTime "
			+ "FROM t_startedjourney "
			+ "WHERE DriverCode=? "
			+ "AND JStatus IN ('Running','tobeclosed') "
			+ "ORDER BY concat(StartDate,StartTime) DESC";

	private final MappingSqlQuery<DebriefSubmitShowOpenTripsData> mappingQuery = new MappingSqlQuery<DebriefSubmitShowOpenTripsData>()
	{
		@Override
		protected DebriefSubmitShowOpenTripsData mapRow(ResultSet rs, int rowNum) throws SQLException
		{
			return new DebriefSubmitShowOpenTripsDataImpl(rs.getString(1), rs.getString(2), rs.getString(3),
					rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7));
		}
	};
	
	public OpenTripsQuery(DataSource ds)
	{
		mappingQuery.setDataSource(ds);
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	public List<DebriefSubmitShowOpenTripsData> getOpenTripsTableData(String driverCode, String groupName)
	{
		
		String query = getQuery(driverCode, groupName);
		System.out.println("open trips=="+query);
		mappingQuery.setSql(query);
		mappingQuery.compile();
		List<DebriefSubmitShowOpenTripsData> data = mappingQuery.execute(new Object[] { driverCode });
		return data;
	}

	private String getQuery(final String driverCode, final String groupName)
	{
		String query = Castrol_BS_OpenTrips_Query;

		if (CASTROL.equalsIgnoreCase(groupName) || BS.equalsIgnoreCase(groupName))
			query = query.replace(GROUP_NAME, groupName);

		if (ALL.equalsIgnoreCase(groupName))
		{
			query = ALL_OpenTrips_Query;
		}
		
		// neither castrol nor bs but select trips according to transporter
		if (!CASTROL.equalsIgnoreCase(groupName) && !BS.equalsIgnoreCase(groupName) && !ALL.equalsIgnoreCase(groupName))
			query = Tranporter_OpenTrips_Query;

		return query;
	}
}
