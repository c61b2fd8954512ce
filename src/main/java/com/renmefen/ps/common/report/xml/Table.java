package com.renmefen.ps.common.report.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Table attributes are kept as raw strings, and nothing here parses them. The class extends Node
 * so any direct text is stored in _text.
 */
public class Table extends Node {

	/*
	 * ExpandedColumnCount
	 */
	private String ExpandedColumnCount;
	/**
	 * ExpandedRowCount
	 */
	private String ExpandedRowCount;
	/**
	 * FixedColumnCount
	 */
	private String FixedColumnCount;
	/**
	 * FixedRowCount
	 */
	private String FixedRowCount;
	/**
	 * DefaultColumnWidth
	 */
	private String DefaultColumnWidth;
	/**
	 * DefaultRowHeight
	 */
	private String DefaultRowHeight;
	/**
	 * IsPrintBeginRow
	 */
	private String IsPrintBeginRow;
	/**
	 * BeginRow
	 */
	private String BeginRow;
	/**
	 * EndRow
	 */
	private String EndRow;
	/**
	 * dm:Orientation
	 */
	private String dmOrientation;

	private List columns;

	/**
	 * Both lists are created up front, so getColumns and getRows never return null.
	 */
	private List rows = new ArrayList();

	/**
	 * Cell.getStyle walks through this link, so it must be set before any style lookup from a
	 * cell.
	 */
	private Worksheet worksheet;


	/**
	 * @return the worksheet
	 */
	public Worksheet getWorksheet() {
		return worksheet;
	}

	/**
	 * @param worksheet the worksheet to set
	 */
	public void setWorksheet(Worksheet worksheet) {
		this.worksheet = worksheet;
	}

	public Table() {

		columns = new ArrayList();

	}

	private Table getTable() {
		return this;
	}

	/**
	 * @return the expandedColumnCount
	 */
	public String getExpandedColumnCount() {
		return ExpandedColumnCount;
	}

	/**
	 * @return the expandedRowCount
	 */
	public String getExpandedRowCount() {
		return ExpandedRowCount;
	}

	/**
	 * @return the fixedColumnCount
	 */
	public String getFixedColumnCount() {
		return FixedColumnCount;
	}

	/**
	 * @return the fixedRowCount
	 */
	public String getFixedRowCount() {
		return FixedRowCount;
	}

	/**
	 * @return the defaultColumnWidth
	 */
	public String getDefaultColumnWidth() {
		return DefaultColumnWidth;
	}

	/**
	 * @return the defaultRowHeight
	 */
	public String getDefaultRowHeight() {
		return DefaultRowHeight;
	}

	/**
	 * @return the isPrintBeginRow
	 */
	public String getIsPrintBeginRow() {
		return IsPrintBeginRow;
	}

	/**
	 * @return the beginRow
	 */
	public String getBeginRow() {
		return BeginRow;
	}

	/**
	 * @return the endRow
	 */
	public String getEndRow() {
		return EndRow;
	}

	/**
	 * @return the dmOrientation
	 */
	public String getDmOrientation() {
		return dmOrientation;
	}

	/**
	 * @param expandedColumnCount
	 *            the expandedColumnCount to set
	 */
	public void setExpandedColumnCount(String expandedColumnCount) {
		ExpandedColumnCount = expandedColumnCount;
	}

	/**
	 * @param expandedRowCount
	 *            the expandedRowCount to set
	 */
	public void setExpandedRowCount(String expandedRowCount) {
		ExpandedRowCount = expandedRowCount;
	}

	/**
	 * @param fixedColumnCount
	 *            the fixedColumnCount to set
	 */
	public void setFixedColumnCount(String fixedColumnCount) {
		FixedColumnCount = fixedColumnCount;
	}

	/**
	 * @param fixedRowCount
	 *            the fixedRowCount to set
	 */
	public void setFixedRowCount(String fixedRowCount) {
		FixedRowCount = fixedRowCount;
	}

	/**
	 * @param defaultColumnWidth
	 *            the defaultColumnWidth to set
	 */
	public void setDefaultColumnWidth(String defaultColumnWidth) {
		DefaultColumnWidth = defaultColumnWidth;
	}

	/**
	 * @param defaultRowHeight
	 *            the defaultRowHeight to set
	 */
	public void setDefaultRowHeight(String defaultRowHeight) {
		DefaultRowHeight = defaultRowHeight;
	}

	/**
	 * @param isPrintBeginRow
	 *            the isPrintBeginRow to set
	 */
	public void setIsPrintBeginRow(String isPrintBeginRow) {
		IsPrintBeginRow = isPrintBeginRow;
	}

	/**
	 * @param beginRow
	 *            the beginRow to set
	 */
	public void setBeginRow(String beginRow) {
		BeginRow = beginRow;
	}

	/**
	 * @param endRow
	 *            the endRow to set
	 */
	public void setEndRow(String endRow) {
		EndRow = endRow;
	}

	/**
	 * @param dmOrientation
	 *            the dmOrientation to set
	 */
	public void setDmOrientation(String dmOrientation) {
		this.dmOrientation = dmOrientation;
	}

	/**
	 * Only Column and Row are accepted; anything else throws RuntimeException. Each object gets
	 * its zero-based position in its own list and a link back to this table. For example, the
	 * third Row added gets row number 2. Numbers come from insertion order alone, so columns and
	 * rows are counted separately.
	 */
	public Object add(Object obj) {

		if (obj instanceof Column) {

			columns.add(obj);
			((Column) obj).setColumnNumber(columns.size() - 1);
			((Column) obj).setTable(this);
			return obj;

		} else if (obj instanceof Row) {

			rows.add(obj);

			((Row) obj).setRowNumber(rows.size() - 1);

			((Row) obj).setTable(this);

			return obj;

		} else {

			throw new RuntimeException(
					"add params not class [Column,Row].class is "
							+ obj.getClass());

		}

	}

	/**
	 * @return the columns
	 */
	public List getColumns() {
		return columns;
	}

	/**
	 * @return the rows
	 */
	public List getRows() {
		return rows;
	}

}
