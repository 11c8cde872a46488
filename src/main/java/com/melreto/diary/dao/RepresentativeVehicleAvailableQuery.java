/*
 * Counts, for each admin name whose URole is 'service', how many complaints in Allocated or
 * Attended status that name registered, optionally limited to a range of VehAvaildate values. The
 * public getter passes the two dates to a builder that swaps the two marker strings in the SQL
 * template for escaped date conditions, or for nothing. The resulting text is printed, handed to
 * the one shared MappingSqlQuery field, compiled and executed. Each row becomes a
 * RepresentativeVehicleAvailableDataImpl of name and count.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.RepresentativeVehicleAvailableData;
import com.melreto.diary.view.RepresentativeVehicleAvailableDataImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public final class RepresentativeVehicleAvailableQuery {
	
	/**
	 * These markers sit back to back inside the ON clause of the complaints-to-vehicles join. Each
	 * is replaced with an AND condition or removed, so the join text stays valid either way.
	 */
	private static final String FROM_DATE_REPLACEMENT = "??__FROMDATE__??";
	private static final String TO_DATE_REPLACEMENT = "??__TODATE__??";
	
	/**
	 * The outer LEFT OUTER JOIN from t_admin keeps every service admin, and the CASE inside SUM
	 * adds 1 only for rows that matched a complaint, so an admin with none gets 0 rather than
	 * dropping out. Subquery c picks, per token, the allocation row with the latest DofAllocation
	 * to supply the technician.
	 */
	private static final String REPRESENTATIVE_VEHICLE_AVAILABLE_QUERY=
		"	SELECT z.NAME AS representative, "
		+ "		SUM(CASE WHEN d.representative IS NULL THEN 0 ELSE 1 END) AS representativeAllocation "
		+ "	FROM db_CustomerComplaints.t_admin z "
		+ "	LEFT OUTER JOIN "
		+ "	("
		+ "	SELECT"
		+ "		a.VehicleNo AS vehicleRegistrationNumber,"
		+ "		a.RegBy AS representative, "
		+ "		c.technician AS technician, "
		+ "		b.VehicleCode AS vehicleCode, "
		+ "		a.Tno  AS tokenNumber "
		+ "		FROM db_CustomerComplaints.t_complaints1 a "
		+ "		INNER JOIN db_gps.t_vehicledetails b  ON (a.Status in ('Allocated', 'Attended') "
		+ FROM_DATE_REPLACEMENT + TO_DATE_REPLACEMENT
		+ "			AND a.VehicleNo=b.VehicleRegNumber "
		+ "			AND a.Customer=b.OwnerName) "
		+ "	LEFT OUTER JOIN "
		+ "	( "
		+ "			SELECT x.Tno, x.Technicion AS technician "
		+ "			FROM  "
		+ "			("
		+ "					SELECT y1.Tno, MAX(y1.DofAllocation) AS DofAllocation "
		+ "					FROM db_CustomerComplaints.t_callocation1 y1 "
		+ "					INNER JOIN db_CustomerComplaints.t_complaints1 y2 "
		+ "					ON (y2.Status in ('Allocated', 'Attended') "
		+ "					AND y2.Tno=y1.Tno) "
		+ "					GROUP BY y1.Tno "
		+ "			) y "
		+ "			LEFT OUTER JOIN db_CustomerComplaints.t_callocation1 x "
		+ "			ON (y.Tno=x.Tno AND y.DofAllocation = x.DofAllocation) "
		+ "	) c ON (c.Tno = a.Tno) "
		+ "	) d ON (z.NAME=d.representative) "
		+ "	WHERE URole='service'"
		+ "	GROUP BY z.NAME   ORDER BY z.NAME";
	
	private final MappingSqlQuery<RepresentativeVehicleAvailableData> mappingQuery =new MappingSqlQuery<RepresentativeVehicleAvailableData>(){

		@Override
		protected RepresentativeVehicleAvailableData mapRow(ResultSet resultSet,int rowId) throws SQLException {
			// Column 2 is the summed count, read here as a string.
			return new RepresentativeVehicleAvailableDataImpl(resultSet.getString(1),resultSet.getString(2));
		}
		
	};
	
	public RepresentativeVehicleAvailableQuery(DataSource ds){
		mappingQuery.setDataSource(ds);
	}
	
	/**
	 * The query object is an instance field, so every call on one instance reuses it; the built
	 * SQL is printed to standard output before it is set.
	 */
	private List<RepresentativeVehicleAvailableData> extractData(String fromDate,String toDate){
		String representativeVehicleAvailableQuery=getRepresentativeVehicleAvailableQuery(fromDate,toDate);
		System.out.println(new StringBuilder("Representative Available Data Query ").
				append(representativeVehicleAvailableQuery).toString());
		mappingQuery.setSql(representativeVehicleAvailableQuery);
		mappingQuery.compile();
		return mappingQuery.execute();
	}
	
	private boolean isEmpty(String input){
		// Returns true for null and for text that is empty after trimming, such as three spaces.
		return (input==null)?true:(input.trim().length()<=0)?true:false;
	}
	
	/**
	 * Backslashes and single quotes are each doubled, so it's becomes it''s.
	 */
	private String escapeSqlLiteral(String input){
		// keeps the value inside its quoted SQL literal
		return input.replace("\\", "\\\\").replace("'", "''");
	}
	
	private String getRepresentativeVehicleAvailableQuery(String fromDate,String toDate){
		// A non-blank fromDate becomes an AND condition comparing a.VehAvaildate with the escaped
		// value in quotes; a null or whitespace-only value gives an empty string, so no lower
		// bound applies.
		String fromDateClauseReplacement=(!isEmpty(fromDate))?new StringBuilder(" AND a.VehAvaildate >='")
				.append(escapeSqlLiteral(fromDate))
				.append("'").toString():"";
		String toDateClauseReplacement=(!isEmpty(toDate))?new StringBuilder(" AND a.VehAvaildate <='")
				.append(escapeSqlLiteral(toDate))
				.append("'").toString():"";
		return REPRESENTATIVE_VEHICLE_AVAILABLE_QUERY.replace(FROM_DATE_REPLACEMENT, fromDateClauseReplacement)
				.replace(TO_DATE_REPLACEMENT, toDateClauseReplacement);
	}
	
	public List<RepresentativeVehicleAvailableData> getRepresentativeVehicleAvailable(String fromDate,String toDate){
		return extractData(fromDate,toDate);
	}

}
