/*
 * Turns raw DisconnectionReport rows into DisconnectionReportViewData rows that have from and to
 * points.
 */
package com.melreto.fleetview.framework;

import java.util.List;

public interface DisconnectionReportViewDataHelper {
	
	List<DisconnectionReportViewData> getDisconnectionReportViewData(List<DisconnectionReport> disconnectionReportsList);

}
