package com.melreto.diary.springframework;

import com.melreto.diary.view.ConsolidatedUnitDataProviderImpl;

import javax.servlet.ServletContext;

import org.springframework.web.context.ServletContextAware;

/**  
 * A spring bean(ConsolidatedUnitDataProvider) which implements ServletContextAware interface
 * to set this bean into the servletContext.
 * 
 * 
 */
public final class ConsolidatedUnitDataProviderSpringBeanImpl extends
		ConsolidatedUnitDataProviderImpl implements ServletContextAware {
	/**
	 * Held only for the registration in setServletContext; no other method of this class reads it.
	 */
	private ServletContext servletContext;

	/**
	 * Sets the current servletContext.
	 * 
	 * @param servletContext
	 *            current servletContext.
	 * @see org.springframework.web.context.ServletContextAware#setServletContext(javax.servlet.ServletContext)
	 */
	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
		// Publishes this bean under the context attribute "consolidatedUnitDataProvider". Code
		// holding the ServletContext fetches it by that exact name, so changing the key changes
		// what it must ask for.
		this.servletContext.setAttribute("consolidatedUnitDataProvider", this);
	}
}
