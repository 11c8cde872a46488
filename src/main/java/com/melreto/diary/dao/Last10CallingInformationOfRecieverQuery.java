/*
 * Builds and runs a filtered, newest-first read of call records from
 * db_CustomerComplaints.t_callinformation. The public getter hands the three filters to a private
 * builder, which fills the SQL template and a matching list of bind values. A fresh Spring
 * MappingSqlQuery is then given one VARCHAR parameter per value, compiled and executed, and each
 * row becomes a Last10CallingInformationOfRecieverImpl. A null or blank filter drops its
 * condition, so a call with no filters returns every row.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.Last10CallingInformationOfReciever;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class Last10CallingInformationOfRecieverQuery {
	/**
	 * Each marker occurs once in the template, and String.replace swaps it for either a bound
	 * condition or an empty string.
	 */
	private static final String TRANSPORTER_REPLACEMENT = "??__TRANSPORTER__??";
	private static final String RECIEVER_REPLACEMENT = "??__RECIEVER__??";
	private static final String LIMIT_REPLACEMENT = "??__LIMIT__??";
	/**
	 * "WHERE 1=1" lets each optional filter begin with " AND" whether or not another filter is
	 * present. Rows sort on the date and time joined as text, so the ordering depends on how those
	 * columns render as strings.
	 */
	private static final String LAST_10_CALLINGINFORMATION_OF_RECIEVER_QUERY =
		"\tSELECT    " +
		"TheDate,TheTime,Caller,Reciever,Callinfo,transporter,CallType,CallerType,reasonOfCall,vehicleTracking,FleetView,salesFollowup     " +
		"FROM     db_CustomerComplaints.t_callinformation " +
		"\tWHERE     1=1 " + TRANSPORTER_REPLACEMENT
							+ RECIEVER_REPLACEMENT +
							"  " +
		" ORDER BY  concat(TheDate,TheTime) DESC  " + LIMIT_REPLACEMENT;
	private final DataSource dataSource;
	// a fresh query per call, since the SQL and its parameters differ between calls
	private MappingSqlQuery<Last10CallingInformationOfReciever> createMappingQuery(){
		return new MappingSqlQuery<Last10CallingInformationOfReciever>(){
			@Override
			protected Last10CallingInformationOfReciever mapRow(ResultSet rs, int rowNum) throws SQLException {
				// Columns are read by position, so the twelve arguments follow the SELECT list
				// order; adding or moving a column means changing both together.
				return new Last10CallingInformationOfRecieverImpl(rs.getString(1),
																  rs.getString(2),
																  rs.getString(3),
																  rs.getString(4),
																  rs.getString(5),
																  rs.getString(6),
																  rs.getString(7),
																  rs.getString(8),
																  rs.getString(9),
																  rs.getString(10),
																  rs.getString(11),
																  rs.getString(12));
			}
		};
	}
	public Last10CallingInformationOfRecieverQuery(DataSource ds){
		this.dataSource=ds;
	}
	private List<Last10CallingInformationOfReciever> extractLast10CallingInformationOfRecieverUsingMappingQuery
		(String transporter,String reciever,String limit){
		List<Object> parameters=new ArrayList<Object>();
		String last10CallingInformationOfRecieverQuery=
			getLast10CallingInformationOfRecieverQuery(transporter, reciever, limit, parameters);
		// Prints the finished SQL to standard output, with its placeholders still unbound and no
		// trailing line break.
		System.out.print(new StringBuilder().append("Last10CallingInformationOfReciever -- ").
							   append(last10CallingInformationOfRecieverQuery).toString());
		MappingSqlQuery<Last10CallingInformationOfReciever> mappingQuery=createMappingQuery();
		mappingQuery.setDataSource(dataSource);
		mappingQuery.setSql(last10CallingInformationOfRecieverQuery);
		// Spring matches execute arguments to declared parameters by count and position, and it
		// accepts declarations only before compile. This loop must therefore run after the values
		// are gathered and before compile.
		for(int i=0;i<parameters.size();i++){
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();
		return mappingQuery.execute(parameters.toArray());
	}
	private boolean isEmpty(String input){
		// True for null and for a string of only whitespace, so " " counts as no filter.
		return input==null?true:input.trim().length()<=0;
	}
	// only a row count, optionally preceded by an offset, may go into the LIMIT clause
	private String checkLimit(String limit){
		// The limit is spliced into the SQL text rather than bound, so it must match this pattern.
		// "20" and "5, 20" pass, while "20;" or "ten" throw IllegalArgumentException before any
		// query runs. This method is only called for non-blank input, so limit is never null here.
		if(!limit.trim().matches("\\d+(\\s*,\\s*\\d+)?")){
			throw new IllegalArgumentException("Invalid limit: "+limit);
		}
		return limit;
	}
	private String getLast10CallingInformationOfRecieverQuery(String transporter,String reciever,String limit,
			List<Object> parameters){
		// Example: transporter "T1", a blank reciever and limit "10" give "... WHERE 1=1 AND
		// transporter =? ... ORDER BY ... limit 10", with parameters ["T1"].
		String transporterReplacement=!isEmpty(transporter)?" AND transporter =?":"";
		String recieverReplacement=!isEmpty(reciever)?" AND reciever =?":"";
		String limitReplacement=!isEmpty(limit)?
			new StringBuilder().append(" limit ").append(checkLimit(limit)).toString():"";
		// values in the order of their placeholders in the query
		if(!isEmpty(transporter)){
			parameters.add(transporter);
		}
		if(!isEmpty(reciever)){
			parameters.add(reciever);
		}
		return LAST_10_CALLINGINFORMATION_OF_RECIEVER_QUERY.replace(TRANSPORTER_REPLACEMENT,transporterReplacement)
			   .replace(RECIEVER_REPLACEMENT,recieverReplacement)
			   .replace(LIMIT_REPLACEMENT,limitReplacement);
	}
	/**
	 * Any argument may be null or blank to skip its filter; a malformed non-blank limit throws.
	 */
	public List<Last10CallingInformationOfReciever> getLast10CallingInformationOfReciever
		(String transporter,String reciever,String limit){
		return extractLast10CallingInformationOfRecieverUsingMappingQuery(transporter,reciever,limit);
	}
}
