/*
 * Checked exception that wraps a cause; every list query in UnitDetailsDao declares it.
 */
package com.melreto.diary.exceptions;

public final class UnitDataException extends Exception {
	private static final long serialVersionUID = 20102311L;

	public UnitDataException(final Exception e) {
		super(e);
	}
}
