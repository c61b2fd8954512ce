/*
 * Keeps styles and worksheets in two lists; add files each object by type and links it back to
 * this workbook.
 */
package com.renmefen.ps.common.report.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟节点WORKBOOK 下面有样式 和 表格
 * 
 */
public class Workbook extends Node {

	private List styles = new ArrayList();

	private List worksheets = new ArrayList();

	private Workbook getWorkbook() {
		return this;
	}

	/**
	 * @return the styles
	 */
	public List getStyles() {
		return styles;
	}

	/**
	 * @return the worksheets
	 */
	public List getWorksheets() {
		return worksheets;
	}

	/**
	 * Anything else throws a RuntimeException naming its class; styles keep add order, so the
	 * first added is the one Style.getNumberFormat falls back to.
	 */
	public Object add(Object obj) {

		if (obj instanceof Worksheet) {

			worksheets.add(obj);

			Worksheet worksheet = (Worksheet) obj;

			worksheet.setWorkbook(getWorkbook());

			return obj;

		} else if (obj instanceof Style) {

			styles.add(obj);

			Style style = (Style) obj;

			style.setWorkbook(getWorkbook());

			return obj;

		} else {

			throw new RuntimeException(
					"add params not class [Column,Row].class is "
							+ obj.getClass());

		}

	}

}
