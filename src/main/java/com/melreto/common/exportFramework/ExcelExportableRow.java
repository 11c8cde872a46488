/*
 * Gives one row's cell text for a given export column.
 */
package com.melreto.common.exportFramework;

public interface ExcelExportableRow {

	String getCellValue(ExcelExportableColumn col);

}
