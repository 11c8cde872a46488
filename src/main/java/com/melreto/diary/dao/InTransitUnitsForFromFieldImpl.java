package com.melreto.diary.dao;

import com.melreto.diary.framework.InTransitUnitsForFromField;

/**
 * Immutable holder for one in-transit unit row. Values are stored as given, with no null or format
 * checks.
 */
public class InTransitUnitsForFromFieldImpl implements
		InTransitUnitsForFromField {
	
	private final String unitId;
	private final String unitType;
	private final String transporter;
	private final String sentDate;
	private final String technicianName;
	private final String courier;
	private final String courierDocketNo;
	private final String location;
	private final String statusOfUnit;
	private final String dcNo;
	private final String comment;
	private final String enteredBy;
	/**
	 * Parameter order mirrors the SELECT column order in InTransitUnitsForFromFieldQuery: InstType
	 * fills unitType, Rdate fills sentDate and Utype fills statusOfUnit. The mapper passes columns
	 * by position, so reordering these parameters silently shifts the values.
	 */
	public InTransitUnitsForFromFieldImpl(String unitId, String unitType,
			String transporter, String sentDate, String technicianName,
			String courier, String courierDocketNo, String location,
			String statusOfUnit, String dcNo, String comment, String enteredBy) {
		super();
		this.unitId = unitId;
		this.unitType = unitType;
		this.transporter = transporter;
		this.sentDate = sentDate;
		this.technicianName = technicianName;
		this.courier = courier;
		this.courierDocketNo = courierDocketNo;
		this.location = location;
		this.statusOfUnit = statusOfUnit;
		this.dcNo = dcNo;
		this.comment = comment;
		this.enteredBy = enteredBy;
	}
	/**
	 * This method returns comment set in the object.
	 */
	@Override
	public String getComment() {
		return comment;
	}
	/**
	 * This method returns courier set in the object.
	 */
	@Override
	public String getCourier() {
		return courier;
	}
	/**
	 * This method returns courierDocketNo set in the object.
	 */
	@Override
	public String getCourierDocketNo() {
		return courierDocketNo;
	}
	/**
	 * This method returns dcNo set in the object.
	 */
	@Override
	public String getDcNo() {
		return dcNo;
	}
	/**
	 * This method returns enteredBy set in the object.
	 */
	@Override
	public String getEnteredBy() {
		return enteredBy;
	}
	/**
	 * This method returns location set in the object.
	 */
	@Override
	public String getLocation() {
		return location;
	}
	/**
	 * This method returns sentDate set in the object.
	 */
	@Override
	public String getSentDate() {
		return sentDate;
	}
	/**
	 * This method returns statusOfUnit set in the object.
	 */
	@Override
	public String getStatusOfUnit() {
		return statusOfUnit;
	}
	/**
	 * This method returns technicianName set in the object.
	 */
	@Override
	public String getTechnicianName() {
		return technicianName;
	}
	/**
	 * This method returns transporter set in the object.
	 */
	@Override
	public String getTransporter() {
		return transporter;
	}
	/**
	 * This method returns unitId set in the object.
	 */
	@Override
	public String getUnitId() {
		return unitId;
	}
	/**
	 * This method returns unitType set in the object.
	 */
	@Override
	public String getUnitType() {
		return unitType;
	}
	

}
