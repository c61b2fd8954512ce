/*
 * createWorkbook replaces the held workbook with a new one; getWorkbook returns null before any
 * call.
 */
package com.renmefen.ps.common.report.xml;

/**
 * 根节点，持有WORKBOOK
 * 
 */
public class Root {

	Workbook workbook;

	public Object createWorkbook() {
		workbook = new Workbook();
		return workbook;
	}

	public Workbook getWorkbook() {
		return workbook;
	}

}
