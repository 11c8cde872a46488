/*
 * Immutable holder for one rejection record: the constructor stores status, comment and reason as
 * given, null included, and each getter returns its field unchanged.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.ReasonOfRejection;

public class ReasonOfRejectionImpl implements ReasonOfRejection {
	final String status;
	final String reasonOfComment;
	final String reasonOfRejection;
	
	
	public ReasonOfRejectionImpl(String status, String reasonOfComment,
			String reasonOfRejection) {
		super();
		this.status = status;
		this.reasonOfComment = reasonOfComment;
		this.reasonOfRejection = reasonOfRejection;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public String getReasonOfComment() {
		return reasonOfComment;
	}

	@Override
	public String getReasonOfRejection() {
		return reasonOfRejection;
	}

}
