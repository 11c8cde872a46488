package com.melreto.diary.springframework;

import com.melreto.diary.dao.AbstractUnitDetailsDao;

import javax.servlet.ServletContext;
import javax.sql.DataSource;

import org.springframework.web.context.ServletContextAware;

/**  
 * A spring bean(UnitDetailsDao) which implements ServletContextAware interface
 * to set this bean into the servletContext.
 * 
 */
public final class UnitDaoSpringBeanImpl extends AbstractUnitDetailsDao
		implements ServletContextAware {
	private ServletContext servletContext;

	/**
	 * Constructs the UnitDaoSpringBeanImpl object. Called by spring framework.
	 * 
	 * @param ds dataSource
	 */
	public UnitDaoSpringBeanImpl(DataSource ds) {
		// The DataSource goes straight to AbstractUnitDetailsDao. Spring supplies it through this
		// constructor, so the bean definition must pass exactly one constructor argument.
		super(ds);
	}

	/**
	 * Sets the current servletContext.
	 * 
	 * @param servletContext
	 *            current servletContext.
	 * @see org.springframework.web.context.ServletContextAware#setServletContext(javax.servlet.ServletContext)
	 */
	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
		// Publishes this DAO under the context attribute "unitDetailsDao". Code holding the
		// ServletContext fetches it by that exact name.
		this.servletContext.setAttribute("unitDetailsDao", this);
	}
}
