package com.melreto.common.export;

import com.melreto.common.exportFramework.ExcelExportableColumn;

/**
 * An export column known by its name.
 */
public class ExcelExportableColumnImpl implements ExcelExportableColumn {
	private final String name;

	public ExcelExportableColumnImpl(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
