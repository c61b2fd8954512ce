/*
 * Holds a style's number format text as written, for example "####".
 */
package com.renmefen.ps.common.report.xml;

public class NumberFormat {
	/* format */
	private String format;

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

}
