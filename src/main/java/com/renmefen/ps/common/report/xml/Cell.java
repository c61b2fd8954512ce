package com.renmefen.ps.common.report.xml;

public class Cell {

	private String styleID;
	private String dataType;
	/* CELL单元的isMoney属性 */
	private String isMoney;
	/** 横向合并单元格数 */
	private int mergeAcross;
	/** 纵向合并单元格数 */
	private int mergeDown;
	/** 内部公式 */
	private String formula;
	/** 外部公式*/
	private String outerFormula;

	private Data data;

	/* parent */
	private Row row;

	/**
	 * Zero-based position in the parent row, set by Row.add. A merged cell still takes only one
	 * slot.
	 */
	private int cellNumber;

	public Row getRow() {
		return row;
	}

	public void setRow(Row row) {
		this.row = row;
	}

	/**
	 * Looks a style up by its position in the workbook's style list, not by styleID. The row,
	 * table, worksheet and workbook links must already be set, or this throws
	 * NullPointerException.
	 */
	public Style getStyle(int index) {
		return (Style) row.getTable().getWorksheet().getWorkbook().getStyles()
				.get(index);
	}

	public int getCellNumber() {
		return cellNumber;
	}

	public void setCellNumber(int cellNumber) {
		this.cellNumber = cellNumber;
	}

	public int getMergeAcross() {
		return mergeAcross;
	}

	public int getMergeDown() {
		return mergeDown;
	}

	public void setMergeAcross(int mergeAcross) {
		this.mergeAcross = mergeAcross;
	}

	public void setMergeDown(int mergeDown) {
		this.mergeDown = mergeDown;
	}

	/**
	 * @return the styleID
	 */
	public String getStyleID() {
		return styleID;
	}

	/**
	 * @return the dataType
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * @return the isMoney
	 */
	public String getIsMoney() {
		return isMoney;
	}

	/**
	 * @param styleID
	 *            the styleID to set
	 */
	public void setStyleID(String styleID) {
		this.styleID = styleID;
	}

	/**
	 * @param dataType
	 *            the dataType to set
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * @param isMoney
	 *            the isMoney to set
	 */
	public void setIsMoney(String isMoney) {
		this.isMoney = isMoney;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}
	
	/**
	 * 取得外部公式
	 * @return the outerFormula
	 */
	public String getOuterFormula() {
		return outerFormula;
	}

	/**
	 * 设置外部公式
	 * @param outerFormula
	 */
	public void setOuterFormula(String outerFormula) {
		this.outerFormula = outerFormula;
	}

	/**
	 * Each call replaces the earlier Data, so only the last Data element of a cell is kept.
	 */
	public Object createData() {
		data = new Data();
		return data;
	}

	/**
	 * @return the data
	 */
	public Data getData() {
		return data;
	}

}
