/*
 * Forwards SAX events to a Processor that builds the report model. Each element start goes to
 * addElements, and each end first delivers the element's collected text through setValue and then
 * calls removeElements for the same name.
 */
package com.renmefen.ps.common.report.xml.parse;

import com.renmefen.ps.common.report.xml.Processor;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX事件交给Processor，生成报表模型
 */
public class ExcelParseHandler extends DefaultHandler {

	private Processor processor;

	/**
	 * Text of the open element; null once a child element has closed, since the white space
	 * between child elements is not text.
	 */
	private StringBuilder text;

	public ExcelParseHandler(Processor processor) {
		this.processor = processor;
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// A child's start discards any text buffered for its parent, so <Data>Total </Data> yields
		// "Total " while an element holding only children gets "".
		text = new StringBuilder();
		processor.addElements(qName, attributes);
	}

	public void characters(char[] ch, int start, int length) {
		if (text != null) {
			text.append(ch, start, length);
		}
	}

	public void endElement(String uri, String localName, String qName) {
		processor.setValue(qName, text == null ? "" : text.toString());
		text = null;
		processor.removeElements(qName);
	}
}
