/*
 * Read-only triple of transporter, getNdRequest and intimation values, all as Strings.
 */
package com.melreto.fleetview.framework;

public interface SMSDetails {
	public String getTransporter();
	public String getNdRequest();
	public String getIntimation();


}
