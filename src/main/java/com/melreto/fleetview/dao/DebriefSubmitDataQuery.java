/*
 * Loads a driver's completed trips for debriefing, newest first and capped by a limit the caller
 * gives, each row also carrying vehicle, unit, mobile, open-briefing and training columns.
 * getDebriefSubmitData picks one of three SQL templates from the user type and fills in its marker
 * tokens. It then runs the SQL through the single MappingSqlQuery held by the instance, which
 * binds the driver ID to five placeholders and maps each row to a DebriefingSubmitDataImpl. The
 * constructor must run first, since it sets the data source and declares the parameters; each
 * later call sets new SQL on that same query object.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DebriefSubmitData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Builds the debrief list for one driver: the newest completed trips up to the limit, each joined with
 * vehicle, unit, mobile number, open briefing and training data. One of three SQL templates is
 * chosen by user type.
 */
public final class DebriefSubmitDataQuery {

	/**
	 * User-type values are compared ignoring case, so "all", "bs" and "castrol" match as well.
	 */
	private static final String ALL = "ALL";

	private static final String BS = "BS";

	private static final String CASTROL = "Castrol";

	/**
	 * Marker tokens spliced into the templates and swapped out by getDebriefingSubmitQuery; each
	 * must be text that occurs nowhere else in the SQL, or replace would alter the SQL too.
	 */
	private static final String GROUP_NAME = "???___GPNAME___???";

	private static final String DRIVER_ID = "???____DRIVER_ID___???";

	private static final String LIMIT = "???___LIMIT___???";

	/**
	 * The driver ID marker is replaced together with its surrounding quotes, so the quoted marker
	 * becomes a bare ? placeholder rather than the string literal '?'.
	 */
	private static final String QUOTED_DRIVER_ID = "'" + DRIVER_ID + "'";

	/**
	 * Must equal the number of driver ID markers in each template: five, one each in the trip,
	 * mobile, open-briefing, latest-briefing-date and training subqueries. Both the declared
	 * parameters and the params array use this size.
	 */
	private static final int DRIVER_ID_PARAMETER_COUNT = 5;

	/********* This is the Query For Castrol and BS Group Users ************/

	private static final String Castrol_BS_DeBriefQuery = "  SELECT c.briefid, c.replyfeedback,   a.TripID, a.StartDate, a.StartPlace, a.EndDate,   a.EndPlace, a.KmTravelled, a.TripRating, a.VehId, a.VehRegNo,   a.OwnerName, a.oscount, a.racount, a.rdcount, a.ndcount,   b.mobile,d.Basic,d.basicdate,d.Module1date,d.Module1,d.Module2date,d.Module2,d.Module3date,d.Module3,d.Module4date,d.Module4,   u.Peripherals   FROM (   SELECT TripID, StartDate,   		StartPlace, EndDate, EndPlace, KmTravelled, TripRating,   VehId, VehRegNo, OwnerName, oscount, racount, rdcount, ndcount,   driverid, drivername	  FROM db_gps.t_completedjourney    WHERE DriverID = '"
			+ DRIVER_ID
			+ "'   AND GPName = '"
			+ GROUP_NAME
			+ "'   AND JDcode <> '-'   AND TripID <> '-'   )a    LEFT OUTER JOIN  db_gps.t_vehicledetails v ON(v.vehiclecode = a.vehid)   LEFT OUTER JOIN  db_gps.t_unitmaster u ON(v.unitid = u.unitid)  LEFT OUTER JOIN (   SELECT MAX(drivermobno) AS mobile    FROM db_gps.t_debriefing   WHERE DriverID = '"
			+ DRIVER_ID
			+ "'   GROUP BY DriverID   )b ON (1=1)   LEFT OUTER JOIN (   SELECT briefid, replyfeedback, driverid   FROM db_gps.t_briefing x   WHERE x.driverid = '"
			+ DRIVER_ID
			+ "' AND x.Debrifstatus NOT IN ('debrifed', 'debriefed')   AND x.brifdate = (   SELECT MAX(brifdate) AS brifdate     FROM db_gps.t_briefing    WHERE driverid = '"
			+ DRIVER_ID
			+ "'     AND Debrifstatus NOT IN ('debrifed', 'debriefed')   )   )c ON (1=1)   LEFT OUTER JOIN(     SELECT Basic,basicdate,Module1date,Module1,Module2date,Module2,Module3date,Module3,Module4date,Module4	  FROM db_gps.t_drivertraining	  WHERE dcode = '"
			+ DRIVER_ID
			+ "'		)d ON (1=1) 	  ORDER BY startdate DESC   LIMIT " + LIMIT;

