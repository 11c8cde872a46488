/*
 * Immutable holder for one name read by RepresentativeQuery; getName returns it unchanged.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.Representative;

public class RepresentativeImpl implements Representative {
	private final String name;

	public RepresentativeImpl(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}
}
