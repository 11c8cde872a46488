/*
 * Spring bean form of the custom report view helper. When the container supplies the
 * ServletContext, it stores itself there under the customReportViewDataProvider attribute so web
 * code can look it up.
 */
package com.melreto.fleetview.springframework;

import com.melreto.fleetview.view.CustomReportViewDataHelperImpl;

import javax.servlet.ServletContext;

import org.springframework.web.context.ServletContextAware;

public final class CustomReportViewDataHelperSpringBeanImpl extends
		CustomReportViewDataHelperImpl implements ServletContextAware {
	private ServletContext servletContext;

	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
		this.servletContext.setAttribute("customReportViewDataProvider", this);
	}
}