	/********* This is the Query For All Gps Users ************/

	private static final String ALL_DeBriefQuery = "  SELECT c.briefid, c.replyfeedback,   a.TripID, a.StartDate, a.StartPlace, a.EndDate,   a.EndPlace, a.KmTravelled, a.TripRating, a.VehId, a.VehRegNo,   a.OwnerName, a.oscount, a.racount, a.rdcount, a.ndcount,   b.mobile,d.Basic,d.basicdate,d.Module1date,d.Module1,d.Module2date,d.Module2,d.Module3date,d.Module3,d.Module4date,d.Module4,   u.Peripherals   FROM (   SELECT TripID, StartDate,   		StartPlace, EndDate, EndPlace, KmTravelled, TripRating,   VehId, VehRegNo, OwnerName, oscount, racount, rdcount, ndcount,   driverid, drivername	  FROM db_gps.t_completedjourney    WHERE DriverID = '"
			+ DRIVER_ID
			+ "'   AND (GPName = 'Castrol' OR GPName='BS')  AND JDcode <> '-'   AND TripID <> '-'   )a    LEFT OUTER JOIN  db_gps.t_vehicledetails v ON(v.vehiclecode = a.vehid)   LEFT OUTER JOIN  db_gps.t_unitmaster u ON(v.unitid = u.unitid)  LEFT OUTER JOIN (   SELECT MAX(drivermobno) AS mobile    FROM db_gps.t_debriefing   WHERE DriverID = '"
			+ DRIVER_ID
			+ "'   GROUP BY DriverID   )b ON (1=1)   LEFT OUTER JOIN (   SELECT briefid, replyfeedback, driverid   FROM db_gps.t_briefing x   WHERE x.driverid = '"
			+ DRIVER_ID
			+ "' AND x.Debrifstatus NOT IN ('debrifed', 'debriefed')   AND x.brifdate = (   SELECT MAX(brifdate) AS brifdate     FROM db_gps.t_briefing    WHERE driverid = '"
			+ DRIVER_ID
			+ "'     AND Debrifstatus NOT IN ('debrifed', 'debriefed')   )   )c ON (1=1)   LEFT OUTER JOIN (   SELECT Basic,basicdate,Module1date,Module1,Module2date,Module2,Module3date,Module3,Module4date,Module4	  FROM db_gps.t_drivertraining	  WHERE dcode = '"
			+ DRIVER_ID
			+ "'		)d ON (1=1) 	  ORDER BY startdate DESC   LIMIT " + LIMIT;

	/**
	 * Same SELECT and joins as the other two templates but with no GPName filter. In all three,
	 * subquery b takes the highest mobile number for the driver and gives at most one row, c keeps
	 * briefings not marked debriefed (either spelling) on the latest such date, and d is the
	 * driver's training data. They join ON (1=1), so each trip row carries their columns, or nulls
	 * when a subquery is empty.
	 */
	private static final String Transporter_DeBriefQuery = "  SELECT c.briefid, c.replyfeedback,   a.TripID, a.StartDate, a.StartPlace, a.EndDate,   a.EndPlace, a.KmTravelled, a.TripRating, a.VehId, a.VehRegNo,   a.OwnerName, a.oscount, a.racount, a.rdcount, a.ndcount,   b.mobile,d.Basic,d.basicdate,d.Module1date,d.Module1,d.Module2date,d.Module2,d.Module3date,d.Module3,d.Module4date,d.Module4,   u.Peripherals  FROM (   SELECT TripID, StartDate,   		StartPlace, EndDate, EndPlace, KmTravelled, TripRating,   VehId, VehRegNo, OwnerName, oscount, racount, rdcount, ndcount,   driverid, drivername	  FROM db_gps.t_completedjourney    WHERE DriverID = '"
			+ DRIVER_ID
			+ "'   AND JDcode <> '-'   AND TripID <> '-'   )a    LEFT OUTER JOIN  db_gps.t_vehicledetails v ON(v.vehiclecode = a.vehid) 	  LEFT OUTER JOIN  db_gps.t_unitmaster u ON(v.unitid = u.unitid)  LEFT OUTER JOIN (   SELECT MAX(drivermobno) AS mobile    FROM db_gps.t_debriefing   WHERE DriverID = '"
			+ DRIVER_ID
			+ "'   GROUP BY DriverID   )b ON (1=1)   LEFT OUTER JOIN (   SELECT briefid, replyfeedback, driverid   FROM db_gps.t_briefing x   WHERE x.driverid = '"
			+ DRIVER_ID
			+ "' AND x.Debrifstatus NOT IN ('debrifed', 'debriefed')   AND x.brifdate = (   SELECT MAX(brifdate) AS brifdate     FROM db_gps.t_briefing    WHERE driverid = '"
			+ DRIVER_ID
			+ "'     AND Debrifstatus NOT IN ('debrifed', 'debriefed')   )   )c ON (1=1)   LEFT OUTER JOIN (   SELECT Basic,basicdate,Module1date,Module1,Module2date,Module2,Module3date,Module3,Module4date,Module4	  FROM db_gps.t_drivertraining	  WHERE dcode = '"
			+ DRIVER_ID
			+ "'		)d ON (1=1) 	  ORDER BY startdate DESC   LIMIT " + LIMIT;

