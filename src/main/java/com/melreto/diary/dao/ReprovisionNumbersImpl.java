/*
 * Holds one row of reprovision data as eleven strings. The constructor stores its arguments in
 * final fields, and each getter returns its field unchanged, with no null handling.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ReprovisionNumbers;

public class ReprovisionNumbersImpl implements ReprovisionNumbers {

	/**
	 * Argument order must match the column order read by ReprovisionNumbersQuery's mapRow, from
	 * SrNo through EntBy. Every parameter is a String, so a swapped pair still compiles.
	 */
	public ReprovisionNumbersImpl(String srNo,String transporter,String vehicleNo,String unitId,String mobileNo,
			String simNo,String redLight,String greenLight,String ringing,String sendDateTime,String enteredBy) {
		this.srNo=srNo;
		this.transporter=transporter;
		this.vehicleNo=vehicleNo;
		this.unitId=unitId;
		this.mobileNo=mobileNo;
		this.simNo=simNo;
		this.redLight=redLight;
		this.greenLight=greenLight;
		this.ringing=ringing;
		this.sendDateTime=sendDateTime;
		this.enteredBy=enteredBy;
	}
	/**
	 * Fields are set only in the constructor, so an instance never changes after it is built.
	 */
	private final String srNo;
	private final String transporter;
	private final String vehicleNo;
	private final String unitId;
	private final String mobileNo;
	private final String simNo;
	private final String redLight;
	private final String greenLight;
	private final String ringing;
	private final String sendDateTime;
	private final String enteredBy;
	@Override
	public String getEnteredBy() {
		return enteredBy;
	}
	@Override
	public String getGreenLight() {
		return greenLight;
	}
	@Override
	public String getMobileNo() {
		return mobileNo;
	}
	@Override
	public String getRedLight() {
		return redLight;
	}
	@Override
	public String getRinging() {
		return ringing;
	}
	@Override
	public String getSendDateTime() {
		return sendDateTime;
	}
	@Override
	public String getSimNo() {
		return simNo;
	}
	@Override
	public String getSrNo() {
		return srNo;
	}
	@Override
	public String getTransporter() {
		return transporter;
	}
	@Override
	public String getUnitId() {
		return unitId;
	}
	@Override
	public String getVehicleNo() {
		return vehicleNo;
	}
}
