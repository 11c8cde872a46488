/*
 * Reads units that are dispatched but not yet received by a customer or a technician, joined to
 * their order and to a dispatch address where one matches, optionally bounded by a from and a to
 * DispDate. The public getter hands off to the extract step. That step builds the SQL, sets it on
 * the shared mapping query, compiles it and binds four VARCHAR values, and mapRow turns each row
 * into an immutable InTransitUnitsForFromMelretoImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.InTransitUnitsForFromMelreto;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class InTransitUnitsForFromMelretoQuery {

	/**
	 * Must match the marker in the template exactly, or it is sent to the database unreplaced.
	 */
	private static final String FROM_DATE_FOR_FROM_MELRETO__REPLACEMENT = "??__FROMDATEFORFROMTRANSWORLD__??";

	private static final String TO_DATE_FOR_FROM_MELRETO__REPLACEMENT = "??__TODATEFORFROMTRANSWORLD__??";

	/**
	 * The date conditions sit in the inner SELECT on t_unitmaster, between Status='Dispatched' and
	 * the RecByCust/RecByTech checks, so they filter units before the join; from comes before to,
	 * which fixes the bind order. Results sort by DispDate ascending, then by ReqDate descending.
	 */
	private static final String INTRANSIT_UNITS_FOR_FROM_MELRETO_QUERY = "\t\tSELECT   \t\ta.DispDate,a.orderno,a.ChalanNo,b.Tech,a.UnitID, \t\ta.InstType,a.Peripherals,b.Cust,c.Address,a.DisName,a.CourierDate,a.EntBy"
			+ "  \tFROM db_CustomerComplaints.t_unitorder b  \tINNER JOIN ("
			+ "   \t\tSELECT orderno,ChalanNo,UnitID,"
			+ "  \t\t\tInstType,"
			+ "  \t\t\tPeripherals,DisName,CourierDate,EntBy,DispDate"
			+ "  \t\tFROM db_gps.t_unitmaster"
			+ "  \t\tWHERE Status='Dispatched'       "
			+ "??__FROMDATEFORFROMTRANSWORLD__????__TODATEFORFROMTRANSWORLD__??"
			+ "\t\t  AND RecByCust='No'"
			+ "  \t\t  AND RecByTech='No'"
			+ "  \t) a ON (b.Reqno=a.orderno)"
			+ "  \tLEFT OUTER JOIN db_CustomerComplaints.t_dispatchaddress c ON(b.DispatchAdd=c.location) \tORDER BY a.DispDate,b.ReqDate Desc";

	/**
	 * Holds mappingquery to fetch InTransitUnitsForFromMelreto objects from database.
	 */
	private final MappingSqlQuery<InTransitUnitsForFromMelreto> mappingQuery = new MappingSqlQuery<InTransitUnitsForFromMelreto>() {
		@Override
		protected InTransitUnitsForFromMelreto mapRow(ResultSet rs,
				int rowNum) throws SQLException {
			// The mapping is by position: column 4 is b.Tech, column 8 is b.Cust and column 9 is
			// c.Address, so reordering the SELECT list shifts values into the wrong constructor
			// fields.
			return new InTransitUnitsForFromMelretoImpl(
					rs.getString(1), rs.getString(2), rs.getString(3),
					rs.getString(4), rs.getString(5), rs.getString(6),
					rs.getString(7), rs.getString(8), rs.getString(9),
					rs.getString(10), rs.getString(11), rs.getString(12));
		};
	};

	/**
	 * Param constructor to set datasource for the query
	 * 
	 * @param ds
	 */
	public InTransitUnitsForFromMelretoQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
		// One VARCHAR for each ? in the two DispDate conditions, declared before the first
		// compile.
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	/**
	 * Fetches InTransitUnitsForFromMelreto information using mapping query.
	 * 
	 * @param fromDateForFromMelreto
	 * @param toDateForFromMelreto
	 * @return
	 */
	private List<InTransitUnitsForFromMelreto> extractInTransitUnitsForFromMelretoUsingMappingQuery(
			String fromDateForFromMelreto, String toDateForFromMelreto) {
		String sql = getInTransitUnitsForFromMelretoQuery(
				fromDateForFromMelreto, toDateForFromMelreto);
		System.out.print("InTransitUnitsForFromMelretoQuery -- " + sql);
		// The mapping query is an instance field, so every call on this object sets its SQL and
		// calls compile on the same query.
		mappingQuery.setSql(sql);
		mappingQuery.compile();
		// A blank or null date becomes null, which makes '? IS NULL' true and turns that bound
		// off.
		String fromDate = isEmpty(fromDateForFromMelreto) ? null : fromDateForFromMelreto;
		String toDate = isEmpty(toDateForFromMelreto) ? null : toDateForFromMelreto;
		// The values follow the spliced SQL, the from date twice and then the to date twice; two
		// empty dates give {null, null, null, null} and return every matching dispatch.
		return mappingQuery.execute(new Object[] { fromDate, fromDate, toDate, toDate });
	}

	/**
	 * Whitespace-only text counts as empty because it is trimmed first.
	 */
	private boolean isEmpty(String value) {
		return value == null ? true : value.trim().length() <= 0;
	}

	/**
	 * Builds the query, with a dispatch date condition for each date that
	 * applies only when that date is non-empty.
	 * 
	 * @param fromDateForFromMelreto
	 * @param toDateForFromMelreto
	 * @return
	 */
	private String getInTransitUnitsForFromMelretoQuery(
			String fromDateForFromMelreto, String toDateForFromMelreto) {
		// Both replacements are constant, so the SQL text does not depend on the arguments, and
		// the dates reach the query only as bound values.
		String fromDateForFromMelretoReplacement = " AND (? IS NULL OR DispDate>=?)";
		String toDateForFromMelretoReplacement = " AND (? IS NULL OR DispDate<=?)";
		return INTRANSIT_UNITS_FOR_FROM_MELRETO_QUERY.replace(
				FROM_DATE_FOR_FROM_MELRETO__REPLACEMENT,
				fromDateForFromMelretoReplacement).replace(
				TO_DATE_FOR_FROM_MELRETO__REPLACEMENT,
				toDateForFromMelretoReplacement);
		
	}

	/**
	 * Fetches InTransitUnitsForFromMelreto information using mapping query.
	 * 
	 * @param fromDateForFromMelreto
	 * @param toDateForFromMelreto
	 * @return
	 */
	public List<InTransitUnitsForFromMelreto> getInTransitUnitsForFromMelreto(
			String fromDateForFromMelreto, String toDateForFromMelreto) {
		return extractInTransitUnitsForFromMelretoUsingMappingQuery(
				fromDateForFromMelreto, toDateForFromMelreto);
	}
}
