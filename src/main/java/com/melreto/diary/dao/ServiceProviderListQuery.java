/*
 * Lists each distinct ServiceProvider value in the provider mail-id table, one
 * ServiceProviderListImpl per value. The constructor sets the fixed SQL, prints it to standard
 * output and compiles it, so the getter only executes.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ServiceProviderList;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class ServiceProviderListQuery {
	
	private static final String QUERY=
			"	SELECT       Distinct(ServiceProvider)       "
			+ "FROM db_gps. t_serviceprovidermailID";
	
	private final MappingSqlQuery<ServiceProviderList> mappingQuery=
			new MappingSqlQuery<ServiceProviderList>() {

				@Override
				protected ServiceProviderList mapRow(ResultSet resultSet, int rowNumber)
						throws SQLException {
					// Only one column is selected, so index 1 is the provider name.
					return new ServiceProviderListImpl(resultSet.getString(1));
				}
		
			};
	
	public ServiceProviderListQuery(DataSource ds){
		mappingQuery.setDataSource(ds);
		mappingQuery.setSql(QUERY);
		System.out.println("Query for service provider---"+QUERY);
		mappingQuery.compile();
	}
	
	public List<ServiceProviderList> getServiceProviderList(){
		return mappingQuery.execute();
	}
}
