/*
 * Read-only start place, end place, start date and end date of a trip, as Strings.
 */
package com.melreto.fleetview.framework;

public interface DriversLastTrip {
	public String getStartPlace();
	public String getEndPlace();
	public String getStartDate();
	public String getEndDate();

}
