/*
 * Adds to a named export column eight fixed visibility flags, one per layout key, which
 * VehiclePositionsViewDataExcelExportDataImpl.getVisibleColumns reads to decide whether the column
 * belongs to a layout. The name goes to the base class and is what rows match on.
 */
package com.melreto.fleetview.export;

import com.melreto.common.export.ExcelExportableColumnImpl;
import com.melreto.common.exportFramework.ExcelExportableColumn;

public final class VehiclePositionsViewDataExcelExportableColumnImpl extends
		ExcelExportableColumnImpl implements ExcelExportableColumn {
	private final boolean showTripInfo;
	private final boolean hideTripHideFuelInfo;
	private final boolean shownWhenShowInstallationInfo;
	private final boolean shownByDefault;
	private final boolean hideTripInfo;
	private final boolean showTripHideFuelInfo;
	private final boolean showTripShowFuelInfo;
	private final boolean hidetripShowFuelInfo;

	/**
	 * The flags are positional after the name, in this parameter order, which differs from the
	 * field order; since all are boolean, a swapped argument compiles and moves the column into
	 * another layout.
	 */
	public VehiclePositionsViewDataExcelExportableColumnImpl(String name,
			boolean shownByDefault, boolean showTripInfo,
			boolean hideTripInfo, boolean hideTripHideFuelInfo,
			boolean showTripHideFuelInfo, boolean showTripShowFuelInfo,
			boolean hidetripShowFuelInfo,
			boolean shownWhenShowInstallationInfo) {
		super(name);
		this.shownByDefault = shownByDefault;
		this.showTripInfo = showTripInfo;
		this.hideTripHideFuelInfo = hideTripHideFuelInfo;
		this.shownWhenShowInstallationInfo = shownWhenShowInstallationInfo;
		this.hideTripInfo = hideTripInfo;
		this.showTripHideFuelInfo = showTripHideFuelInfo;
		this.showTripShowFuelInfo = showTripShowFuelInfo;
		this.hidetripShowFuelInfo = hidetripShowFuelInfo;

	}

	public boolean isHideTripShowFuelInfo() {
		return hidetripShowFuelInfo;
	}

	public boolean isShowTripShowFuelInfo() {
		return showTripShowFuelInfo;
	}

	public boolean isShowTripHideFuelInfo() {
		return showTripHideFuelInfo;
	}

	public boolean isShowTripInfo() {
		return showTripInfo;
	}

	public boolean isHideTripHideFuelInfo() {
		return hideTripHideFuelInfo;
	}

	public boolean isShownWhenShowInstallationInfo() {
		return shownWhenShowInstallationInfo;
	}

	public boolean isShownByDefault() {
		return shownByDefault;
	}

	public boolean isHideTripInfo() {
		return hideTripInfo;
	}
}
