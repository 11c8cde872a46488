/*
 * Lists units whose Status is 'missing' in db_CustomerComplaints.t_unitmissing, newest entry
 * first, optionally for one owner only. getMissingUnitsDetails passes the transporter to a builder
 * that either adds an " AND Owner=?" condition with its bind value or just removes the marker. A
 * new MappingSqlQuery then gets one VARCHAR parameter per value, is compiled and executed, and
 * maps each row to a MissingUnitsDetailsImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.MissingUnitsDetails;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class MissingUnitsDetailsQuery {
	private static final String TRANSPORTER_REPLACEMENT = "??__TRANSPORTER__??";

	/**
	 * The marker sits right after the fixed status condition, so the optional owner filter joins
	 * it with AND; the tab strings only keep the words apart.
	 */
	private static final String MISSING_UNITS_DETAILS_QUERY =
		"SELECT " +
				"\t\t" +
				"SrNo,EntDateTime,Owner,VehNo,UnitId,Comment " +
				"\t\t" +
				"FROM " +
				"\t\t" +
				"db_CustomerComplaints.t_unitmissing " +
				"\t\t" +
				"WHERE " +
				"\t\t\t" +
				"Status='missing'  " + TRANSPORTER_REPLACEMENT +
				"\t\t\t" +
				"ORDER BY EntDateTime DESC";

	private final DataSource dataSource;

	// a fresh query per call, since the SQL and its parameters differ between calls
	private MappingSqlQuery<MissingUnitsDetails> createMappingQuery() {
		return new MappingSqlQuery<MissingUnitsDetails>() {
			@Override
			protected MissingUnitsDetails mapRow(ResultSet rs, int rowNum) throws SQLException {
				// Positional reads follow the SELECT list, so the column order and the constructor
				// arguments must change together.
				return new MissingUnitsDetailsImpl(rs.getString(1),rs.getString(2),rs.getString(3),
									rs.getString(4),rs.getString(5),rs.getString(6));
			}
		};
	}

	public MissingUnitsDetailsQuery(DataSource ds){
		this.dataSource = ds;
	}

	private List<MissingUnitsDetails> extractMissingUnitsDetailsUsingMappingQuery(String transporter){
		List<Object> parameters = new ArrayList<Object>();
		String missingUnitsDetailsQuery = getMissingUnitsDetailsQuery(transporter, parameters);
		System.out.print(new StringBuilder().append("MissingUnitsDetailsQuery -- ").
				append(missingUnitsDetailsQuery).toString());
		MappingSqlQuery<MissingUnitsDetails> mappingQuery = createMappingQuery();
		mappingQuery.setDataSource(dataSource);
		mappingQuery.setSql(missingUnitsDetailsQuery);
		// There is zero or one parameter here; it must be declared before compile, and execute
		// must receive the same number of values.
		for (int i = 0; i < parameters.size(); i++) {
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();

		return mappingQuery.execute(parameters.toArray());
	}

	private boolean isEmpty(String input){
		return input==null?true:input.trim().length()<=0?true:false;
	}

	private String getMissingUnitsDetailsQuery(String transporter, List<Object> parameters){

		// The transporter value is compared with the Owner column; null or whitespace-only input
		// returns the missing units of every owner.
		String transporterReplacement = !isEmpty(transporter)?" AND Owner=?":"";
		if (!isEmpty(transporter)) {
			parameters.add(transporter);
		}
		return MISSING_UNITS_DETAILS_QUERY.replace(TRANSPORTER_REPLACEMENT, transporterReplacement);
	}

	public List<MissingUnitsDetails> getMissingUnitsDetails(String transporter){
		return extractMissingUnitsDetailsUsingMappingQuery(transporter);
	}
}
