/*
 * Callback that writes the given POI border value to one side of the passed style.
 */
package com.renmefen.ps.common.report.poi;

import org.apache.poi.ss.usermodel.CellStyle;

/**
 * Sets one border position of a cell style, as looked up in StyleBuilder's border table.
 */
public interface Borderable {

	void setBorder(CellStyle style, short value);
}
