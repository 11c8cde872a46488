/*
 * Row from getInTransitUnitsForFromField, filtered by a from/to date pair; the sent date and
 * docket number are plain text.
 */
package com.melreto.diary.framework;

public interface InTransitUnitsForFromField {

	String getUnitId();
	String getUnitType();
	String getTransporter();
	String getSentDate();
	String getTechnicianName();
	String getCourier();
	String getCourierDocketNo();
	String getLocation();
	String getStatusOfUnit();
	String getDcNo();
	String getComment();
	String getEnteredBy();
}
