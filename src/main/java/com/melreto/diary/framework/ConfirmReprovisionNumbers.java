/*
 * Row from getConfirmReprovisionNumbers: the ReprovisionNumbers fields minus transporter, vehicle
 * number, lights and ringing.
 */
package com.melreto.diary.framework;

public interface ConfirmReprovisionNumbers {
	
	String getSrNo();
	String getUnitId();
	String getMobileNo();
	String getSimNo();
	String getSendDateTime();
	String getEnteredBy();
}
