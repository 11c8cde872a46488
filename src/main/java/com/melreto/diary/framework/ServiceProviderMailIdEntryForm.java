/*
 * Row from getServiceProviderMailIdEntryForm pairing a row id with a provider and its mail id.
 */
package com.melreto.diary.framework;

public interface ServiceProviderMailIdEntryForm {

	String getRowId();
	String getServiceProvider();
	String getServiceProviderMailId();	
}
