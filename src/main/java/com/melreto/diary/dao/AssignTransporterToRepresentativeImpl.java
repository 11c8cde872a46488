/*
 * A pair of transporter and representative, fixed once built, one per row of
 * AssignTransporterToRepresentativeQuery; the representative is '-' when no assignment exists.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.AssignTransporterToRepresentative;

public class AssignTransporterToRepresentativeImpl implements
		AssignTransporterToRepresentative {

	private final String transporter;
	private final String representative;
	
	public AssignTransporterToRepresentativeImpl(String transporter,
			String representative) {
		super();
		this.transporter = transporter;
		this.representative = representative;
	}

	@Override
	public String getRepresentative() {
		return representative;
	}

	@Override
	public String getTransporter() {
		return transporter;
	}

}
