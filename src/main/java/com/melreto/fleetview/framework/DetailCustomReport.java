/*
 * Read-only detail sample: field date, time and stamp, location, speed, distance, four sensor
 * readings and coordinates, all as Strings.
 */
package com.melreto.fleetview.framework;

public interface DetailCustomReport {

	public String getFieldDataDate();
	public String getFieldDataTime();
	public String getStamp();
	public String getLocation();
	public String getSpeed();
	public String getDistance();
	public String getSensor1();
	public String getSensor2();
	public String getSensor3();
	public String getSensor4();
	public String getLatitude();
	public String getLongitude();

    
}
