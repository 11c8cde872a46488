package com.melreto.diary.framework;

/**
 * Row returned by getInTransitUnitsForFromMelreto; dispatch and courier dates are both text.
 */
public interface InTransitUnitsForFromMelreto {
	
	String getDispachDate();
	String getOrderNumber();
	String getChalanNo();
	String getTechnician();
	String getUnitId();
	String getUnitType();
	String getPeripherals();
	String getCustomer();
	String getCustomerAddress();
	String getDisplayName();
	String getCourierDate();
	String getEnteredBy();
}
