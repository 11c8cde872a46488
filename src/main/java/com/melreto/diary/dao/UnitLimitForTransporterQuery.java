/*
 * Counts non-deleted vehicles per owner, optionally for one owner, and returns each owner's unit
 * limit, vehicle count and their difference. The owner clause is spliced into the SQL template
 * once. The constructor then compiles the Spring MappingSqlQuery with two VARCHAR parameters, and
 * each call binds the filtered owner value to both.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.UnitLimitForTransporter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Counts non-deleted vehicles per owner, optionally for a single owner, and pairs each count with
 * that owner's unit limit from t_transporter.
 */
public class UnitLimitForTransporterQuery {
	private final static String TRANSPORTER_REPLACEMENT = "??__TRANSPORTER__??";

	/**
	 * Both ? marks receive the same value: the first makes the clause true when it is null, and
	 * the second compares OwnerName.
	 */
	private final static String TRANSPORTER_CLAUSE = "AND (? IS NULL OR OwnerName=?)";

	/**
	 * The left outer join keeps owners that have no matching t_transporter row; their Unitlimit
	 * comes back as SQL NULL.
	 */
	private final static String UNIT_LIMIT_FOR_TRANSPORTER_QUERY = "\tSELECT    "
			+ "\ta.Unitlimit,b.count\t\t\tFROM\t\t  (\t\t\t"
			+ "\tSELECT\t\t \t\t\tcount(*) as count,OwnerName\t\t \t\tFROM\t \t\t\tdb_gps.t_vehicledetails\t\t \t\tWHERE status <> 'Deleted'\t\t"
			+ TRANSPORTER_REPLACEMENT + " GROUP BY OwnerName\t) b\t\t LEFT OUTER JOIN db_gps.t_transporter a ON(a.TypeValue=b.OwnerName)";

	private final MappingSqlQuery<UnitLimitForTransporter> mappingQuery = new MappingSqlQuery<UnitLimitForTransporter>() {
		@Override
		protected UnitLimitForTransporter mapRow(ResultSet rs, int rowNumber) throws SQLException {
			// Column 1 is Unitlimit and column 2 the count, and the third argument is their
			// difference: a limit of 50 with 42 vehicles gives 8. getInt reads SQL NULL as 0, so
			// an owner with no transporter row and 3 vehicles gives 0, 3 and -3.
			return new UnitLimitForTransporterImpl(rs.getInt(1), rs.getInt(2), (rs.getInt(1) - rs.getInt(2)));
		}
	};

	public UnitLimitForTransporterQuery(DataSource dataSource) {
		this.mappingQuery.setDataSource(dataSource);
		this.mappingQuery.setSql(buildUnitLimitForTransporterQuery());
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		// compile must come after setSql and both parameter declarations, because Spring rejects
		// further declarations once the query is compiled.
		this.mappingQuery.compile();
	}

	public List<UnitLimitForTransporter> getUnitLimitForTransporter(String transporter) {
		return extractUnitLimitForTransporterUsingMappingQuery(transporter);
	}

	private List<UnitLimitForTransporter> extractUnitLimitForTransporterUsingMappingQuery(String transporter) {
		String transporterValue = filterValue(transporter);

		return mappingQuery.execute(new Object[] { transporterValue, transporterValue });
	}

	private boolean isEmpty(String value) {
		return value == null ? true : value.trim().length() <= 0 ? true : false;
	}

	/**
	 * Blank or whitespace-only input becomes null, so "? IS NULL" holds and the owner filter drops
	 * out, giving one row per owner.
	 */
	private String filterValue(String value) {
		return isEmpty(value) ? null : value;
	}

	private static String buildUnitLimitForTransporterQuery() {
		return UnitLimitForTransporterQuery.UNIT_LIMIT_FOR_TRANSPORTER_QUERY
				.replace(TRANSPORTER_REPLACEMENT, TRANSPORTER_CLAUSE);
	}

	/**
	 * Returns the same built SQL text whatever argument is passed.
	 */
	public String getUnitLimitForTransporterQuery(String transporter) {
		return buildUnitLimitForTransporterQuery();
	}

}
