/*
 * Runs one of two trainer-session reports for a trainer name pattern and a date range, pairing
 * each session row with one completed journey of the same driver. getTrainerSummaryData asks
 * getTrainerSummaryQuery for the SQL text chosen by the page key. It puts that text on the single
 * MappingSqlQuery held by the instance, compiles it and executes it with three bound strings.
 * mapRow turns each result row into a TrainerSummaryImpl. The SQL and compiled state live on that
 * one shared query object, so every call reconfigures the same object.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.TrainerSummary;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class TrainerSummaryQuery{
	/**
	 * Marker inside both templates; String.replace swaps every occurrence of it for the real
	 * session table name before the SQL is set.
	 */
	private static final String TABLENAME = "???___TABLENAME___???";
	/**
	 * Page keys, matched case-insensitively, so "BRIF" also selects the briefing report.
	 */
	private static final String BRIEF = "brif";
	private static final String DEBRIEF = "debrif";
	private static final String BRIEFING_TABLE = "t_briefing";
	private static final String DEBRIEFING_TABLE = "t_debriefing";
	
	/**
	 * For each briefing by a matching trainer in range, left-joins the driver's latest journey
	 * that started on or before the briefing day, so briefings with no such journey still appear
	 * with null journey columns. GROUP BY briefId, brifdate keeps one row per briefing when
	 * several journeys share that latest start. The three ? marks are, in order, the trainer LIKE
	 * pattern, the range start and the range end.
	 */
	private static final String briefingQuery = "SELECT a.briefdate, a.VehRegNo, a.tripid, a.DriverName, a.driverid, a.OwnerName, a.gpsdata, a.JRM, a.StartPlace," + 
	"a.EndPlace, a.KmTravelled, a.OsCount, a.OSDuration,  a.RaCount, a.RdCount, a.CrCount, a.NDCount, a.Remark, a.TripRating " + 
	"FROM (SELECT b.briefId, TIMESTAMP(b.brifdate) briefdate, b.trainername,b.DriverName, " + 
			"\t\t\tb.driverid,b.gpsdata, b.JRM,b.Remark,c.tripid,c.VehRegNo, c.OwnerName,c.KmTravelled, " + 
			"\t\t\tc.TripRating, c.StartPlace, c.EndPlace,c.OsCount,c.RaCount,c.RdCount,c.CrCount," + 
			"\t\t\tc.NDCount,c.OSDuration,MAX(TIMESTAMP(c.startdate)) journeystartdate " + 
			"\t   \tFROM db_gps."+TABLENAME+" b"+ 
			"   \t\tLEFT OUTER JOIN db_gps.t_completedjourney c ON(c.driverid=b.driverid AND c.startdate<=date(b.brifdate)" +
			" AND c.startdate=(SELECT MAX(startdate) FROM db_gps.t_completedjourney WHERE driverid=b.driverid AND startdate<=date(b.brifdate))) WHERE b.trainername like ? AND b.brifdate>=? AND b.brifdate<=? GROUP BY b.briefId, b.brifdate)a";
	
	/**
	 * Mirror of the briefing query for debriefings: it joins the earliest journey that ended on or
	 * after the debriefing day, found with MIN(enddate), and filters and groups on Debriefdate and
	 * debriefId.
	 */
	private static final String debriefingQuery = "SELECT a.Debriefdate, a.VehRegNo, a.tripid, a.DriverName, a.driverid, a.OwnerName, a.gpscapture, a.JRM, a.StartPlace," + 
	"a.EndPlace, a.KmTravelled, a.OsCount, a.OSDuration,  a.RaCount, a.RdCount, a.CrCount, a.NDCount, a.Remark, a.TripRating " + 
	"FROM (SELECT b.debriefId, TIMESTAMP(b.Debriefdate) Debriefdate, b.trainername,b.DriverName, " + 
			"\t\t\tb.driverid,b.gpscapture, b.JRM,b.Remark,c.tripid,c.VehRegNo, c.OwnerName,c.KmTravelled, " + 
			"\t\t\tc.TripRating, c.StartPlace, c.EndPlace,c.OsCount,c.RaCount,c.RdCount,c.CrCount," + 
			"\t\t\tc.NDCount,c.OSDuration,MIN(TIMESTAMP(c.enddate)) journeystartdate " + 
			"\t   \tFROM db_gps."+TABLENAME+" b"+ 
			"   \t\tLEFT OUTER JOIN db_gps.t_completedjourney c ON(c.driverid=b.driverid AND c.enddate>=date(b.Debriefdate)" +
			" AND c.enddate=(SELECT MIN(enddate) FROM db_gps.t_completedjourney WHERE driverid=b.driverid AND enddate>=date(b.Debriefdate))) WHERE b.trainername like ? AND b.Debriefdate>=? AND b.Debriefdate<=? GROUP BY b.debriefId, b.Debriefdate)a";


	final private MappingSqlQuery<TrainerSummary> mappingQuery  = 
			new MappingSqlQuery<TrainerSummary>() {
	    @Override
	    protected TrainerSummary mapRow(ResultSet rs, int rownum) throws SQLException {
	     // Reads the 19 outer SELECT columns by position, all as strings, so the select list order
	     // and this argument order must change together; column 7 is gpsdata or gpscapture
	     // depending on the report.
	     return  new TrainerSummaryImpl(rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getString(5)
	    		 ,rs.getString(6),rs.getString(7),rs.getString(8),rs.getString(9),rs.getString(10)
	    		 ,rs.getString(11),rs.getString(12),rs.getString(13),rs.getString(14)
	    		 ,rs.getString(15),rs.getString(16),rs.getString(17),rs.getString(18)
	    		 ,rs.getString(19));  
	    }
	    
	};
	
	/**
	 * Three VARCHAR declarations match the three ? marks shared by both templates, so the dates
	 * are bound as text.
	 */
	public TrainerSummaryQuery(DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
	public List<TrainerSummary> getTrainerSummaryData(String fromPage,String trainerName,String fromDate,String toDate){
		String s = getTrainerSummaryQuery(fromPage,trainerName,fromDate,toDate);
		mappingQuery.setSql(s);
		mappingQuery.compile();
		// The times widen the range to whole days: a fromDate "X" is bound as "X 00:00:00" and
		// toDate "Y" as "Y 23:59:59", inclusive at both ends. trainerName goes to LIKE unchanged,
		// so any % or _ in it acts as a wildcard.
		List<TrainerSummary> data = mappingQuery.execute(new Object[]{trainerName, fromDate + " 00:00:00", toDate + " 23:59:59"});
		return data;
	}
	private String getTrainerSummaryQuery(String fromPage,String trainerName,String fromDate,String toDate){
		 if(BRIEF.equalsIgnoreCase(fromPage)){
			return briefingQuery.replace(TABLENAME , BRIEFING_TABLE);
		}else if(DEBRIEF.equalsIgnoreCase(fromPage)){
			return debriefingQuery.replace(TABLENAME , DEBRIEFING_TABLE);
		}
		 // Any other page key, including null, yields null here instead of SQL text.
		 return null;
	}
}
