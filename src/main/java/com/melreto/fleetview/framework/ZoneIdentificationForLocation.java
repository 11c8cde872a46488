package com.melreto.fleetview.framework;

/**
 * Row from VehicleDao.getZoneColor, with coordinates, distance and colour all held as Strings.
 */
public interface ZoneIdentificationForLocation {

	String getRouteID();
	String getTrackID();
	String getLatitude();
	String getLogitude();
	String getZoneColor();
	String getDistance();
}
