/*
 * Read-only wrapper giving a count and indexed access to vehicle position rows and building an
 * Excel export from them; the list is held by reference, so later changes to the caller's list
 * show through.
 */
package com.melreto.fleetview.view;

import com.melreto.common.exportFramework.ExcelExportData;
import com.melreto.common.exportFramework.ExcelExportable;
import com.melreto.fleetview.export.VehiclePositionsViewDataExcelExportDataImpl;
import com.melreto.fleetview.framework.VehiclePositionsViewData;
import com.melreto.fleetview.framework.VehiclePositionsViewDataResults;

import java.util.List;

public final class VehiclePositionsViewDataResultsImpl implements VehiclePositionsViewDataResults, ExcelExportable {
    private final List<VehiclePositionsViewData> viewData;

    public VehiclePositionsViewDataResultsImpl(final List<VehiclePositionsViewData> viewData) {
        this.viewData = viewData;
    }

    public int getCount() {
        return this.viewData.size();
    }

    /**
     * Delegates to List.get, so an index outside 0 to getCount() minus 1 throws
     * IndexOutOfBoundsException.
     */
    public VehiclePositionsViewData getVehiclePositionViewDataAtIndex(final int zeroBasedIndex) {
        return this.viewData.get(zeroBasedIndex);
    }

    @Override
    public ExcelExportData getExcelExportData(String statusCondition) {
        // Each call builds a new export object from statusCondition and the same shared list.
        return new VehiclePositionsViewDataExcelExportDataImpl(statusCondition, viewData);
    }
}
