/*
 * Row from getComplaintCharges; the amount comes back as a String, not a number.
 */
package com.melreto.diary.framework;

public interface ComplaintCharges {
	String getComplaint();
	String getSrNo();
	String getAmount();
}
