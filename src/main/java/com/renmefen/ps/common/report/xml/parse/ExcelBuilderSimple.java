/*
 * Base for builders that consume the parsed template row by row: apartElements descends through
 * Root, Workbook, Worksheet and Table and hands every Row to the subclass's makeRow.
 */
package com.renmefen.ps.common.report.xml.parse;

import com.renmefen.ps.common.report.xml.Root;
import com.renmefen.ps.common.report.xml.Row;
import com.renmefen.ps.common.report.xml.Table;
import com.renmefen.ps.common.report.xml.Workbook;
import com.renmefen.ps.common.report.xml.Worksheet;

import java.util.List;

/**
 * 遍历解析后的模型，每一行交给makeRow
 */
public abstract class ExcelBuilderSimple {

	public abstract void build(Object obj);

	public abstract void makeRow(Row row);

	/**
	 * Walks down from the given node (Root, Workbook, Worksheet or Table) and calls makeRow for
	 * each Row in document order.
	 */
	protected void apartElements(Object obj) {
		// Any other type, including null, matches no branch and is ignored. Worksheets and rows
		// are visited in list order, so makeRow sees every row of the first worksheet before any
		// row of the second.
		if (obj instanceof Root) {
			apartElements(((Root) obj).getWorkbook());
		} else if (obj instanceof Workbook) {
			List list = ((Workbook) obj).getWorksheets();
			for (int i = 0; i < list.size(); i++) {
				apartElements(list.get(i));
			}
		} else if (obj instanceof Worksheet) {
			apartElements(((Worksheet) obj).getTable());
		} else if (obj instanceof Table) {
			List list = ((Table) obj).getRows();
			for (int i = 0; i < list.size(); i++) {
				makeRow((Row) list.get(i));
			}
		}
	}
}
