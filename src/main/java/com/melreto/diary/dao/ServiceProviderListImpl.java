/*
 * Holds one service provider name, as read by ServiceProviderListQuery, and returns it unchanged.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ServiceProviderList;

public class ServiceProviderListImpl implements ServiceProviderList {
	
	private final String serviceProviderName;
	
	public ServiceProviderListImpl(String serviceProviderName){
		this.serviceProviderName=serviceProviderName;
	}

	@Override
	public String getServiceProviderName() {
		return serviceProviderName;
	}
}
