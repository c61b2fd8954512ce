/*
 * Holds a row's ordered cells, its number and height, and its table link.
 */
package com.renmefen.ps.common.report.xml;

import java.util.ArrayList;
import java.util.List;

public class Row {

	private Table table;
	
	/**
	 * Starts at 19 until setHeight changes it.
	 */
	private int height = 19;

	public int getRowNumber() {
		return rowNumber;
	}

	public void setRowNumber(int rowNumber) {
		this.rowNumber = rowNumber;
	}

	private List cells = new ArrayList();

	private int rowNumber;

	/**
	 * @return the table
	 */
	public Table getTable() {
		return table;
	}

	/**
	 * @param table
	 *            the table to set
	 */
	public void setTable(Table table) {
		this.table = table;
	}

	/**
	 * Appends obj, then casts it to Cell to set its zero-based number from the list size, e.g. the
	 * third cell gets 2, and its row link.
	 */
	public Object add(Object obj) {
		cells.add(obj);

		Cell c = (Cell) obj;
		c.setCellNumber(cells.size() - 1);
		c.setRow(this);
		return obj;
	}

	public List getCells() {
		return cells;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	
}
