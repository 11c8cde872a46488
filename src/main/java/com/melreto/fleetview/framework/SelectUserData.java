/*
 * Exposes only a transporter value, as a String.
 */
package com.melreto.fleetview.framework;

public interface SelectUserData {
	public String getTransporter();

}
