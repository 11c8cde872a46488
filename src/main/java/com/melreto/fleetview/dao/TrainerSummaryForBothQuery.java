/*
 * Fetches each debriefing in a time window for trainers matching a name pattern, together with the
 * driver's matching completed journey and its briefing, using Spring's MappingSqlQuery. The
 * constructor binds the data source and three VARCHAR parameters. getTrainerSummaryForBorh sets
 * and compiles the SQL, then binds the trainer name, start and end in that order. Each row maps by
 * column position into a TrainerSummaryForBothBriefDebriefImpl.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.TrainerSummaryForBothBriefDebrief;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class TrainerSummaryForBothQuery
{

  /**
   * For each debriefing, the inner select keeps the latest completed journey of the same driver
   * that ended on or before the debriefing's date, and it also keeps the highest brief id. The
   * outer joins then fetch that debriefing, that journey by driver and end date, and that briefing
   * if its status matches one of the listed values. Debriefings with no such journey survive the
   * inner LEFT OUTER JOIN but are dropped by the later INNER JOIN, because a null end date never
   * matches.
   */
  private static final String bothBriefDebrifTrainersQuery =
      "SELECT  d.brifdate, a.debriefdate,d.trainername,a.trainername, b.VehRegNo, b.tripid, b.drivername, b.driverid, b.OwnerName,a.gpscapture, a.JRM,"
      + "  b.StartPlace, b.EndPlace,  b.KmTravelled, b.OsCount,  b.OSDuration, b.RaCount,"
      + "  b.RdCount, b.CrCount, b.NDCount,  d.remark AS briefRemark , a.Remark AS debriefDate, b.TripRating"
      + "  FROM(  (SELECT b.debriefId, TIMESTAMP(b.debriefdate) debriefdate,"
      + "         MAX(TIMESTAMP(c.enddate)) journeyenddate,"
      + "  \tMAX(b.briefid) briefIdFromDebriefingTable"
      + "  \t FROM db_gps.t_debriefing b"
      + "        LEFT OUTER JOIN db_gps.t_completedjourney c"
      + "  ON  (c.driverid=b.driverid"
      + "  \t AND c.enddate<=date(b.debriefdate))"
      + "  WHERE b.trainername like ?"
      + "     AND b.debriefdate>=?"
      + "    AND b.debriefdate<=?"
      + "    GROUP BY b.debriefId, b.debriefdate"
      + "  )_a1"
      + "  )"
      + "  INNER JOIN db_gps.t_debriefing a ON (a.debriefId=_a1.debriefId)"
      + "  INNER JOIN db_gps.t_completedjourney b ON (b.driverid=a.driverid AND b.enddate=journeyenddate)"
      + "  INNER JOIN db_gps.t_briefing d ON(_a1.briefIdFromDebriefingTable= d.briefid AND d.debrifstatus in ('debrifed','debriefed'))";

  private MappingSqlQuery<TrainerSummaryForBothBriefDebrief> mappingquery =
      new MappingSqlQuery<TrainerSummaryForBothBriefDebrief>() {
        @Override
        protected TrainerSummaryForBothBriefDebrief mapRow(
            final ResultSet rs, final int rowNum) throws SQLException
            {
          // Values are read strictly by position, so the column aliases in the SQL play no part in
          // which field gets which value.
          return new TrainerSummaryForBothBriefDebriefImpl(rs.getString(1),
              rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5),
              rs.getString(6), rs.getString(7), rs.getString(8),
              rs.getString(9), rs.getString(10), rs.getString(11),
              rs.getString(12), rs.getString(13), rs.getString(14),
              rs.getString(15), rs.getString(16), rs.getString(17),
              rs.getString(18), rs.getString(19), rs.getString(20),
              rs.getString(21), rs.getString(22), rs.getString(23));
            }

      };

  public TrainerSummaryForBothQuery(final DataSource ds)
  {
    mappingquery.setDataSource(ds);
    mappingquery.declareParameter(new SqlParameter(Types.VARCHAR));
    mappingquery.declareParameter(new SqlParameter(Types.VARCHAR));
    mappingquery.declareParameter(new SqlParameter(Types.VARCHAR));
  }

  public List<TrainerSummaryForBothBriefDebrief> getTrainerSummaryForBorh(
      final String fromPage, final String trainerName, final String fromDate,
      final String toDate)
  {
    mappingquery.setSql(getTrainerQuery(fromPage, trainerName, fromDate, toDate));

    mappingquery.compile();

    // Start-of-day and end-of-day times are appended so that both whole days are included; a null
    // date becomes the text "null 00:00:00". The trainer name feeds a LIKE, so % or _ in it act as
    // wildcards.
    final List<TrainerSummaryForBothBriefDebrief> data = mappingquery.execute(
        new Object[] { trainerName, fromDate + " 00:00:00", toDate + " 23:59:59" });

    return data;
  }

  private String getTrainerQuery(final String fromPage,
      final String trainerName, final String fromDate, final String toDate)
  {

    return bothBriefDebrifTrainersQuery;

  }

}
