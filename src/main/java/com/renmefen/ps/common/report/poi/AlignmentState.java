/*
 * Turns template alignment words into POI CellStyle constants by exact, case-sensitive string
 * match, with centre as the fallback on both axes.
 */
package com.renmefen.ps.common.report.poi;

import org.apache.poi.ss.usermodel.CellStyle;

/**
 * 模板的对齐方式转换成POI的对齐值
 */
public class AlignmentState {

	/**
	 * "top" and "bottom" give POI's top and bottom; "vcenter" gives the vertical centre.
	 */
	public static short getVerticalValue(String vertical) {
		if ("top".equals(vertical)) {
			return CellStyle.VERTICAL_TOP;
		} else if ("bottom".equals(vertical)) {
			return CellStyle.VERTICAL_BOTTOM;
		}
		// Any other word, null, or a different case such as "Top" falls through to
		// VERTICAL_CENTER.
		return CellStyle.VERTICAL_CENTER;
	}

	/**
	 * "left" and "right" give POI's left and right; "center" gives the centre.
	 */
	public static short getHorizontalValue(String horizontal) {
		if ("left".equals(horizontal)) {
			return CellStyle.ALIGN_LEFT;
		} else if ("right".equals(horizontal)) {
			return CellStyle.ALIGN_RIGHT;
		}
		// Likewise "Left", null or an unknown word gives ALIGN_CENTER, so this method never
		// returns ALIGN_GENERAL.
		return CellStyle.ALIGN_CENTER;
	}
}
