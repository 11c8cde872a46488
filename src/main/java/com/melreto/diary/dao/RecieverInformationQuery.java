/*
 * Lists receiver contact entries from t_recieverinfo, optionally narrowed by active status and
 * transporter. The public method passes both filters to a builder that swaps each marker for a
 * bound condition or nothing and collects the bind values in placeholder order. A fresh
 * MappingSqlQuery then declares one VARCHAR parameter per value, is compiled and executed, and
 * builds a RecieverInformationImpl for each row. The table name has no schema prefix, so it
 * resolves against the connection's default schema.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.RecieverInformation;
import com.melreto.diary.view.RecieverInformationImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class RecieverInformationQuery {

	private static final String TRANSPOTER_REPLACEMENT = "??__TRANSPORTER__??";

	private static final String ACTIVE_STATUS_REPLACEMENT = "??__ACTIVESTATUS__??";

	/**
	 * The active-status marker comes before the transporter marker, so the bind values are added
	 * status first, even though the public method takes the transporter first.
	 */
	private static final String RECIEVER_INFORMATION_QUERY = "SELECT  " +
			"\t RecieverName,Phone,Mobile,Email,PlaceName,Rid,Transporter\t\t" +
			" FROM \t\t" +
			" t_recieverinfo\t \t" +
			" WHERE \t\t\t" +
			"1=1  " +
			ACTIVE_STATUS_REPLACEMENT + TRANSPOTER_REPLACEMENT;

	private final DataSource dataSource;

	// a fresh query per call, since the SQL and its parameters differ between calls
	private MappingSqlQuery<RecieverInformation> createMappingQuery(){
		return new MappingSqlQuery<RecieverInformation>() {
			@Override
			protected RecieverInformation mapRow(ResultSet rs, int rowNum) throws SQLException {
				// The seven columns are read by position in SELECT order, from RecieverName
				// through Rid and Transporter.
				return new RecieverInformationImpl(rs.getString(1),rs.getString(2),rs.getString(3),
												   rs.getString(4),rs.getString(5),rs.getString(6),rs.getString(7));
			}
		};
	}

	public RecieverInformationQuery(DataSource ds){
		this.dataSource = ds;
	}

	private List<RecieverInformation> extractRecieverInformationUsingMappingQuery(String transpoter,String activeStatus){
		final List<Object> parameters = new ArrayList<Object>();
		final String recieverInformationQuery = getRecieverInformationQuery(transpoter,activeStatus,parameters);
		System.out.print(new StringBuilder().append("recieverInformationQuery -- ").
				append(recieverInformationQuery).toString());
		final MappingSqlQuery<RecieverInformation> mappingQuery = createMappingQuery();
		mappingQuery.setDataSource(dataSource);
		mappingQuery.setSql(recieverInformationQuery);
		for (int i = 0; i < parameters.size(); i++) {
			mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		mappingQuery.compile();
		return mappingQuery.execute(parameters.toArray());
	}
	
	private boolean isEmpty(final String input){
		return input == null?true:input.trim().length()<=0?true:false;
	}

	private String getRecieverInformationQuery(String transpoter,String activeStatus,List<Object> parameters){
		// Example: transpoter "T1" and activeStatus "A" give "... 1=1 AND ActiveStatus=? AND
		// Transporter=?", with parameters ["A","T1"].
		String transpoterReplacement = !isEmpty(transpoter)?" AND Transporter=?":"";

		String activeStatusReplacement = !isEmpty(activeStatus)?" AND ActiveStatus=?":"";

		// values in the order of their placeholders in the query
		if (!isEmpty(activeStatus)) {
			parameters.add(activeStatus);
		}
		if (!isEmpty(transpoter)) {
			parameters.add(transpoter);
		}

		return RECIEVER_INFORMATION_QUERY.replace(ACTIVE_STATUS_REPLACEMENT,activeStatusReplacement).
				replace(TRANSPOTER_REPLACEMENT,transpoterReplacement);
	}

	/**
	 * The arguments come as transporter then status, while the binding order is the reverse;
	 * either may be null or blank.
	 */
	public List<RecieverInformation> getRecieverInformation(String transpoter,String activeStatus){
		return extractRecieverInformationUsingMappingQuery(transpoter,activeStatus);
	}
}
