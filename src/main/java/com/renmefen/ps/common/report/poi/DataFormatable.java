/*
 * Callback given the HSSF workbook, the target style and the template format string, which sets
 * the style's data format from them.
 */
package com.renmefen.ps.common.report.poi;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;

/**
 * Sets the data format of a cell style, as looked up in StyleBuilder's format table.
 */
public interface DataFormatable {

	void setFormat(HSSFWorkbook wb, CellStyle style, String format);
}
