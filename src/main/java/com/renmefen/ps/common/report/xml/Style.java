package com.renmefen.ps.common.report.xml;

import java.util.ArrayList;
import java.util.List;

public class Style {
	/* ID */
	private String ID;

	private List borders;
	/* Font */
	private Font font;

	/* Interior */
	private Interior interior;

	/* Alignment */
	private Alignment alignment;

	/* NumberFormat */
	private NumberFormat numberFormat;

	/* Protection */
	private Protection protection;

	private Workbook workbook;

	/**
	 * @return the workbook
	 */
	public Workbook getWorkbook() {
		return workbook;
	}

	/**
	 * @param workbook
	 *            the workbook to set
	 */
	public void setWorkbook(Workbook workbook) {
		this.workbook = workbook;
	}

	public String getID() {
		return ID;
	}

	public void setID(String id) {
		this.ID = id;
	}

	/**
	 * The list itself is returned, so it becomes the parent for nested Border elements. Processor
	 * appends those to it through its add method.
	 */
	public List createBorders() {
		borders = new ArrayList();
		return borders;
	}

	public Font createFont() {
		font = new Font();
		return font;
	}

	public Interior createInterior() {
		interior = new Interior();
		return interior;
	}

	public Alignment createAlignment() {
		alignment = new Alignment();
		return alignment;
	}

	public Protection createProtection() {
		protection = new Protection();
		return protection;
	}

	public NumberFormat createNumberFormat() {
		numberFormat = new NumberFormat();
		return numberFormat;
	}

	/**
	 * @return the borders
	 */
	public List getBorders() {
		return borders;
	}

	/**
	 * @return the font
	 */
	public Font getFont() {
		return font;
	}

	/**
	 * @return the interior
	 */
	public Interior getInterior() {
		return interior;
	}

	/**
	 * @return the alignment
	 */
	public Alignment getAlignment() {
		return alignment;
	}

	/**
	 * 如果找不到 取得默认的样式
	 * 
	 * @return the numberFormat
	 */
	public NumberFormat getNumberFormat() {

		// Falls back to the workbook's first style. This needs the workbook link set and a
		// non-empty style list. The first style itself gives its own value, null or not.
		if (numberFormat == null) {

			Style style = (Style) this.getWorkbook().getStyles().get(0);

			return style == this ? null : style.getNumberFormat();

		} else {

			return numberFormat;
		}

	}

	/**
	 * @return the protection
	 */
	public Protection getProtection() {
		return protection;
	}

}
