package com.melreto.diary.dao;

import com.melreto.diary.framework.TransporterDetailReport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Builds the audit query on the old transporter details table, adding the transporter and date
 * filters only for non-empty arguments.
 */
public class TransporterDetailReportQuery {

	// place holders
	private static final String FROM_DATE_REPLACEMENT = "??__FROMDATE__??";
	private static final String TO_DATE_REPLACEMENT = "??__TODATE__??";
	private static final String NEW_FROM_DATE_REPLACEMENT = "??__NEWFROMDATE__??";
	private static final String NEW_TO_DATE_REPLACEMENT = "??__NEWTODATE__??";
	private static final String TRANSPORTER_REPLACEMENT = "??__TRANSPORTER__??";

	/**
	 * The fixed 1=1 lets every optional clause start with AND. Token order here fixes bind order:
	 * transporter, then from, to, second from, second to.
	 */
	private static final String TRANSPORTER_DETAILS_REPORT_QUERY = "\t"
			+ "SELECT \t"
			+ "Typevalue,Entered_By,DateTime,Userlimit,Unitlimit,ActiveStatus,"
			+ "\tcomment,New_EnteredBy,New_DateTime,New_UserLimit,New_UnitLimit,New_ActiveStatus,New_Comment "
			+ "\t\tFROM \t\tdb_gps.t_oldtransporterdetails \t\tWHERE     1=1   "
			+ TRANSPORTER_REPLACEMENT
			+ " AND (( 1=1" + FROM_DATE_REPLACEMENT
			+ TO_DATE_REPLACEMENT
			+ " ) OR ( 1=1" + NEW_FROM_DATE_REPLACEMENT
			+ NEW_TO_DATE_REPLACEMENT + " ))";

	private final DataSource dataSource;

	/**
	 * Constructor
	 *
	 * @param dataSource is the connection object
	 *
	 */
	public TransporterDetailReportQuery(final DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Maps all thirteen columns by position into the report row, in select order.
	 */
	private MappingSqlQuery<TransporterDetailReport> createMappingQuery() {
		return new MappingSqlQuery<TransporterDetailReport>() {
			@Override
			protected TransporterDetailReport mapRow(final ResultSet rs, final int rowNum) throws SQLException {
				return new TransporterDetailReportImpl(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
						rs.getString(5), rs.getString(6), rs.getString(7), rs.getString(8),
						rs.getString(9), rs.getString(10), rs.getString(11), rs.getString(12),
						rs.getString(13));
			}
		};
	}

	/**
	 * @param fromDate is used to extract the data from this date
	 * @param toDate is used to extract the data till this date
	 * @param transporter is the name of the transporter
	 * @return list of transporter detail report rows
	 */
	public List<TransporterDetailReport> getTransporterDetailReport(final String fromDate, final String toDate, final String transporter) {
		return extractData(fromDate, toDate, transporter);
	}

	/**
	 * @param fromDate is used to extract the data from this date
	 * @param toDate is used to extract the data till this date
	 * @param transporter is the name of the transporter
	 * @return list of transporter detail report rows based on the dates and
	 *         desired transporter
	 */
	private List<TransporterDetailReport> extractData(final String fromDate, final String toDate, final String transporter) {
		final List<Object> parameters = new ArrayList<Object>();
		final String transporterDetailReportQuery = getTransporterDetailReportQuery(fromDate, toDate, transporter, parameters);
		System.out.println("TransporterDetailReport-->- " + transporterDetailReportQuery);

		// a compiled query keeps its first SQL, so a fresh one is built per call
		final MappingSqlQuery<TransporterDetailReport> mappingQuery = createMappingQuery();
		mappingQuery.setDataSource(dataSource);
		mappingQuery.setSql(transporterDetailReportQuery);
		// Declares one VARCHAR per collected value, matching the bind markers placed in the SQL;
		// execute rejects a count mismatch.
		for (int i = 0; i < parameters.size(); i++) {
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();
		return mappingQuery.execute(parameters.toArray());
	}

	/**
	 * Null, empty and whitespace-only values count as empty, so that clause is left out and
	 * nothing is bound for it.
	 */
	private boolean isEmpty(final String param) {
		return param == null ? true : param.trim().length() <= 0;
	}

	/**
	 * Places the transporter and date clauses in
	 * TRANSPORTER_DETAILS_REPORT_QUERY
	 *
	 * @param fromDate required for TRANSPORTER_DETAILS_REPORT_QUERY
	 * @param toDate required for TRANSPORTER_DETAILS_REPORT_QUERY
	 * @param transporter is the name of the transporter
	 * @param parameters receives the values bound to the clauses, in query order
	 * @return parametrized query for the transporter detail report
	 */
	private String getTransporterDetailReportQuery(final String fromDate, final String toDate, final String transporter, final List<Object> parameters) {
		// place/replace the search query placement tokens
		// The query holds AND ((1=1 <from> <to>) OR (1=1 <new from> <new to>)), so with both dates
		// given the date clauses join into AND ((DateTime >= from AND DateTime <= to) OR
		// (New_DateTime >= from AND New_DateTime <= to)), and either date may be left out. Each
		// column is cast to DATETIME before comparing.
		final String fromDateClauseReplacement = isEmpty(fromDate) ? "" : " AND CAST( DateTime AS DATETIME ) >=?";

		final String toDateClauseReplacement = isEmpty(toDate) ? "" : " AND CAST( DateTime AS DATETIME ) <=?";
		
		final String newFromDateClauseReplacement = isEmpty(fromDate) ? "" : " AND CAST( New_DateTime AS DATETIME ) >=?";

		final String newToDateClauseReplacement = isEmpty(toDate) ? "" : " AND CAST( New_DateTime AS DATETIME ) <=?";
		
		final String transporterClauseReplacement = isEmpty(transporter) ? "" : " AND TypeValue =?";

		// values in the order of the placeholders in the query
		if (!isEmpty(transporter)) {
			parameters.add(transporter);
		}
		// Each non-empty date is bound twice, once per range, with a time-of-day suffix appended.
		// With all three arguments given, five values are bound.
		if (!isEmpty(fromDate)) {
			parameters.add(fromDate + " 00:00:00 AM");
		}
		if (!isEmpty(toDate)) {
			parameters.add(toDate + " 23:59:59 PM");
		}
		if (!isEmpty(fromDate)) {
			parameters.add(fromDate + " 00:00:00 AM");
		}
		if (!isEmpty(toDate)) {
			parameters.add(toDate + " 23:59:59 PM");
		}
		return TRANSPORTER_DETAILS_REPORT_QUERY.replace(FROM_DATE_REPLACEMENT, fromDateClauseReplacement).replace(TO_DATE_REPLACEMENT, toDateClauseReplacement).replace(NEW_FROM_DATE_REPLACEMENT, newFromDateClauseReplacement).replace(NEW_TO_DATE_REPLACEMENT, newToDateClauseReplacement).replace(TRANSPORTER_REPLACEMENT, transporterClauseReplacement);
	}

}
