/*
 * Looks up SIM master rows from a comma-separated list of either SIM numbers or mobile numbers,
 * newest DateOfPurchase first. The type argument is compared, ignoring case, with sim or mobile;
 * it decides which of the two WHERE markers gets a condition, and the other marker is replaced
 * with nothing. The built text is printed, set on the shared MappingSqlQuery, compiled and
 * executed, and each row is mapped to a SimDetailsImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.SimDetails;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.StringTokenizer;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class SimDetailsQuery {
	
	private static final String COMMA = ",";
	
	private static final String SIM_NUMBER_REPLACEMENT = "??__SIMNUMBER__??";
	
	private static final String MOBILE_NUMBER_REPLACEMENT = "??__MOBILENUMBER__??";
	
	private static final String MOBILE = "mobile";
	
	private static final String SIM = "sim";
	
	/**
	 * Both markers follow WHERE directly, and each of the sim and mobile paths fills only one of
	 * them, so a single condition ends up after WHERE.
	 */
	private static final String SIM_DETAILS_QUERY = "SELECT " 
			+ "		Simno,mobno,Status,DeactiveDate,ActivationDate,AirtelMobno,"
			+ "		AirtelIMSINO,Unitid,DateOfPurchase,Service_provider,LastFTPDump "
			+ "		FROM " 
			+ "		db_gps.t_simmaster "
			+ "		WHERE "+MOBILE_NUMBER_REPLACEMENT+SIM_NUMBER_REPLACEMENT
			+ "			ORDER BY DateOfPurchase DESC";
	
	
	private final MappingSqlQuery<SimDetails> mappingQuery =new MappingSqlQuery<SimDetails>(){

		@Override
		protected SimDetails mapRow(ResultSet resultSet,int rowId) throws SQLException {
			return new SimDetailsImpl(
					resultSet.getString(1),
					resultSet.getString(2),
					resultSet.getString(3),
					resultSet.getString(4),
					resultSet.getString(5),
					resultSet.getString(6),
					resultSet.getString(7),					
					resultSet.getString(8),
					resultSet.getString(9),
					resultSet.getString(10),
					resultSet.getString(11)
					);
		}
		
	};
	
	
	public SimDetailsQuery(DataSource ds){
		mappingQuery.setDataSource(ds);		
	}
	
	private List<SimDetails> extractSimDetailsUsingMappingQuery(String commaSeparatedListOfSimOrMobileNumbers,String typeOfNumbersWhetherAllSimOrAllMobiles){
		String simDetailsQuery=getSimDetailsQuery(commaSeparatedListOfSimOrMobileNumbers,typeOfNumbersWhetherAllSimOrAllMobiles);
		System.out.print(new StringBuilder("simDetails Query -- ").append(simDetailsQuery).toString());
		mappingQuery.setSql(simDetailsQuery);
		mappingQuery.compile();
		return mappingQuery.execute();
	}
	
	private boolean isEmpty(String input){
		return (input==null)?true:(input.trim().length()<=0)?true:false;
	}

	private String escapeSqlLiteral(String input){
		// keeps the value inside its quoted SQL literal
		return input.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * A blank list gives 1=2, a condition no row satisfies, so the query returns nothing instead
	 * of every row. A type other than sim or mobile returns the text Invalid Request in place of
	 * SQL.
	 */
	private String getSimDetailsQuery(String commaSeparatedListOfSimOrMobileNumbers,String typeOfNumbersWhetherAllSimOrAllMobiles){
		if(SIM.equalsIgnoreCase(typeOfNumbersWhetherAllSimOrAllMobiles)){
			String mobileNumberReplacement = "";
			String simNumberReplacement =
					(!isEmpty(commaSeparatedListOfSimOrMobileNumbers))?getSimClause
							(commaSeparatedListOfSimOrMobileNumbers):"1=2";
			return SIM_DETAILS_QUERY
					.replace(MOBILE_NUMBER_REPLACEMENT, mobileNumberReplacement)
					.replace(SIM_NUMBER_REPLACEMENT, simNumberReplacement);
		}

		if(MOBILE.equalsIgnoreCase(typeOfNumbersWhetherAllSimOrAllMobiles)){
			// The mobile path matches exact values with IN, while the sim path matches substrings
			// with LIKE.
			String mobileNumberReplacement =(!isEmpty(commaSeparatedListOfSimOrMobileNumbers))?
					new StringBuilder(" Mobno IN (").append(getMobileList(commaSeparatedListOfSimOrMobileNumbers))
					.append(" )").toString():"1=2";
			String simNumberReplacement = "";
			return SIM_DETAILS_QUERY
					.replace(MOBILE_NUMBER_REPLACEMENT, mobileNumberReplacement)
					.replace(SIM_NUMBER_REPLACEMENT, simNumberReplacement);
		}
		return "Invalid Request";
	}

	/**
	 * Each token is trimmed, escaped and single-quoted, with commas only between items. For
	 * example, "111, 222" yields '111','222'.
	 */
	private String getMobileList(String commaSeparatedListOfMobileNumbers){
		StringBuilder builder=new StringBuilder();
		StringTokenizer tokenizer=new StringTokenizer(commaSeparatedListOfMobileNumbers,COMMA);
		while(tokenizer.hasMoreTokens()){
			if(builder.length()>0){
				builder.append(COMMA);
			}
			builder.append("'").append(escapeSqlLiteral(tokenizer.nextToken().trim())).append("'");
		}
		return builder.toString();
	}

	/**
	 * Matches partial SIM numbers. For example, "12,34" becomes ( Simno LIKE '%12%' OR  Simno LIKE
	 * '%34%'), so a row matches if its Simno contains any token.
	 */
	private String getSimClause(String commaSeparatedListOfSimNumbers){
		StringBuffer buffer=new StringBuffer("(");
		StringTokenizer tokenizer=new StringTokenizer(commaSeparatedListOfSimNumbers,COMMA);
		int counter=0;
		String partialSimNumber;
		while(tokenizer.hasMoreTokens()){
			partialSimNumber=tokenizer.nextToken().trim();
			// The counter places OR only between conditions, never before the first one.
			if(counter>0){
				buffer.append(" OR ");
			}
			buffer.append(new StringBuilder(" Simno LIKE '%").append(escapeSqlLiteral(partialSimNumber)).append("%'").toString());
			counter++;
		}
		buffer.append(")");
		return buffer.toString();
	}
	
	public List<SimDetails> getSimDetails(String commaSeparatedListOfSimOrMobileNumbers,String typeOfNumbersWhetherAllSimOrAllMobiles){
		return extractSimDetailsUsingMappingQuery(commaSeparatedListOfSimOrMobileNumbers,typeOfNumbersWhetherAllSimOrAllMobiles);
	}
}
