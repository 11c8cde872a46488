/*
 * Lists a vehicle's overspeed events within a date-time range, each joined with the position
 * recorded at its start moment. The vehicle code is written into two table names, and the range
 * markers become two AND clauses with placeholders. The built SQL is set, compiled and run on the
 * one shared query object, and each row becomes an OverSpeedDetailsDataImpl.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.OverSpeedDetailsData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public final class OverSpeedDetailsDataQuery
{
    /**
     * Three markers in the query text. The first two are replaced by range conditions, the last by
     * the vehicle code.
     */
    private static final String FROM_DATE = "???__FROM_DATE__???";
    private static final String TO_DATE = "???__TO_DATE__???";
    private static final String VEHICLE_CODE = "???__VEHICLE_CODE__???";

    /**
     * The per-vehicle tables are named from the code, so code "12" reads
     * db_gpsExceptions.t_veh12_overspeed and db_gps.t_veh12. The inner query keeps only 'OS' rows
     * and groups them by date and time with MAX, so each timestamp yields one row. The left join
     * keeps events that have no such row, leaving their position columns null.
     */
    private static final String OVERSPEED_DETAILS_QUERY = 
    			"SELECT os.Duration, os.FromDate, os.FromTime, os.ToDate, os.ToTime," +
    			"       veh.LatinDec, veh.LonginDec, veh.TheFieldSubject, os.Speed, veh.ZoneColor" +
                "  FROM db_gpsExceptions.`t_veh"+VEHICLE_CODE+"_overspeed` os " +                
                " LEFT OUTER JOIN (" +
                "    SELECT TheFieldDataDate, TheFieldDataTime," +
                "           MAX(LonginDec) AS LonginDec, MAX(LatinDec) AS LatinDec," +
                "           MAX(TheFieldSubject) AS TheFieldSubject, ZoneDesc AS ZoneColor" +
                "     FROM  db_gps.`t_veh"+VEHICLE_CODE+"` " +
                "    WHERE  TheFiledTextFileName= 'OS'" +
   				"     GROUP BY TheFieldDataDate, TheFieldDataTime) veh ON (veh.TheFieldDataDate = os.FromDate" +
   				"   AND veh.TheFieldDataTime = os.FromTime)"+
   				"WHERE 1=1 " +
   				""+FROM_DATE+""+TO_DATE+"" +
   				"ORDER BY concat(os.FromDate,os.FromTime)";
   				
    private final MappingSqlQuery<OverSpeedDetailsData> mappingQuery = new MappingSqlQuery<OverSpeedDetailsData>()
	{
		@Override
		protected OverSpeedDetailsData mapRow(ResultSet rs, int rowNum) throws SQLException
		{
			return new OverSpeedDetailsDataImpl(
					 rs.getString(1),
					 rs.getString(2), rs.getString(3), 
					 rs.getString(4), rs.getString(5),
					 rs.getString(6), rs.getString(7),
					 rs.getString(8), rs.getString(9), rs.getString(10)
			);
		}
	};
	
	public OverSpeedDetailsDataQuery(final DataSource ds)
	{
		mappingQuery.setDataSource(ds);
		// Two VARCHAR parameters, matching the ? marks that the FROM_DATE and TO_DATE markers
		// become.
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	public List<OverSpeedDetailsData> getOverSpeedDetailsData(final String fromDate, final String toDate, final String vehicleCode) throws Exception
	{
		try
		{
			return extractDetailOSDataUsingMappingQuery(fromDate, toDate, vehicleCode);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

	private List<OverSpeedDetailsData> extractDetailOSDataUsingMappingQuery(String fromDate, String toDate, String vehicleCode) throws DataAccessException
	{
	  String overspeedDetailsQuery = getOverSpeedDetailsQuery(fromDate, toDate, vehicleCode);
	  mappingQuery.setSql(overspeedDetailsQuery);
	  mappingQuery.compile();
	  // Both bounds must be full "date time" strings, since they are compared with the date and
	  // time columns joined by a space. The start bound is inclusive against the event's start,
	  // and the end bound is inclusive against its end.
	  final List<OverSpeedDetailsData> data = mappingQuery.execute(new Object[] { fromDate, toDate });
	  return data;
	}

	private String getOverSpeedDetailsQuery(String fromDate, String toDate, String vehicleCode)
	{
		// Backticks in the code are doubled, which is how MySQL writes a literal backtick inside a
		// backtick-quoted name. The tab before each AND only adds whitespace.
		return OVERSPEED_DETAILS_QUERY.replace(VEHICLE_CODE, vehicleCode.replace("`", "``")).replace(FROM_DATE, "\t AND concat(os.fromdate,' ',os.fromtime)>=? ").replace(TO_DATE, "\t AND concat(os.ToDate,' ',os.ToTime)<=? ");
	}
}
