/*
 * Spring bean form of the disconnection report view helper. Once the container hands over the
 * ServletContext, it registers itself there as the disconnectionViewDataProvider attribute, where
 * servlet-side code can retrieve it.
 */
package com.melreto.fleetview.springframework;

import com.melreto.fleetview.view.DisconnectionReportViewDataHelperImpl;

import javax.servlet.ServletContext;

import org.springframework.web.context.ServletContextAware;

public class DisconnectionReportViewDataHelperSpringBeanImpl extends
		DisconnectionReportViewDataHelperImpl implements ServletContextAware {

	private ServletContext servletContext;

	public DisconnectionReportViewDataHelperSpringBeanImpl() {
	}

	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
		this.servletContext.setAttribute("disconnectionViewDataProvider", this);
	}
}
