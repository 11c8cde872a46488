/*
 * Exposes an export's columns, picked using a text argument, and its rows.
 */
package com.melreto.common.exportFramework;

import java.util.List;

public interface ExcelExportData {

	List<ExcelExportableColumn> getVisibleColumns(String xlsColumnsText);

	List<ExcelExportableRow> getVisibleRows();

}
