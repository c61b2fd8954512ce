/*
 * Base holder for an index and a text value, each stored and returned unchanged by plain
 * accessors.
 */
package com.renmefen.ps.common.report.xml;

public class Node {

	private int index;
	private String _text;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String get_text() {
		return _text;
	}

	public void set_text(String text) {
		this._text = text;
	}

}
