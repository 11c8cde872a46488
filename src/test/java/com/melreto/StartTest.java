/*
 * Starts the web application through WebContextTestBase and checks that each DAO and view-data
 * helper it builds is published as a ServletContext attribute of the expected type.
 */
package com.melreto;

import static org.junit.Assert.assertTrue;

import com.melreto.diary.framework.ConsolidatedUnitDataProvider;
import com.melreto.diary.framework.UnitDetailsDao;
import com.melreto.fleetview.framework.CustomReportViewDataHelper;
import com.melreto.fleetview.framework.DebriefSubmitViewDataHelper;
import com.melreto.fleetview.framework.DisconnectionReportViewDataHelper;
import com.melreto.fleetview.framework.SessionManagerDao;
import com.melreto.fleetview.framework.VehicleDao;
import com.melreto.fleetview.framework.VehiclePositionsViewDataHelper;

import org.junit.Test;

public class StartTest extends WebContextTestBase {

	@Test
	public void theStartPublishesEveryBeanUnderItsAttribute() {
		// The first bean call starts the application from web.xml, and later calls reuse that
		// context. An absent attribute fails here as well, since instanceof is false for null.
		assertTrue(bean("vehicleDao") instanceof VehicleDao);
		assertTrue(bean("sessionManagerDao") instanceof SessionManagerDao);
		assertTrue(bean("vehiclePositionsViewDataProvider") instanceof VehiclePositionsViewDataHelper);
		assertTrue(bean("customReportViewDataProvider") instanceof CustomReportViewDataHelper);
		assertTrue(bean("disconnectionViewDataProvider") instanceof DisconnectionReportViewDataHelper);
		assertTrue(bean("debriefSubmitViewDataProvider") instanceof DebriefSubmitViewDataHelper);
		assertTrue(bean("unitDetailsDao") instanceof UnitDetailsDao);
		assertTrue(bean("consolidatedUnitDataProvider") instanceof ConsolidatedUnitDataProvider);
	}
}
