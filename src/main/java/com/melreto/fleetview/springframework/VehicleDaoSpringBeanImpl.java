/*
 * Spring bean that passes a DataSource to the vehicle DAO base class. Once given the
 * ServletContext, it publishes itself there as the vehicleDao attribute.
 */
package com.melreto.fleetview.springframework;

import com.melreto.fleetview.dao.AbstractVehicleDao;

import javax.servlet.ServletContext;
import javax.sql.DataSource;

import org.springframework.web.context.ServletContextAware;

public final class VehicleDaoSpringBeanImpl extends AbstractVehicleDao
		implements ServletContextAware {
	private ServletContext servletContext;

	/**
	 * Set the datasource to connect with for database operations.
	 * 
	 * @param ds
	 *            DataSource instance.
	 */
	public VehicleDaoSpringBeanImpl(DataSource ds) {
		super(ds);
	}

	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
		// setAttribute replaces any earlier value stored under the same name.
		this.servletContext.setAttribute("vehicleDao", this);
	}

}
