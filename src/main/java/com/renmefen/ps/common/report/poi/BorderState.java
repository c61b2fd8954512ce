/*
 * Maps a template line style and weight to a POI border constant through a fixed table that is
 * filled once when the class loads and is only read afterwards.
 */
package com.renmefen.ps.common.report.poi;

import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellStyle;

/**
 * 模板的边框(线型+粗细)转换成POI的边框值
 */
public class BorderState {

	/**
	 * Keys are the line style with the weight (0 hairline to 3 thick) appended.
	 */
	private static Map borderMap = new HashMap();
	static {
		// The short constants are boxed to Short on the way in, which is why getValue can cast
		// each hit back to Short.
		borderMap.put("Continuous0", CellStyle.BORDER_HAIR);
		borderMap.put("Continuous1", CellStyle.BORDER_THIN);
		borderMap.put("Continuous2", CellStyle.BORDER_MEDIUM);
		borderMap.put("Continuous3", CellStyle.BORDER_THICK);
		borderMap.put("Dash1", CellStyle.BORDER_DASHED);
		borderMap.put("Dash2", CellStyle.BORDER_MEDIUM_DASHED);
		borderMap.put("Dot1", CellStyle.BORDER_DOTTED);
		borderMap.put("DashDot1", CellStyle.BORDER_DASH_DOT);
		borderMap.put("DashDot2", CellStyle.BORDER_MEDIUM_DASH_DOT);
		borderMap.put("DashDotDot1", CellStyle.BORDER_DASH_DOT_DOT);
		borderMap.put("DashDotDot2", CellStyle.BORDER_MEDIUM_DASH_DOT_DOT);
		borderMap.put("SlantDashDot2", CellStyle.BORDER_SLANTED_DASH_DOT);
		borderMap.put("Double3", CellStyle.BORDER_DOUBLE);
	}

	/**
	 * Any other key gives no border.
	 */
	public static short getValue(String key) {
		// For example, line style "Double" with weight "3" gives key "Double3" and BORDER_DOUBLE,
		// while "Dash3" and "Continuous4" are absent and give BORDER_NONE. A null key also misses.
		Short value = (Short) borderMap.get(key);
		return value == null ? CellStyle.BORDER_NONE : value.shortValue();
	}
}
