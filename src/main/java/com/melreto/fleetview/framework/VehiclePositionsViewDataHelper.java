package com.melreto.fleetview.framework;

import java.util.List;

public interface VehiclePositionsViewDataHelper {

	 /**
	  * The list element type is the one VehicleDao.getVehiclePositions returns.
	  */
	 VehiclePositionsViewDataResults getVehiclePositionsView(List<VehiclePositionData> vehDataListFromDB, String distanceFormat, int disconnected,
			 String fuelFormat, boolean showSensorData);


}
