/*
 * Immutable holder for one nearby route point found by ZoneColorQuery, keeping each value as the
 * text read from the result set.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.ZoneIdentificationForLocation;

public class ZoneIdentificationForLocationImpl implements ZoneIdentificationForLocation
{

	private final String latitude;	
	private final String longitude;	
	private final String zoneColor;
	private final String routeId;
	private final String trackId;
	private final String distance;	
	
	
	/**
	 * Arguments come in the query's column order: route, track, latitude, longitude, zone,
	 * distance. This differs from the field order, so callers must follow the parameter list.
	 */
	public ZoneIdentificationForLocationImpl(String routeId, String trackId,String latitude, String longitude, String zoneColor,String distance) {
		super();
		this.latitude = latitude;
		this.longitude = longitude;
		this.zoneColor = zoneColor;
		this.routeId = routeId;
		this.trackId = trackId;
		this.distance = distance;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLogitude() {
		return longitude;
	}

	public String getZoneColor() {
		return zoneColor;
	}

	public String getDistance() {
		return distance;
	}

	public String getRouteID()
	{
		return routeId;
	}

	public String getTrackID() 
	{
		return trackId;
	}
	
}
