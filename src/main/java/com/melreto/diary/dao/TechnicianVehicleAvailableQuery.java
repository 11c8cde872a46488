package com.melreto.diary.dao;

import com.melreto.diary.framework.TechnicianVehicleAvailableData;
import com.melreto.diary.view.TechnicianVehicleAvailableDataImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Represents the query implementation for TechnicianVehicleAvailableQuery
 *
 */
public final class TechnicianVehicleAvailableQuery {

	// placeholder tokens in the query
	private static final String FROM_DATE_REPLACEMENT = "??__FROMDATE__??";
	/**
	 * Each token occurs once in the query and is replaced either by an empty string or by a date
	 * clause that ends in one bind marker.
	 */
	private static final String TO_DATE_REPLACEMENT = "??__TODATE__??";

	/**
	 * Returns one row per technician marked available ('Yes' or 'yes'), in this order: name,
	 * highest mobile number, and the count of Allocated or Attended complaints whose latest
	 * allocation names that technician. The outer left join keeps technicians who have no such
	 * complaint, with a count of 0. The date filters sit inside the inner join, so they narrow the
	 * complaints but never the technician list.
	 */
	private static final String TECHNICIAN_VEHICLE_AVAILABLE_DATA_QUERY = "SELECT t.TechName, "
			+ " \tMAX(t.MobNo) AS technicianMobile,"
			+ "\tSUM(CASE WHEN d.technician IS NULL THEN 0 ELSE 1 END) AS technicianAllocation "
			+ "FROM db_CustomerComplaints.t_techlist t LEFT OUTER JOIN("
			+ "SELECT  \ta.VehicleNo AS vehicleRegistrationNumber,"
			+ "\tc.technician AS technician,"
			+ "\tb.VehicleCode AS vehicleCode,"
			+ "\ta.Tno  AS tokenNumber"
			+ "\tFROM db_CustomerComplaints.t_complaints1 a "
			+ "\tINNER JOIN db_gps.t_vehicledetails b  ON (a.Status in ('Allocated', 'Attended') " + FROM_DATE_REPLACEMENT
			+ TO_DATE_REPLACEMENT + "\tAND a.VehicleNo=b.VehicleRegNumber "
			+ "\t\tAND a.Customer=b.OwnerName) LEFT OUTER JOIN ( "
			+ "\t\tSELECT x.Tno, x.Technicion AS technician "
			+ "\t\tFROM \t\t( " + "\t\t\t\tSELECT y1.Tno, MAX(y1.DofAllocation) AS DofAllocation "
			+ "\t\t\t\tFROM db_CustomerComplaints.t_callocation1 y1 "
			+ "\t\t\t\tINNER JOIN db_CustomerComplaints.t_complaints1 y2 "
			+ "\t\t\t\tON (y2.Status in ('Allocated', 'Attended')" + "\t\t\t\tAND y2.Tno=y1.Tno)"
			+ "\t\t\t\tGROUP BY y1.Tno" + "\t\t) y "
			+ "\tLEFT OUTER JOIN db_CustomerComplaints.t_callocation1 x "
			+ "\tON (y.Tno=x.Tno AND y.DofAllocation = x.DofAllocation)"
			+ ") c ON (c.Tno = a.Tno) " + ") d "
			+ "ON (t.TechName=d.technician) WHERE t.Available IN ('Yes', 'yes') GROUP BY t.TechName "
			+ "ORDER BY t.TechName ";

	private final DataSource dataSource;

	/**
	 * Constructor
	 *
	 * @param dataSource is the connection object
	 *
	 */
	public TechnicianVehicleAvailableQuery(final DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Columns are read by position, so they must stay in select order: name, mobile, allocation
	 * count.
	 */
	private MappingSqlQuery<TechnicianVehicleAvailableData> createMappingQuery() {
		return new MappingSqlQuery<TechnicianVehicleAvailableData>() {
			@Override
			protected TechnicianVehicleAvailableData mapRow(final ResultSet rs, final int rowNum) throws SQLException {
				return new TechnicianVehicleAvailableDataImpl(rs.getString(1), rs.getString(2), rs.getString(3));
			}

		};
	}

	/**
	 * @param fromDate is used to extract the data from this date
	 * @param toDate is used to extract the data till this date
	 * @return list of technician vehicle availability data
	 */
	public List<TechnicianVehicleAvailableData> getTechnicianVehicleAvailableData(final String fromDate, final String toDate) {
		return extractData(fromDate, toDate);
	}

	/**
	 * @param fromDate is used to extract the data from this date
	 * @param toDate is used to extract the data till this date
	 * @return list of technician vehicle availability data within the given dates
	 */
	private List<TechnicianVehicleAvailableData> extractData(final String fromDate, final String toDate) {
		// The query builder fills this with one value per bind marker, from-date before to-date.
		final List<Object> parameters = new ArrayList<Object>();
		final String technicianVehicleAvailableQuery = getTechnicianVehicleAvailableDataQuery(fromDate, toDate, parameters);
		System.out.println("Technician Vehicle Available Query - " + technicianVehicleAvailableQuery);

		// a compiled query keeps its first SQL, so a fresh one is built per call
		final MappingSqlQuery<TechnicianVehicleAvailableData> mappingQuery = createMappingQuery();
		mappingQuery.setDataSource(dataSource);
		mappingQuery.setSql(technicianVehicleAvailableQuery);
		// Declares one VARCHAR per collected value. The count must equal the markers left in the
		// SQL, or execute rejects the call. With both dates empty, nothing is declared and the
		// query runs without a date filter.
		for (int i = 0; i < parameters.size(); i++) {
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();
		return mappingQuery.execute(parameters.toArray());
	}

	/**
	 * Null, empty and whitespace-only values all count as empty, which drops the clause and binds
	 * nothing.
	 */
	private boolean isEmpty(final String param) {
		return param == null ? true : param.trim().length() <= 0;
	}

	/**
	 * Places the from and to date clauses in TECHNICIAN_VEHICLE_AVAILABLE_DATA_QUERY
	 * @param fromDate required for TECHNICIAN_VEHICLE_AVAILABLE_DATA_QUERY
	 * @param toDate required for TECHNICIAN_VEHICLE_AVAILABLE_DATA_QUERY
	 * @param parameters receives the values bound to the clauses, in query order
	 * @return parametrized query for the technician vehicle availability data
	 */
	private String getTechnicianVehicleAvailableDataQuery(final String fromDate, final String toDate, final List<Object> parameters) {
		// place/replace the search query placement tokens
		final String fromDateClauseReplacement = isEmpty(fromDate) ? "" : " AND a.VehAvaildate >=?";
		if (!isEmpty(fromDate)) {
			parameters.add(fromDate);
		}

		final String toDateClauseReplacement = isEmpty(toDate) ? "" : " AND a.VehAvaildate <=?";
		if (!isEmpty(toDate)) {
			parameters.add(toDate);
		}

		// Both tokens are always replaced, so no token text reaches the database.
		return TECHNICIAN_VEHICLE_AVAILABLE_DATA_QUERY.replace(FROM_DATE_REPLACEMENT, fromDateClauseReplacement).replace(TO_DATE_REPLACEMENT, toDateClauseReplacement);
	}
}
