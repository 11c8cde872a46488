/*
 * Finds the two route points in db_gps.jrmallroute nearest to a given latitude and longitude,
 * returning their route, track, position, zone and computed distance. The constructor sets up one
 * MappingSqlQuery with three string parameters. getZoneColor swaps the bare markers for
 * placeholders and binds the latitude twice and the longitude once.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.ZoneIdentificationForLocation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class ZoneColorQuery { 

		private static final String LATITUDE = "???___LAT___???";
		private static final String LONGITUDE = "???___LONG___???";
		
		/**
		 * Spherical law of cosines: the central angle in degrees times 60 gives nautical miles,
		 * and 1.1515 converts that to statute miles. Rows are sorted by this distance, ascending,
		 * and two are kept.
		 */
		private static final String query="SELECT Routeid,Trackid,latvalue,lonvalue,zone,((ACOS(SIN("+LATITUDE+" * PI() / 180) * SIN(latvalue * PI() / 180) + COS("+LATITUDE+" * PI() / 180) * COS(latvalue * PI() / 180) * COS(("+LONGITUDE+" - lonvalue) * PI() / 180)) * 180 / PI()) * 60 * 1.1515) AS distance "
				                        +"FROM db_gps.jrmallroute order by  distance ASC limit 2" ;
		
		MappingSqlQuery<ZoneIdentificationForLocation> mappingquery;
		
		public ZoneColorQuery(DataSource ds) {
			super();
				mappingquery = new MappingSqlQuery<ZoneIdentificationForLocation>() {
					
					@Override
					protected ZoneIdentificationForLocation mapRow(ResultSet rs, int arg1) throws SQLException {
						return new ZoneIdentificationForLocationImpl(rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getString(5),rs.getString(6));
					}
				};
			mappingquery.setDataSource(ds);
			// latitude, latitude, longitude in the order they appear in the query
			mappingquery.declareParameter(new SqlParameter(Types.VARCHAR));
			mappingquery.declareParameter(new SqlParameter(Types.VARCHAR));
			mappingquery.declareParameter(new SqlParameter(Types.VARCHAR));
		}

		public List<ZoneIdentificationForLocation> getZoneColor(String lat,String lon)
		{
			try
			{
			// The markers carry no quotes, and String.replace swaps every occurrence. The two uses
			// of LAT become the first two ? and the one use of LONG becomes the third, matching
			// the lat, lat, lon array below.
			mappingquery.setSql(query
					                 .replace(LATITUDE, "?")
					                 .replace(LONGITUDE, "?"));
			
			mappingquery.compile();
			List<ZoneIdentificationForLocation> data = this.mappingquery.execute(new Object[] { lat, lat, lon });
			return data;
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			// Any failure is printed and swallowed, so callers get null rather than an exception
			// and must check for it.
			return null;
		}
}
