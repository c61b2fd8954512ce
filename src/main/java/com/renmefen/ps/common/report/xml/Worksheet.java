/*
 * One worksheet of the model, with a back link to its workbook and at most one table; calling
 * createTable again replaces the earlier table.
 */
package com.renmefen.ps.common.report.xml;

/**
 * 工作表，持有TABLE
 */
public class Worksheet {

	private Workbook workbook;

	private Table table;

	public Workbook getWorkbook() {
		return workbook;
	}

	public void setWorkbook(Workbook workbook) {
		this.workbook = workbook;
	}

	/**
	 * The new table gets a link back to this worksheet, which Cell.getStyle walks.
	 */
	public Table createTable() {
		table = new Table();
		table.setWorksheet(this);
		return table;
	}

	public Table getTable() {
		return table;
	}

}
