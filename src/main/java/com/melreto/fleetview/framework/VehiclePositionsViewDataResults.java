package com.melreto.fleetview.framework;

/**
 * Indexed sequence of view rows: getCount gives how many rows are fetched by index.
 */
public interface VehiclePositionsViewDataResults  {

	int getCount();
	VehiclePositionsViewData getVehiclePositionViewDataAtIndex( int index );

}
