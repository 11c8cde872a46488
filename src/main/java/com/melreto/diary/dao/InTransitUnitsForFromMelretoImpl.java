package com.melreto.diary.dao;

import com.melreto.diary.framework.InTransitUnitsForFromMelreto;

/**
 * Immutable holder for one dispatched-unit row. Values are stored as passed, with no checks.
 */
public class InTransitUnitsForFromMelretoImpl implements
		InTransitUnitsForFromMelreto {

	private final String dispachDate;

	private final String orderNumber;
	private final String chalanNo;
	private final String technician;
	private final String unitId;
	private final String unitType;
	private final String peripherals;
	private final String customer;
	/**
	 * Filled from a LEFT OUTER JOIN in InTransitUnitsForFromMelretoQuery, so it is null when no
	 * dispatch address matches.
	 */
	private final String customerAddress;
	private final String displayName;
	private final String courierDate;
	private final String enteredBy;

	/**
	 * Paramerterized constructor.
	 */
	public InTransitUnitsForFromMelretoImpl(String dispachDate,
			String orderNumber, String chalanNo, String technician,
			String unitId, String unitType, String peripherals,
			String customer, String customerAddress, String displayName,
			String courierDate, String enteredBy) {
		// Order follows the query columns: DispDate, orderno, ChalanNo, Tech, UnitID, InstType,
		// Peripherals, Cust, Address, DisName, CourierDate, EntBy. Mapping is positional, so
		// reordering here silently misplaces values.
		super();
		this.dispachDate = dispachDate;
		this.orderNumber = orderNumber;
		this.chalanNo = chalanNo;
		this.technician = technician;
		this.unitId = unitId;
		this.unitType = unitType;
		this.peripherals = peripherals;
		this.customer = customer;
		this.customerAddress = customerAddress;
		this.displayName = displayName;
		this.courierDate = courierDate;
		this.enteredBy = enteredBy;
	}

	/**
	 * This method returns chalanNo set in the object.
	 */
	@Override
	public String getChalanNo() {
		return chalanNo;
	}

	/**
	 * This method returns courierDate set in the object.
	 */
	@Override
	public String getCourierDate() {
		return courierDate;
	}

	/**
	 * This method returns customer set in the object.
	 */
	@Override
	public String getCustomer() {
		return customer;
	}

	/**
	 * This method returns customerAddress set in the object.
	 */
	@Override
	public String getCustomerAddress() {
		return customerAddress;
	}

	/**
	 * This method returns dispachDate set in the object.
	 */
	@Override
	public String getDispachDate() {
		return dispachDate;
	}

	/**
	 * This method returns displayName set in the object.
	 */
	@Override
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * This method returns enteredBy set in the object.
	 */
	@Override
	public String getEnteredBy() {
		return enteredBy;
	}

	/**
	 * This method returns orderNumber set in the object.
	 */
	@Override
	public String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * This method returns peripherals set in the object.
	 */
	@Override
	public String getPeripherals() {
		return peripherals;
	}

	/**
	 * This method returns technician set in the object.
	 */
	@Override
	public String getTechnician() {
		return technician;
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
