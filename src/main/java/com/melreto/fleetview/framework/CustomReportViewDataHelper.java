/*
 * Maps a list of custom report rows to a view list of the same element type.
 */
package com.melreto.fleetview.framework;

import java.util.List;

public interface CustomReportViewDataHelper {
	public List<CustomReportData> getCustomReportDataView(List<CustomReportData> customReportDataList);

}
