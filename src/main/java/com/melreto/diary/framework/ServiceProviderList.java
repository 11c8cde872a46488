/*
 * Name-only row from getServiceProviderList, which takes no filter.
 */
package com.melreto.diary.framework;

public interface ServiceProviderList {
	String getServiceProviderName();
}
