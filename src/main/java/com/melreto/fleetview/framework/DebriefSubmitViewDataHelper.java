/*
 * Builds view rows from raw debrief submit rows, taking a transporter name and a driver name as
 * extra inputs.
 */
package com.melreto.fleetview.framework;

import java.util.List;

public interface DebriefSubmitViewDataHelper {
	public List<DebriefSubmitViewData> getDebriefSubmitViewData(List<DebriefSubmitData> debriefSubmitsDataList, String transporterName, String driverName);

}
