/*
 * Spring bean form of the vehicle positions view helper. When the container supplies the
 * ServletContext, it stores itself under vehiclePositionsViewDataProvider for lookup by web code.
 */
package com.melreto.fleetview.springframework;

import com.melreto.fleetview.view.VehiclePositionsViewDataHelperImpl;

import javax.servlet.ServletContext;

import org.springframework.web.context.ServletContextAware;

public final class VehiclePositionsViewDataHelperSpringBeanImpl extends
		VehiclePositionsViewDataHelperImpl implements ServletContextAware {
	private ServletContext servletContext;

	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
		this.servletContext.setAttribute("vehiclePositionsViewDataProvider",
				this);
	}
}
