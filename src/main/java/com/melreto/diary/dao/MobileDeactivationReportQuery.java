/*
 * Reports deactivated mobile numbers from db_gps.t_deactivatednosnew, newest DecaDate first,
 * within an optional date range. The public method passes both bounds to a builder that turns each
 * non-blank bound into a bound condition and records its value in placeholder order. A fresh
 * MappingSqlQuery is then given one VARCHAR parameter per value, compiled and executed, and maps
 * each row to an IMobileDeactivationReportImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.MobileDeactivationReport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class MobileDeactivationReportQuery {
	private static final String FROM_DATE__REPLACEMENT="??__FROMDATE__??";
	private static final String TO_DATE__REPLACEMENT="??__TODATE__??";
	/**
	 * Both markers follow "1=1", so either date condition can begin with AND independently of the
	 * other.
	 */
	private static final String MOBILE_DEACTIVATION_REPORT_QUERY=
		"\tSELECT \tMobNo,DecaDate,Reason,SProvider,EntBy,Mail,Mail_to " +
		"\t\tFROM  " +
		"\t db_gps.t_deactivatednosnew \tWHERE \t1=1\t"+
		FROM_DATE__REPLACEMENT+
		TO_DATE__REPLACEMENT+
		"\tORDER BY DecaDate DESC\t";
	private final DataSource dataSource;
	// a fresh query per call, since the SQL and its parameters differ between calls
	private MappingSqlQuery<MobileDeactivationReport> createMappingQuery(){
		return new MappingSqlQuery<MobileDeactivationReport>(){
			@Override
			protected MobileDeactivationReport mapRow(ResultSet rs, int rowNum) throws SQLException {
				// The seven columns are read by position in SELECT list order, so the constructor
				// arguments track MobNo through Mail_to.
				return new IMobileDeactivationReportImpl(rs.getString(1),rs.getString(2),rs.getString(3)
										  ,rs.getString(4),rs.getString(5),rs.getString(6),rs.getString(7));
			}
		};
	}
	public MobileDeactivationReportQuery(DataSource ds){
		this.dataSource=ds;
	}
	private List<MobileDeactivationReport> extractMobileDeactivationReportUsingMappingQuery(String fromDate,String toDate)
	{
		List<Object> parameters=new ArrayList<Object>();
		String mobileDeactivationReportQuery = getMobileDeactivationReportQuery(fromDate,toDate,parameters);
		System.out.print(new StringBuilder().append("MobileDeactivationReportQuery -- ").
				append(mobileDeactivationReportQuery).toString());
		MappingSqlQuery<MobileDeactivationReport> mappingQuery=createMappingQuery();
		mappingQuery.setDataSource(dataSource);
		mappingQuery.setSql(mobileDeactivationReportQuery);
		// The bounds are bound as VARCHAR text and compared with DecaDate by the database; the
		// declarations must come before compile.
		for(int i=0;i<parameters.size();i++){
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();
		return mappingQuery.execute(parameters.toArray());
	}
	private boolean isEmpty(String input){
		return input==null?true:input.trim().length()<=0?true:false;
	}
	private String getMobileDeactivationReportQuery(String fromDate,String toDate,List<Object> parameters){
		// Both bounds are inclusive. With only toDate given, the SQL reads "... 1=1 AND
		// DecaDate<=? ORDER BY ..." and the list holds just toDate, so the single placeholder
		// receives it.
		String fromDateReplacement=!isEmpty(fromDate)?" AND DecaDate>=?":"";
		String toDateReplacement=!isEmpty(toDate)?" AND DecaDate<=?":"";
		// values in the order of their placeholders in the query
		if(!isEmpty(fromDate)){
			parameters.add(fromDate);
		}
		if(!isEmpty(toDate)){
			parameters.add(toDate);
		}
		return MOBILE_DEACTIVATION_REPORT_QUERY.replace(FROM_DATE__REPLACEMENT,fromDateReplacement)
				.replace(TO_DATE__REPLACEMENT, toDateReplacement);
	}
	/**
	 * Either bound may be null or blank; with both blank, every row is returned.
	 */
	public List<MobileDeactivationReport> getMobileDeactivationReport(String fromDate,String toDate){
		return extractMobileDeactivationReportUsingMappingQuery(fromDate,toDate);
	}
}
