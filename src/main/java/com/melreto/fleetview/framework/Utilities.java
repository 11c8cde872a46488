package com.melreto.fleetview.framework;

/**
 * Unit conversions shared by the view helpers.
 */
public final class Utilities {

	private static final double KM_PER_MILE = 1.609344;

	/**
	 * Converts a distance in kilometres to statute miles.
	 */
	public static double KM_TO_MILES1(double km) {
		return km / KM_PER_MILE;
	}
}
