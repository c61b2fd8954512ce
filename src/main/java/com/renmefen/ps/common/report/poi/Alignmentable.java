/*
 * Callback that applies one alignment setting to the POI cell style passed in.
 */
package com.renmefen.ps.common.report.poi;

import org.apache.poi.ss.usermodel.CellStyle;

/**
 * Sets one alignment of a cell style, as looked up in StyleBuilder's alignment tables.
 */
public interface Alignmentable {

	void setAlignment(CellStyle style);
}
