/*
 * Spring bean form of the debrief submit view helper. When the container passes in the
 * ServletContext, it publishes itself as the debriefSubmitViewDataProvider attribute so other web
 * code can fetch it.
 */
package com.melreto.fleetview.springframework;

import com.melreto.fleetview.view.DebriefSubmitViewDataHelperImpl;

import javax.servlet.ServletContext;

import org.springframework.web.context.ServletContextAware;

public class DebriefSubmitViewDataHelperSpringBeanImpl extends
		DebriefSubmitViewDataHelperImpl implements ServletContextAware {

	private ServletContext servletContext;

	public DebriefSubmitViewDataHelperSpringBeanImpl() {
	}

	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
		this.servletContext.setAttribute("debriefSubmitViewDataProvider", this);
	}
}
