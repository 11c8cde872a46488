/*
 * Names one export column; rows look up cells by column object.
 */
package com.melreto.common.exportFramework;

public interface ExcelExportableColumn {
	
	String getName();

}
