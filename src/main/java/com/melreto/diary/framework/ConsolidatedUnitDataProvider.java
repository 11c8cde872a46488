/*
 * Folds a list of UnitData rows, such as getUnitData's result, into ConsolidatedUnitData rows.
 */
package com.melreto.diary.framework;

import java.util.List;

public interface ConsolidatedUnitDataProvider {
	public List<ConsolidatedUnitData> getConsolidatedViewData(List<UnitData> unitDatas);
}
