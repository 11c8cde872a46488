/*
 * Reads in-transit units received from the field, joined to the unit master and optionally bounded
 * by a from and a to Rdate. The public getter hands off to the extract step. That step builds the
 * SQL from the template, sets it on the shared mapping query, compiles it and binds four VARCHAR
 * values, and mapRow turns each row into an immutable InTransitUnitsForFromFieldImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.InTransitUnitsForFromField;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class InTransitUnitsForFromFieldQuery {

	/**
	 * Must match the marker inside INTRANSIT_UNITS_FOR_FROM_FIELD_QUERY exactly, or replace finds
	 * nothing and the marker reaches the database as written.
	 */
	private static final String FROM_DATE_FOR_FROM_FIRLD__REPLACEMENT = "??__FROMDATEFORFROMFIELD__??";

	private static final String TO_DATE_FOR_FROM_FIRLD__REPLACEMENT = "??__TODATEFORFROMFIELD__??";

	/**
	 * The date conditions are spliced into the ON clause after InTransit='Yes', the from condition
	 * before the to condition, which fixes the order of the four bound values; rows are grouped by
	 * b.UnitID with the newest Rdate first.
	 */
	private static final String INTRANSIT_UNITS_FOR_FROM_FIELD_QUERY = "\tSELECT\ta.UnitID,b.InstType,a.Transporter,a.Rdate,a.TechName,\ta.Courier,a.CourierDCNo,a.Location,a.Utype,\ta.DC_NO,a.Comment,a.EntBy "
			+ "FROM   db_CustomerComplaints.t_unitreceived a   INNER JOIN db_gps.t_unitmaster b ON(a.UnitID=b.UnitID\t\tand a.InTransit='Yes'"
			+ " ??__FROMDATEFORFROMFIELD__????__TODATEFORFROMFIELD__??) group by b.UnitID ORDER BY Rdate DESC";

	/**
	 * Holds mappingquery to fetch in-transit units from field from database.
	 */
	private final MappingSqlQuery<InTransitUnitsForFromField> mappingQuery = new MappingSqlQuery<InTransitUnitsForFromField>() {
		@Override
		protected InTransitUnitsForFromField mapRow(ResultSet rs, int rowNum)
				throws SQLException {
			// Columns are read by position, so the SELECT list must stay in the constructor's
			// parameter order; column 9, Utype, fills statusOfUnit.
			return new InTransitUnitsForFromFieldImpl(
					rs.getString(1), rs.getString(2), rs.getString(3),
					rs.getString(4), rs.getString(5), rs.getString(6),
					rs.getString(7), rs.getString(8), rs.getString(9),
					rs.getString(10), rs.getString(11), rs.getString(12));
		};
	};

	/**
	 * Param constructor to set datasource for the query.
	 * 
	 * @param ds
	 */
	public InTransitUnitsForFromFieldQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
		// One VARCHAR for each ? in the two date conditions, declared here before the first
		// compile.
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	/**
	 * Fetches InTransitUnitsForFromField information using mapping query.
	 * 
	 * @param fromDateForFromField
	 * @param toDateForFromField
	 * @return
	 */
	private List<InTransitUnitsForFromField> extractInTransitUnitsForFromFieldUsingMappingQuery(
			String fromDateForFromField, String toDateForFromField) {
		String sql = getInTransitUnitsForFromFieldQuery(fromDateForFromField,
				toDateForFromField);
		System.out.print("InTransitUnitsForFromFieldQuery -- " + sql);
		mappingQuery.setSql(sql);
		mappingQuery.compile();
		// A null or blank date becomes null, so its '? IS NULL' test is true and that bound is
		// dropped.
		String fromDate = isEmpty(fromDateForFromField) ? null : fromDateForFromField;
		String toDate = isEmpty(toDateForFromField) ? null : toDateForFromField;
		// Each date is bound twice, once for the IS NULL test and once for the comparison; a from
		// of X and an empty to give {X, X, null, null}, which filters only on Rdate>=X.
		return mappingQuery.execute(new Object[] { fromDate, fromDate, toDate, toDate });
	}

	/**
	 * True for null or whitespace-only text; for example, "  " trims to length 0.
	 */
	private boolean isEmpty(String value) {
		return value == null ? true : value.trim().length() <= 0;
	}

	/**
	 * Builds the query, with a date condition for each date that applies
	 * only when that date is non-empty.
	 * 
	 * @param fromDateForFromField
	 * @param toDateForFromField
	 * @return
	 */
	private String getInTransitUnitsForFromFieldQuery(
			String fromDateForFromField, String toDateForFromField) {
		// Both replacements are constant, so the SQL text is the same for any arguments and the
		// dates reach the query only as bound values.
		String fromDateForFromFieldReplacement = " AND (? IS NULL OR Rdate>=?)";
		String toDateForFromFieldReplacement = " AND (? IS NULL OR Rdate<=?)";
		return INTRANSIT_UNITS_FOR_FROM_FIELD_QUERY.replace(
				FROM_DATE_FOR_FROM_FIRLD__REPLACEMENT,
				fromDateForFromFieldReplacement).replace(
				TO_DATE_FOR_FROM_FIRLD__REPLACEMENT,
				toDateForFromFieldReplacement);
	}

	/**
	 * Fetches InTransitUnitsForFromField information from the database using
	 * mapping query.
	 * 
	 * @param fromDateForFromField
	 * @param toDateForFromField
	 * @return
	 */
	public List<InTransitUnitsForFromField> getInTransitUnitsForFromField(
			String fromDateForFromField, String toDateForFromField) {
		return extractInTransitUnitsForFromFieldUsingMappingQuery(
				fromDateForFromField, toDateForFromField);
	}
}
