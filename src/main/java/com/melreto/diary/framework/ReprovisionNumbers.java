/*
 * Row from getReprovisionNumbers; ConfirmReprovisionNumbers carries a subset of these fields.
 */
package com.melreto.diary.framework;

public interface ReprovisionNumbers {

	String getSrNo();
	String getTransporter();
	String getVehicleNo();
	String getUnitId();
	String getMobileNo();
	String getSimNo();
	/**
	 * The red light, green light and ringing states are each reported as text.
	 */
	String getRedLight();
	String getGreenLight();
	String getRinging();
	String getSendDateTime();
	String getEnteredBy();
}
