/*
 * Holds one row of the provider mail-id table: its row id, provider name and mail id. The
 * constructor stores them and the getters return them unchanged.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ServiceProviderMailIdEntryForm;

public class ServiceProviderMailIdEntryFormImpl implements
		ServiceProviderMailIdEntryForm {

	/**
	 * Parameter order matches the RID, ServiceProvider and Mail_Id columns.
	 */
	public ServiceProviderMailIdEntryFormImpl(String rowId, String serviceProvider,
			String serviceProviderMailId){
		this.rowId=rowId;
		this.serviceProvider=serviceProvider;
		this.serviceProviderMailId=serviceProviderMailId;
	}
	private final String rowId;
	private final String serviceProvider;
	private final String serviceProviderMailId;
	@Override
	public String getRowId() {
		return rowId;
	}
	@Override
	public String getServiceProvider() {
		return serviceProvider;
	}
	@Override
	public String getServiceProviderMailId() {
		return serviceProviderMailId;
	}

}
