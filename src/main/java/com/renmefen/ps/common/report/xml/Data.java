/*
 * Extends Node with two string attributes, xmlspace and type, kept beside the inherited index and
 * text and stored unchanged.
 */
package com.renmefen.ps.common.report.xml;

public class Data extends Node {

	/* xmlspace */
	private String xmlspace;
	/* type */
	private String type;

	public String getXmlspace() {
		return xmlspace;
	}

	public String getType() {
		return type;
	}

	public void setXmlspace(String xmlspace) {
		this.xmlspace = xmlspace;
	}

	public void setType(String type) {
		this.type = type;
	}

}
