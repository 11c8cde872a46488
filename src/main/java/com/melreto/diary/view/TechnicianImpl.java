/*
 * Wraps a single technician name in a final field behind the Technician interface, set at
 * construction and never changed.
 */
package com.melreto.diary.view;

import com.melreto.diary.framework.Technician;

public final class TechnicianImpl implements Technician {

	private final String technicianName;

	/**
	 * @param technicianName
	 */
	public TechnicianImpl(String technicianName) {
		this.technicianName = technicianName;
	}

	/**
	 * @see com.melreto.diary.framework.Technician#getTechnicianName()
	 */
	@Override
	public String getTechnicianName() {
		return this.technicianName;
	}
}
