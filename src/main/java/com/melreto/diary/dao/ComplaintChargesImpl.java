/*
 * A charge entry, fixed once built, holding a complaint, its serial number and its amount, all as
 * text; ComplaintChargesQuery fills it from the Complaint, Sr and Amount columns in constructor
 * order.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ComplaintCharges;

//db_CustomerComplaints.t_specialcomp

public class ComplaintChargesImpl implements ComplaintCharges {
	
	private final String complaint;
	private final String srNo;
	private final String amount;
	
	public ComplaintChargesImpl(String complaint, String srNo, String amount) {
		super();
		this.complaint = complaint;
		this.srNo = srNo;
		this.amount = amount;
	}

	@Override
	public String getAmount() {
		return amount;
	}

	@Override
	public String getComplaint() {
		return complaint;
	}

	@Override
	public String getSrNo() {
		return srNo;
	}

}
