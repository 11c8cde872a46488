/*
 * Read-only row for a driver: name, ID and owner, brief and debrief status, and brief id.
 */
package com.melreto.fleetview.framework;

public interface DriverDebriefingData {
	public String getDriverName();
	public String getDriverID();
	public String getDriverOwner();
	public String getBriefStatus();
	public String getDebriefStatus();
	public String getBriefId();

}
