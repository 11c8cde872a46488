/*
 * Reads RID, provider and mail id from the provider mail-id table, either for all rows or for one
 * provider. The public getter passes the provider name to a builder that replaces the trailing
 * marker with an escaped WHERE condition or with nothing. The text is then printed, set on the
 * shared MappingSqlQuery, compiled and executed, and each row is mapped to a
 * ServiceProviderMailIdEntryFormImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ServiceProviderMailIdEntryForm;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class ServiceProviderMailIdEntryFormQuery {
	
	/**
	 * The marker sits at the very end of the SQL, so replacing it with an empty string leaves a
	 * plain SELECT over the whole table.
	 */
	private static final String SERVICE_PROVIDER_REPLACEMENT = "??__SERVICEPROVIDER__??";
	
	private static final String QUERY=
			"	SELECT      RID,ServiceProvider,Mail_Id      "
			+"FROM      db_gps.t_serviceprovidermailID   "
			+SERVICE_PROVIDER_REPLACEMENT;
	
	private final MappingSqlQuery<ServiceProviderMailIdEntryForm> mappingQuery =
			new MappingSqlQuery<ServiceProviderMailIdEntryForm>(){

				@Override
				protected ServiceProviderMailIdEntryForm mapRow(ResultSet resultSet,
						int rowId) throws SQLException {
					return new ServiceProviderMailIdEntryFormImpl(resultSet.getString(1),
							resultSet.getString(2),resultSet.getString(3));
				}
				
			};
	
	public ServiceProviderMailIdEntryFormQuery(DataSource ds){
		mappingQuery.setDataSource(ds);
	}
	
	private List<ServiceProviderMailIdEntryForm> extractServiceProviderMailIdEntryFormUsingMappingQuery(String serviceProvider){
		String serviceProviderMailIdEntryFormQuery=getServiceProviderMailIdEntryFormQuery(serviceProvider);
		// This uses print, not println, so the next console output continues on the same line.
		System.out.print(new StringBuilder("ServiceProviderMailIdEntryForm Query -- ").append(serviceProviderMailIdEntryFormQuery).toString());
		mappingQuery.setSql(serviceProviderMailIdEntryFormQuery);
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

	private String getServiceProviderMailIdEntryFormQuery(String serviceProvider){
		
		// A null or whitespace-only provider means no filter. Otherwise a value such as it's
		// becomes WHERE ServiceProvider ='it''s' after escaping.
		String serviceProviderReplacement =
				(!isEmpty(serviceProvider))?
						new StringBuilder(" WHERE ServiceProvider ='")
						.append(escapeSqlLiteral(serviceProvider))
						.append("'").toString():"";	
		return QUERY.replace(SERVICE_PROVIDER_REPLACEMENT, serviceProviderReplacement);
	}
	
	public List<ServiceProviderMailIdEntryForm> getServiceProviderMailIdEntryForm(String serviceProvider){
		return extractServiceProviderMailIdEntryFormUsingMappingQuery(serviceProvider);
	}
}
