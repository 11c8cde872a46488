/*
 * Looks up time slot rows through Spring's MappingSqlQuery. The constructor binds the data source
 * and one VARCHAR parameter. gettimeSlotsDetails sets and compiles the SQL, then runs it with the
 * given time. Each result row becomes a TimeSlotsDataImpl built from its first two columns read as
 * strings.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.TimeSlotsData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class TimeSlotsDataQuery
  {
    public static String TIME = "???___TIME___???";

    /**
     * The one placeholder takes the time argument, and only rows whose slot1 is less than or equal
     * to it are returned.
     */
    public static String timeSlotQuery =

    		new StringBuilder(" SELECT slot1,slot2 ").append(" FROM t_timeslots ").append(" WHERE slot1<=?").append(" ").toString();

    private final MappingSqlQuery<TimeSlotsData> mappingQuery = new MappingSqlQuery<TimeSlotsData>()
    {

      @Override
      protected TimeSlotsData mapRow(final ResultSet rs,
        final int rowNum) throws SQLException
      {
        return new TimeSlotsDataImpl(rs.getString(1), rs.getString(2));
      }
    };

    public TimeSlotsDataQuery(final DataSource ds)
    {
      this.mappingQuery.setDataSource(ds);
      this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
    }


    public List<TimeSlotsData> gettimeSlotsDetails(final String time) throws Exception {
      try
      {
        this.mappingQuery.setSql(timeSlotQuery);
        this.mappingQuery.compile();
        final List<TimeSlotsData> data = this.mappingQuery.execute(new Object[] { time });
        return data;

      }
      catch (final Exception e)
      {
        // The stack trace is printed and the same exception is rethrown, so callers still see the
        // failure.
        e.printStackTrace();
        throw e;
      }

    }

}
