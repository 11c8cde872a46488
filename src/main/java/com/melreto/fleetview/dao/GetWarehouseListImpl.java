package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.WarehouseList;

/**
 * One waypoint as read by WarehouseListQuery: latitude, longitude and name, in that order.
 */
public class GetWarehouseListImpl implements WarehouseList {

	private final String latitude;
	private final String longitude;
	private final String name;

	public GetWarehouseListImpl(String latitude, String longitude, String name) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.name = name;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}
}
