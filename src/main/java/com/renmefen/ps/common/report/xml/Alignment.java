/*
 * Plain holder for a style's vertical and horizontal alignment as raw template strings, case kept
 * as written, for example "Right".
 */
package com.renmefen.ps.common.report.xml;

public class Alignment {
	/* vertical */
	private String vertical;
	/* horizontal */
	private String horizontal;

	public String getVertical() {
		return vertical;
	}

	public String getHorizontal() {
		return horizontal;
	}

	public void setVertical(String vertical) {
		this.vertical = vertical;
	}

	public void setHorizontal(String horizontal) {
		this.horizontal = horizontal;
	}

}
