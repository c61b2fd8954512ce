/*
 * Keeps one string value in protectedStr, exposed through getProtected and setProtected.
 */
package com.renmefen.ps.common.report.xml;

public class Protection {

	private String protectedStr;

	public String getProtected() {
		return protectedStr;
	}

	public void setProtected(String protectedStr) {
		this.protectedStr = protectedStr;
	}

}
