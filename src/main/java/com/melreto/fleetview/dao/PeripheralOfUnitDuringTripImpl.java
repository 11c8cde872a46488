/*
 * Immutable holder for a unit's peripherals value, kept as the string read from the result set.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.PeripheralOfUnitDuringTrip;

public class PeripheralOfUnitDuringTripImpl implements PeripheralOfUnitDuringTrip
{
	private final String peripheral;
	public PeripheralOfUnitDuringTripImpl(final String peripheral)
	{
		this.peripheral=peripheral;
	}
	@Override
	public String getPeripheral()
	{
		return this.peripheral;
	}

}
