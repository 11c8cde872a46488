/*
 * Implemented by anything that can produce export data for given column text.
 */
package com.melreto.common.exportFramework;

public interface ExcelExportable {

	ExcelExportData getExcelExportData(String xlsColumnsText);

}
