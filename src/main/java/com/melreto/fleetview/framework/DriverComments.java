/*
 * Read-only pair of a serial number and a comment text, both as Strings.
 */
package com.melreto.fleetview.framework;

public interface DriverComments {
	
	public String getSerialNumber();
	public String getComment();

}
