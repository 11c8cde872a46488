/*
 * Fetches call records from db_CustomerComplaints.t_callinformation under up to six optional
 * filters. The public method forwards the filters to a builder that swaps each marker for a bound
 * condition or an empty string and collects the values in placeholder order. A new MappingSqlQuery
 * then declares one VARCHAR parameter per value, is compiled and executed, and maps each row to an
 * OutgoingIncomingCallsImpl. The SQL has no ORDER BY, so rows come back in whatever order the
 * database returns.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.OutgoingIncomingCalls;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class OutgoingIncomingCallsQuery {
	private static final String FROM_DATE_REPLACEMENT = "??__FROMDATE__??";
	private static final String TO_DATE_REPLACEMENT = "??__TODATE__??";
	private static final String CALLER_REPLACEMENT = "??__CALLER__??";
	private static final String CALLER_TYPE_REPLACEMENT = "??__CALLERTYPE__??";
	private static final String CALL_TYPE_FOR_OUTGOING_REPLACEMENT = "??__CALLTYPEFOROUTGOING__??";
	private static final String CALL_TYPE_FOR_INCOMING_REPLACEMENT = "??__CALLTYPEFORINCOMING__??";
	/**
	 * The markers follow "1=1" in a fixed order, and the parameter list is filled in that same
	 * order, so moving a marker here requires moving its add below.
	 */
	private static final String OUTGOING_INCOMING_CALLS_QUERY =
			"\t\tSELECT  " +
					"\t\t " +
					"Reciever,TheDate,TheTime,Caller,Callinfo,Transporter" +
					"\t\t\t\tFROM   " +
					"\t\tdb_CustomerComplaints.t_callinformation          " +
					"WHERE   " +
					"\t\t1=1    " +
					FROM_DATE_REPLACEMENT +
					TO_DATE_REPLACEMENT +
					CALLER_REPLACEMENT +
					CALLER_TYPE_REPLACEMENT +
					CALL_TYPE_FOR_OUTGOING_REPLACEMENT +
					CALL_TYPE_FOR_INCOMING_REPLACEMENT;
	private final DataSource dataSource;

	// a fresh query per call, since the SQL and its parameters differ between calls
	private MappingSqlQuery<OutgoingIncomingCalls> createMappingQuery() {
		return new MappingSqlQuery<OutgoingIncomingCalls>() {
			@Override
			protected OutgoingIncomingCalls mapRow(ResultSet rs, int rowNum) throws SQLException {
				// Columns are read by position in SELECT order: Reciever, TheDate, TheTime,
				// Caller, Callinfo, Transporter.
				return new OutgoingIncomingCallsImpl(rs.getString(1), rs.getString(2), rs.getString(3),
													 rs.getString(4), rs.getString(5), rs.getString(6));
			}
		};
	}

	public OutgoingIncomingCallsQuery(DataSource ds) {
		this.dataSource = ds;
	}

	private List<OutgoingIncomingCalls> extractOutgoingIncomingCallsUsingMappingQuery
			(String fromDate, String toDate, String caller, String callerType, String callTypeForOutgoing,
			 String callTypeForIncoming) {
		List<Object> parameters = new ArrayList<Object>();
		String outgoingIncomingCallsQuery =
				getOutgoingIncomingCallsQuery(fromDate, toDate, caller, callerType, callTypeForOutgoing,
											  callTypeForIncoming, parameters);
		System.out.print(new StringBuilder().append("OutgoingIncomingCalls -- ").
				append(outgoingIncomingCallsQuery).toString());
		MappingSqlQuery<OutgoingIncomingCalls> mappingQuery = createMappingQuery();
		mappingQuery.setDataSource(dataSource);
		mappingQuery.setSql(outgoingIncomingCallsQuery);
		// There are up to six parameters; they must be declared before compile, and their count
		// must equal the number of values passed to execute.
		for (int i = 0; i < parameters.size(); i++) {
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();
		return mappingQuery.execute(parameters.toArray());
	}

	private boolean isEmpty(final String input) {
		return input == null ? true : input.trim().length() <= 0 ? true : false;
	}

	private String getOutgoingIncomingCallsQuery(String fromDate, String toDate, String caller, String callerType,
												 String callTypeForOutgoing, String callTypeForIncoming,
												 List<Object> parameters) {
		// The date filters test TheDate and are inclusive at both ends.
		final String fromDateReplacement = !isEmpty(fromDate) ? " AND TheDate>=?" : "";
		final String toDateReplacement = !isEmpty(toDate) ? " AND TheDate<=?" : "";
		final String callerReplacement = !isEmpty(caller)?" AND caller=?":"";
		// Both call-type filters test the same callType column. When both are given, the SQL holds
		// "AND callType =? AND callType=?", so a row matches only if the two values are equal.
		final String callTypeForOutgoingReplacement =  !isEmpty(callTypeForOutgoing)?" AND callType =?":"";
		final String callerTypeReplacement = !isEmpty(callerType) ?" AND CallerType =?":"";
		final String callTypeForIncomingReplacement =  !isEmpty(callTypeForIncoming) ?" AND callType=?":"";
		// values in the order of their placeholders in the query
		if (!isEmpty(fromDate)) {
			parameters.add(fromDate);
		}
		if (!isEmpty(toDate)) {
			parameters.add(toDate);
		}
		if (!isEmpty(caller)) {
			parameters.add(caller);
		}
		if (!isEmpty(callerType)) {
			parameters.add(callerType);
		}
		if (!isEmpty(callTypeForOutgoing)) {
			parameters.add(callTypeForOutgoing);
		}
		if (!isEmpty(callTypeForIncoming)) {
			parameters.add(callTypeForIncoming);
		}
		// Each marker is distinct, so the order of these replace calls has no effect. Example:
		// fromDate "D1", caller "C1" and the rest blank give "... 1=1 AND TheDate>=? AND
		// caller=?", with parameters ["D1","C1"].
		return OUTGOING_INCOMING_CALLS_QUERY.replace(FROM_DATE_REPLACEMENT, fromDateReplacement).
				replace(TO_DATE_REPLACEMENT, toDateReplacement).
				replace(CALLER_REPLACEMENT, callerReplacement).
				replace(CALLER_TYPE_REPLACEMENT, callerTypeReplacement).
				replace(CALL_TYPE_FOR_OUTGOING_REPLACEMENT, callTypeForOutgoingReplacement).
				replace(CALL_TYPE_FOR_INCOMING_REPLACEMENT, callTypeForIncomingReplacement);
	}

	/**
	 * Each argument may be null or blank to drop its filter; with all of them blank, every row of
	 * the table is returned.
	 */
	public List<OutgoingIncomingCalls> getOutgoingIncomingCalls
			(String fromDate, String toDate, String caller, String callerType, String callTypeForOutgoing,
			 String callTypeForIncoming) {
		return extractOutgoingIncomingCallsUsingMappingQuery(fromDate, toDate, caller, callerType, callTypeForOutgoing,
															 callTypeForIncoming);
	}
}
