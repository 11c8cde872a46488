/*
 * Lists unit-master history rows dispatched as 'Transfer', newest TransDate first, optionally
 * bounded by a from date and a to date. Both bounds are spliced into the template at construction
 * as null-tolerant clauses, and the Spring MappingSqlQuery is compiled with four VARCHAR
 * parameters. Each call turns blank dates into null, binds each date twice and maps the rows into
 * UnitTransferReportImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.UnitTransferReport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class UnitTransferReportQuery {

	private final static String FROM_DATE__REPLACEMENT = "??__FROMDATE__??";

	private final static String TO_DATE__REPLACEMENT = "??__TODATE__??";

	/**
	 * The from-date placeholder comes before the to-date one, which fixes the bind order used in
	 * extractUnitTransferReportUsingMappingQuery.
	 */
	private final static String UNIT_TRANSFER_REPORT_QUERY = "\tSELECT \tUnitID,TransDate,DisName,DisAdd,EntBy \t\tFROM  \t db_gps.t_unitmasterhistory \tWHERE "
			+ "\tModeofDispatch='Transfer'\t" + FROM_DATE__REPLACEMENT + TO_DATE__REPLACEMENT
			+ "\tORDER BY TransDate DESC\t";

	private final MappingSqlQuery<UnitTransferReport> mappingQuery = new MappingSqlQuery<UnitTransferReport>() {
		@Override
		protected UnitTransferReport mapRow(ResultSet rs, int rowNumber) throws SQLException {
			return new UnitTransferReportImpl(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
					rs.getString(5));
		}
	};

	public UnitTransferReportQuery(DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.setSql(getUnitTransferReportQuery());
		// Four parameters, two per date clause; this count must equal the ? marks in the built
		// SQL.
		for (int i = 0; i < 4; i++) {
			this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		this.mappingQuery.compile();
	}

	private List<UnitTransferReport> extractUnitTransferReportUsingMappingQuery(String fromDate, String toDate) {
		String unitTransferReportQuery = this.mappingQuery.getSql();

		// Prints the whole SQL to standard output on every call, with no trailing newline.
		System.out.print(new StringBuilder("UnitTransferReportQuery -- ").append(unitTransferReportQuery).toString());

		String fromDateValue = filterValue(fromDate);
		String toDateValue = filterValue(toDate);

		// The bind order is from, from, to, to. If only toDate is given, the from clause's IS NULL
		// test is true for every row, so only the upper bound filters.
		return mappingQuery.execute(new Object[] { fromDateValue, fromDateValue, toDateValue, toDateValue });
	}

	private boolean isEmpty(String value) {
		return value == null ? true : value.trim().length() <= 0 ? true : false;
	}

	private String filterValue(String value) {
		return isEmpty(value) ? null : value;
	}

	private String getUnitTransferReportQuery() {

		// replacing occurrence of From Date
		String fromDateReplacement = " AND (? IS NULL OR TransDate>=?)";

		// replacing occurrence of To Date
		String toDateReplacement = " AND (? IS NULL OR TransDate<=?)";

		return UnitTransferReportQuery.UNIT_TRANSFER_REPORT_QUERY.replace(FROM_DATE__REPLACEMENT, fromDateReplacement)
				.replace(TO_DATE__REPLACEMENT, toDateReplacement);
	}

	public List<UnitTransferReport> getUnitTransferReport(String fromDate, String toDate) {
		return extractUnitTransferReportUsingMappingQuery(fromDate, toDate);
	}

}