	/**
	 * mapRow reads the 28 columns by position, so the SELECT order must match the
	 * DebriefingSubmitDataImpl constructor's parameter order, from briefid at 1 to Peripherals at
	 * 28. Each column is read as a string, and SQL NULLs from the left joins arrive as null.
	 */
	private final MappingSqlQuery<DebriefSubmitData> mappingQuery = new MappingSqlQuery<DebriefSubmitData>() {

		@Override
		protected DebriefSubmitData mapRow(ResultSet rs, int rowNum) throws SQLException {
			final DebriefSubmitData debriefSubmitData = new DebriefingSubmitDataImpl(rs.getString(1), rs.getString(2),
					rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7),rs.getString(8), 
					rs.getString(9),rs.getString(10),rs.getString(11),rs.getString(12),
					rs.getString(13),rs.getString(14), rs.getString(15),rs.getString(16),rs.getString(17),
					rs.getString(18),rs.getString(19),rs.getString(20),rs.getString(21),rs.getString(22),
					rs.getString(23),rs.getString(24),rs.getString(25),rs.getString(26),rs.getString(27),
					rs.getString(28));
			return debriefSubmitData;
		}
	};

	/**
	 * Declares one VARCHAR parameter per driver ID placeholder here, before the query is first
	 * compiled.
	 */
	public DebriefSubmitDataQuery(final DataSource ds) {

		mappingQuery.setDataSource(ds);
		for (int i = 0; i < DRIVER_ID_PARAMETER_COUNT; i++) {
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
	}

	/**
	 * Prints the stack trace of any failure from building or running the query, then rethrows the
	 * same exception. A driver with no matching trips gets an empty list.
	 */
	public List<DebriefSubmitData> getDebriefSubmitData(final String userTypeValue, final String driverName,
			final String driverID, final String limit) throws Exception {

		try {
			return extractDebriefSumbitDataUsingMapping(userTypeValue, driverName, driverID, limit);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	private List<DebriefSubmitData> extractDebriefSumbitDataUsingMapping(final String userTypeValue,
			final String driverName, final String driverID, final String limit) {
		final String debrifQuery = getDebriefingSubmitQuery(userTypeValue, driverName, driverID, limit);
		// The driver ID shows as ? in this output because it is bound later, while the group name
		// and limit appear as inserted.
		System.out.println("debrifQuery---" + debrifQuery);
		mappingQuery.setSql(debrifQuery);
		mappingQuery.compile();
		// Every placeholder takes the same driver ID, so one value fills all five slots.
		final Object[] params = new Object[DRIVER_ID_PARAMETER_COUNT];
		Arrays.fill(params, driverID);
		return mappingQuery.execute(params);
	}

	/**
	 * Examples: "bs" matches BS, so the Castrol/BS template filters on GPName = 'bs'. "All" takes
	 * the template that accepts GPName Castrol or BS. Any other value, null included, takes the
	 * template with no group filter. A limit of "10" ends the SQL with LIMIT 10. limit must be
	 * non-null, as String.replace throws NullPointerException on a null replacement.
	 */
	private String getDebriefingSubmitQuery(final String userTypeValue, final String driverName,
			final String driverId, final String limit) {

		String query;
		if (CASTROL.equalsIgnoreCase(userTypeValue) || BS.equalsIgnoreCase(userTypeValue)) {
			// The group name goes in with the caller's spelling; only the comparison above ignores
			// case.
			query = Castrol_BS_DeBriefQuery.replace(GROUP_NAME, userTypeValue).replace(QUOTED_DRIVER_ID, "?")
					.replace(LIMIT, limit);
		} else if (ALL.equalsIgnoreCase(userTypeValue)) {
			query = ALL_DeBriefQuery.replace(QUOTED_DRIVER_ID, "?").replace(LIMIT, limit);
		} else {
			query = Transporter_DeBriefQuery.replace(QUOTED_DRIVER_ID, "?").replace(LIMIT, limit);
		}
		return query;
	}
}
