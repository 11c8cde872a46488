/*
 * Sums a vehicle's recorded distance over a date range using Spring's MappingSqlQuery. The vehicle
 * code is spliced into the table name. The two dates bind to the two VARCHAR parameters declared
 * in the constructor. Each result row maps to a TotalDistanceTraveledImpl.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.TotalDistanceTraveled;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class TotalDistanceTraveledQuery
{
  /**
   * Marker text in the query template that getTotalDistanceTraveled replaces with the vehicle
   * code.
   */
  private static final String VEHICLECODE = "???___VEHICLECODE___???";

  private static final String TOTAL_DISTANCE_QUERY = new StringBuilder(" SELECT sum( Distance ) AS dist ").append(" FROM db_gpsExceptions.`t_").append("veh").append(VEHICLECODE)
    .append("_ds` WHERE TheDate >= ?").append(" AND TheDate <= ?").toString();

  private final MappingSqlQuery<TotalDistanceTraveled> mappingQuery =
    new MappingSqlQuery<TotalDistanceTraveled>()
    {

      @Override
      protected TotalDistanceTraveled mapRow(final ResultSet rs,
        final int rowNum) throws SQLException
      {
        return new TotalDistanceTraveledImpl(rs.getString(1));
      }
    };

  public TotalDistanceTraveledQuery(final DataSource ds)
  {
    this.mappingQuery.setDataSource(ds);
    this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
    this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
  }

  public List<TotalDistanceTraveled> getTotalDistanceTraveled(
    final String vehicleCode, final String startDate, final String endDate)
    throws Exception
  {
    try
    {
      // Backticks in the code are doubled so they stay inside the quoted table name; for code 123
      // the table becomes db_gpsExceptions.`t_veh123_ds`. A null code throws here, and the
      // exception is printed and rethrown below.
      final String s =
        TOTAL_DISTANCE_QUERY.replace(VEHICLECODE, vehicleCode.replace("`", "``"));
      this.mappingQuery.setSql(s);
      this.mappingQuery.compile();
      // startDate fills the >= bound and endDate fills the <= bound, so both ends of the range are
      // inclusive.
      final List<TotalDistanceTraveled> data =
        this.mappingQuery.execute(new Object[] { startDate, endDate });
      return data;

    }
    catch (final Exception e)
    {
      e.printStackTrace();
      throw e;
    }

  }
}
