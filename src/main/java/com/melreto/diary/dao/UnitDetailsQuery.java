/*
 * Loads a per-owner summary of unit status, delay, complaint and call counts with one SQL
 * statement, and maps each result row to a UnitData object. A Spring MappingSqlQuery held in an
 * instance field is the only shared state. The constructor gives it the data source. Each
 * getUnitData call then sets the SQL, compiles it and executes it. For each row, mapRow reads the
 * 17 selected columns and adds one count it derives from them, then builds a UnitDataImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.UnitData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Hands callers a plain list while one instance reuses the same query object on every call, so the
 * data source has to be set once before any fetch.
 */
public class UnitDetailsQuery {
	/**
	 * Anonymous MappingSqlQuery subclass: Spring runs the SQL, calls mapRow once per result row
	 * and collects the returned objects, in row order, into the list that execute returns.
	 */
	private final MappingSqlQuery<UnitData> mappingQuery = new MappingSqlQuery<UnitData>() {
		@Override
		protected UnitData mapRow(final ResultSet rs, final int rowNum) throws SQLException {
			// Column indexes follow the SELECT list: 1 owner, 2 representative, 3 installed, 4
			// current, 5 no-GPS, 6 to 9 the two-day, five-day, six-day and disconnected counts, 10
			// removed, 11 deactivated, 12 missing, 13 and 14 complaints, 15 and 16 calls. Column
			// 17 is the text 'true' or 'false', which parseBoolean turns into a boolean. The
			// derived count is the twelfth constructor argument, between columns 11 and 12, so
			// reordering the SELECT list breaks this mapping.
			return new UnitDataImpl(rs.getString(1), rs.getString(2), rs.getInt(3), rs.getInt(4), rs.getInt(5),
					rs.getInt(6), rs.getInt(7), rs.getInt(8),
					rs.getInt(9), rs.getInt(10), rs.getInt(11), getNoActiveCount(rs), rs.getInt(12), rs.getInt(13),
					rs.getInt(14), rs.getInt(15), rs.getInt(16), Boolean.parseBoolean(rs.getString(17)));

		}

		// Installed units not covered by any of the status counts in columns 4 to 11
		private int getNoActiveCount(final ResultSet rs) throws SQLException {
			// Example: installed 10, current 3, no-GPS 1, two-day 1, five-day 0, six-day 0,
			// disconnected 2, removed 1 and deactivated 1 give 10 - 9 = 1. Nothing clamps the
			// result, so it is negative when those counts add up to more than the installed count.
			return (rs.getInt(3) - rs.getInt(4) - rs.getInt(5) - rs.getInt(6) - rs.getInt(7) - rs.getInt(8)
					- rs.getInt(9) - rs.getInt(10) - rs.getInt(11));
		}
	};
	/**
	 * Subquery a counts each owner's vehicles, with the removed and deactivated ones counted
	 * separately, and leaves out owners whose name ends in 'del'. Subquery b unions the online
	 * data with the other-servers data for three listed transporters. It buckets rows by date:
	 * today, 1-2 days ago, 3-5 days ago, exactly 6 days ago, or older (disconnected). It counts
	 * 'No GPS' locations on their own. The LEFT JOINs keep every owner from a and add, from c to
	 * g, missing units, one representative, today's calls, complaints split by available date, and
	 * the blocked flag. Each CASE turns a missing match into 0, '' or 'false'.
	 */
	private static final String UNIT_DETAILS_QUERY = " SELECT a.OwnerName, "
			+ "   CASE WHEN d.Representative IS NULL "
			+ "   \t\tTHEN '' ELSE d.Representative END AS Representative,\t"
			+ " CASE WHEN b.InstalledCount IS NULL " + "\t\t\tTHEN a.InstalledCount ELSE b.InstalledCount END AS InstalledCount, "
			+ "    CASE WHEN b.CurrentCount IS NULL " + "    \t\tTHEN 0 ELSE b.CurrentCount END AS CurrentCount, "
			+ "   CASE WHEN b.NoGPSCount IS NULL " + "   \t\tTHEN 0 ELSE b.NoGPSCount END AS NoGPSCount, "
			+ "   CASE WHEN b.TwoDaysDelayCount IS NULL " + "   \t\tTHEN 0 ELSE b.TwoDaysDelayCount END AS TwoDaysDelayCount, "
			+ "   CASE WHEN b.FiveDaysDelayCount IS NULL " + "    \t\tTHEN 0 ELSE b.FiveDaysDelayCount END AS FiveDaysDelayCount, "
			+ "   CASE WHEN b.SixDaysDelayCount IS NULL " + "   \t\tTHEN 0 ELSE b.SixDaysDelayCount END AS SixDaysDelayCount, "
			+ "   CASE WHEN b.DisConnectedCount IS NULL " + "   \t\tTHEN 0 ELSE b.DisConnectedCount END AS DisConnectedCount,\t"
			+ " a.RemovedCount,\t"
			+ " a.DeActivationCount,\t"
			+ "    CASE WHEN c.MissingCount IS NULL " + "   \t\tTHEN 0 ELSE c.MissingCount END AS MissingCount, "
			+ "   CASE WHEN f.ComplaintsAllocatedCount IS NULL " + "   \t\tTHEN 0 ELSE f.ComplaintsAllocatedCount END AS ComplaintsAllocatedCount, "
			+ "   CASE WHEN f.ComplaintsUnAllocatedCount IS NULL " + "   \tTHEN 0 ELSE f.ComplaintsUnAllocatedCount END AS ComplaintsUnAllocatedCount, "
			+ "   CASE WHEN e.TransporterCallCount IS NULL "
			+ "   THEN 0 ELSE e.TransporterCallCount END AS TransporterCallCount, "
			+ "   CASE WHEN e.TechnicianCallCount IS NULL "
			+ "   THEN 0 ELSE e.TechnicianCallCount END AS TechnicianCallCount,\t "
			+ "CASE WHEN g.IsDataBlocked IS NULL THEN 'false' ELSE 'true' END AS IsDataBlocked "
			+ "   FROM  "
			+ "   (SELECT OwnerName, COUNT(VehicleCode) AS InstalledCount, "
			+ "   \t\tSUM(CASE WHEN Status = 'Removed' THEN 1 ELSE 0 END) AS RemovedCount,\t "
			+ "\t\tSUM(CASE WHEN Status = 'DeActivated' THEN 1 ELSE 0 END) AS DeActivationCount "
			+ "   \t\tFROM db_gps.t_vehicledetails "
			+ "   WHERE OwnerName NOT LIKE '%del' "
			+ "   GROUP BY OwnerName "
			+ "   ) a "
			+ "   LEFT OUTER JOIN  "
			+ "   ( SELECT b1.Transporter AS OwnerName, "
			+ "\t\t\t\tNULL AS InstalledCount, "
			+ "    \t\t\tSUM(CASE WHEN b11.Status='-' AND b1.Location NOT LIKE 'No GPS%' AND TheDate = CURRENT_DATE() "
			+ "   \t\t\t\tTHEN 1 ELSE 0 "
			+ "  \t\t\t\t END) AS CurrentCount, "
			+ "  \t\t    SUM(CASE WHEN b11.Status NOT IN ('Removed','DeActivated') "
			+ "\t\t\t\t\t   AND b1.Location NOT LIKE 'NO GPS%' "
			+ "\t\t\t\t\t   AND TheDate< CURRENT_DATE()  "
			+ "\t\t\t\t\t   AND TheDate>= DATE_SUB(CURRENT_DATE(),INTERVAL 2 DAY)    "
			+ "\t\t\t\t   THEN 1 ELSE 0   "
			+ "\t\t\t\t END) AS TwoDaysDelayCount,   "
			+ "\t\t    SUM(CASE WHEN b11.Status NOT IN ('Removed','DeActivated')  "
			+ "\t\t\t\t\t  AND b1.Location NOT LIKE 'NO GPS%'   "
			+ "\t\t\t\t  AND TheDate< DATE_SUB(CURRENT_DATE(),INTERVAL 2 DAY)   "
			+ "\t\t\t\t  AND TheDate>= DATE_SUB(CURRENT_DATE(),INTERVAL 5 DAY)  "
			+ "\t\t\t\t      THEN 1 ELSE 0    "
			+ "\t\t\t\t  END) AS FiveDaysDelayCount,    "
			+ "\t\t\tSUM(CASE WHEN b11.Status NOT IN ('Removed','DeActivated')    "
			+ "\t\t\t\t  AND b1.Location NOT LIKE 'NO GPS%'   "
			+ "\t\t\t\t  AND TheDate= DATE_SUB(CURRENT_DATE(),INTERVAL 6 DAY)   "
			+ "\t\t\t\t  THEN 1 ELSE 0  "
			+ "\t\t\t\t\t  END) AS SixDaysDelayCount,   "
			+ "\t\t    SUM(CASE WHEN b11.Status NOT IN ('Deleted', 'Removed', 'DeActivated')   "
			+ "\t\t\t\t AND b1.Location LIKE 'No GPS%'    "
			+ "\t\t\t\t THEN 1 ELSE 0    "
			+ "\t\t\t\t END) AS NoGPSCount,   "
			+ "\t\t    SUM(CASE WHEN b11.Status NOT IN ('Removed', 'DeActivated')    "
			+ "\t\t\t\t AND b1.Location NOT LIKE 'No GPS%'    "
			+ "\t\t\t\t AND TheDate< DATE_SUB(CURRENT_DATE(),INTERVAL 6 DAY)    "
			+ "\t\t\t\t THEN 1 ELSE 0  "
			+ "\t\t\t\t     END) AS DisConnectedCount    "
			+ "FROM db_gps.t_onlinedata b1    "
			+ "INNER JOIN db_gps.t_vehicledetails b11 ON (b1.VehicleCode=b11.VehicleCode AND b1.Transporter=b11.OwnerName)    "
			+ "GROUP BY b1.Transporter\t"
			+ "UNION \t"
			+ "SELECT b2.Transporter AS Ownername,\t\t\t\t"
			+ "COUNT(b2.VehicleCode) AS InstalledCount,\t\t\t\t"
			+ "SUM(CASE WHEN b2.Location NOT LIKE 'No GPS%' AND b2.TheDate = CURRENT_DATE()\t       \t\t\t "
			+ "THEN 1 ELSE 0\t\t\t\t\t "
			+ "END) AS CurrentCount,\t\t\t\t"
			+ "SUM(CASE WHEN b12.Status NOT IN ('Removed','DeActivated')\t\t\t\t\t"
			+ "AND b2.Location NOT LIKE 'NO GPS%'\t\t\t\t\t"
			+ "AND b2.TheDate< CURRENT_DATE()\t\t\t\t\t"
			+ "AND b2.TheDate>= DATE_SUB(CURRENT_DATE(),INTERVAL 2 DAY)\t\t\t\t\t"
			+ "THEN 1 ELSE 0\t\t\t\t\t"
			+ "END) AS TwoDaysDelayCount,\t\t\t\t"
			+ "SUM(CASE WHEN b12.Status NOT IN ('Removed','DeActivated')\t\t\t\t\t"
			+ "AND b2.Location NOT LIKE 'NO GPS%'\t\t\t\t\t"
			+ "AND b2.TheDate< DATE_SUB(CURRENT_DATE(),INTERVAL 2 DAY)\t\t\t\t\t"
			+ "AND b2.TheDate>= DATE_SUB(CURRENT_DATE(),INTERVAL 5 DAY)\t\t\t\t\t"
			+ "THEN 1 ELSE 0\t\t\t\t\t"
			+ "END) AS FiveDaysDelayCount,\t\t\t\t"
			+ "SUM(CASE WHEN b12.Status NOT IN ('Removed','DeActivated')\t\t\t\t\t"
			+ "AND b2.Location NOT LIKE 'NO GPS%'\t\t\t\t\t"
			+ "AND b2.TheDate= DATE_SUB(CURRENT_DATE(),INTERVAL 6 DAY)\t\t\t\t\t"
			+ "THEN 1 ELSE 0\t\t\t\t\t"
			+ "END) AS SixDaysDelayCount,\t\t\t\t"
			+ "SUM(CASE WHEN b12.Status NOT IN ('Deleted', 'Removed', 'DeActivated') \t\t\t\t\t"
			+ "AND b2.Location LIKE 'No GPS%'\t\t\t\t\t"
			+ "THEN 1 ELSE 0\t\t\t\t\t"
			+ "END) AS NoGPSCount,\t\t\t\t"
			+ "SUM(CASE WHEN b12.Status NOT IN ('Removed', 'DeActivated') \t\t\t\t\t"
			+ "AND b2.Location NOT LIKE 'No GPS%'\t\t\t\t\t"
			+ "AND b2.TheDate<DATE_SUB(CURRENT_DATE(),INTERVAL 6 DAY)\t\t\t\t\t"
			+ "THEN 1 ELSE 0\t\t\t\t\t"
			+ "END) AS DisConnectedCount\t\t"
			+ "FROM db_gps.t_onlinedataotherservers b2 \t\t"
			+ "INNER JOIN db_gps.t_vehicledetails b12 ON (b2.VehicleCode=b12.VehicleCode AND b2.Transporter IN ('HPCL','Topsline','Ujjain'))\t\t"
			+ "GROUP BY b2.Transporter\t    "
			+ ") b ON (a.OwnerName = b.OwnerName)    "
			+ "LEFT OUTER JOIN    "
			+ "(    "
			+ "SELECT Owner AS OwnerName, SUM(CASE WHEN Status='Missing' THEN 1 ELSE 0 END) AS MissingCount    "
			+ "FROM db_CustomerComplaints.t_unitmissing    "
			+ "GROUP BY Owner    "
			+ ") c ON (a.OwnerName = c.OwnerName)    "
			+ "LEFT OUTER JOIN    "
			+ "(    "
			+ "SELECT Transporter AS OwnerName, MAX(Representative) AS Representative    "
			+ "FROM db_CustomerComplaints.t_asgndtranstoreps    "
			+ "GROUP BY Transporter    "
			+ ") d ON (a.OwnerName = d.OwnerName)    "
			+ "LEFT OUTER JOIN    "
			+ "(    "
			+ "SELECT e1.Transporter AS OwnerName,  \t\t  "
			+ "SUM(CASE WHEN e1.CallerType='transporter' AND e1.TheDate=CURRENT_DATE()\t\t\t\t "
			+ "THEN 1 ELSE 0 END) AS TransporterCallCount,   \t  "
			+ "SUM(CASE WHEN e1.CallerType='Technician' AND e1.TheDate=CURRENT_DATE() \t\t\t\t "
			+ "THEN 1 ELSE 0 END) AS TechnicianCallCount    "
			+ "FROM db_CustomerComplaints.t_callinformation e1    "
			+ "GROUP BY e1.Transporter    "
			+ ") e ON (a.OwnerName = e.OwnerName)    "
			+ "LEFT OUTER JOIN    "
			+ "(    "
			+ "SELECT Customer AS OwnerName,   \t "
			+ "SUM(CASE WHEN f1.VehAvaildate >= CURRENT_DATE() AND f1.Status IN ('Allocated', 'Attended')   \t\t "
			+ "THEN 1 ELSE 0 END) AS ComplaintsAllocatedCount,   \t "
			+ "SUM(CASE WHEN f1.VehAvaildate < CURRENT_DATE() AND f1.Status IN ('Allocated', 'Attended')   \t\t "
			+ "THEN 1 ELSE 0 END) AS ComplaintsUnAllocatedCount    "
			+ "FROM db_CustomerComplaints.t_complaints1 f1    "
			+ "GROUP BY Customer    "
			+ ") f ON (a.OwnerName = f.OwnerName)\t"
			+ "LEFT OUTER JOIN \t"
			+ "(\t"
			+ "SELECT UserTypeValue AS OwnerName, 1 AS IsDataBlocked \t"
			+ "FROM db_gps.t_usermessage \t"
			+ "WHERE MessageId IN ('4','5') AND DisplayStatus='yes'\t"
			+ "GROUP BY UserTypeValue\t"
			+ ")g ON (a.OwnerName=g.OwnerName)";

	/**
	 * Must run before getUnitData, because Spring's compile step needs a data source. Here the
	 * DataSource is only stored and no connection is opened.
	 */
	public UnitDetailsQuery(final DataSource ds) {
		mappingQuery.setDataSource(ds);
	}

	/**
	 * Returns one UnitData per owner row the query yields. The SQL has no ORDER BY, so the
	 * database decides the order.
	 */
	public List<UnitData> getUnitData(final String userRole, final String userName) {
		return extractUnitDataUsingMappingQuery(userRole, userName);
	}

	@SuppressWarnings("deprecation")
	private List<UnitData> extractUnitDataUsingMappingQuery(final String userRole, final String userName) {
		// The SQL is set again on every call, before compile. Spring's compile does its work only
		// the first time, so later calls reuse the already compiled query.
		mappingQuery.setSql(UNIT_DETAILS_QUERY);
		mappingQuery.compile();
		// Runs with no bound parameters and returns the list that mapRow builds, which is empty
		// when no owner rows qualify.
		return mappingQuery.execute();
	}

}
