/*
 * Pairs a representative name with a vehicle count, both held as final Strings and returned by the
 * two getters.
 */
package com.melreto.diary.view;

import com.melreto.diary.framework.RepresentativeVehicleAvailableData;

public final class RepresentativeVehicleAvailableDataImpl implements
		RepresentativeVehicleAvailableData {

	/**
	 * vehicleCount stays text; no conversion to a number happens here, so callers that need
	 * arithmetic must parse it themselves.
	 */
	private final String representativeName, vehicleCount;

	/**
	 * @param representativeName
	 * @param vehicleCount
	 */
	public RepresentativeVehicleAvailableDataImpl(String representativeName,
			String vehicleCount) {
		this.representativeName = representativeName;
		this.vehicleCount = vehicleCount;
	}

	/**
	 * @see com.melreto.diary.framework.RepresentativeVehicleAvailableData#getRepresentativeName()
	 */
	@Override
	public String getRepresentativeName() {
		return this.representativeName;
	}

	/**
	 * @see com.melreto.diary.framework.RepresentativeVehicleAvailableData#getVehicleCount()
	 */
	@Override
	public String getVehicleCount() {
		return this.vehicleCount;
	}
}
