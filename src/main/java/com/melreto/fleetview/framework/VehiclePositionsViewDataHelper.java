package com.melreto.fleetview.framework;

import java.util.List;

public interface VehiclePositionsViewDataHelper {

	 /**
	  * The list element type is the one VehicleDao.getVehiclePositions returns. Trip availability
	  * is passed as an int, not a boolean.
	  */
	 VehiclePositionsViewDataResults getVehiclePositionsView(List<VehiclePositionData> vehDataListFromDB, String groupName, int tripDataAvailable,
			 String ExtraFields, boolean showSensorData);


}
