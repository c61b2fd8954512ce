/*
 * Template column holding its width plus its position and parent table, both set when Table.add
 * attaches it; only the width has a getter.
 */
package com.renmefen.ps.common.report.xml;

public class Column {

	/* parent */
	private Table table;

	/**
	 * Zero-based position in the parent table, set by Table.add.
	 */
	private int columnNumber;

	/* width */
	private int width;

	public void setTable(Table table) {
		this.table = table;
	}

	public void setColumnNumber(int columnNumber) {
		this.columnNumber = columnNumber;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
