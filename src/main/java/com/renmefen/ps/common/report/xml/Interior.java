/*
 * Holds a style's fill colour name, for example "yellow", unresolved.
 */
package com.renmefen.ps.common.report.xml;

public class Interior {
	/* color */
	private String color;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

}
