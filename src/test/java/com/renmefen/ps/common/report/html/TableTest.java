/*
 * Checks the html Table writer by emitting head and body rows and comparing toHtml with the exact
 * markup, which contains no closing tags for table, thead or tbody.
 */
package com.renmefen.ps.common.report.html;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.rendersnake.HtmlAttributes;

public class TableTest {

	@Test
	public void headRowAndBodyRow() throws Exception {
		Table table = new Table();
		table.makeThead(new HtmlAttributes());
		table.makeTheadRow(new HtmlAttributes());
		table.makeCellStart(new HtmlAttributes()).write("Name");
		table.makeCellEnd();
		table.makeRowEnd();
		table.makeTbody(new HtmlAttributes());
		HtmlAttributes ha = new HtmlAttributes();
		// With true the class attribute is added; the call with false adds nothing, as the
		// expected row has no height.
		Table.builderAttribute(ha, "class", "odd", true);
		Table.builderAttribute(ha, "height", "0", false);
		table.makeRowStart(ha);
		// content writes the text and, with true, also closes the cell, since no makeCellEnd
		// follows before the row ends.
		Table.content(table.makeCellStart(new HtmlAttributes()), "a", true);
		table.makeRowEnd();
		assertEquals("<table><thead><tr><td>Name</td></tr><tbody><tr class=\"odd\"><td>a</td></tr>", table.toHtml());
	}

	@Test
	public void bodyRowWithoutHead() throws Exception {
		Table table = new Table();
		table.makeTbody(new HtmlAttributes());
		table.makeRowStart(new HtmlAttributes());
		table.makeCellStart(new HtmlAttributes()).write("a");
		table.makeCellEnd();
		table.makeRowEnd();
		assertEquals("<table><tbody><tr><td>a</td></tr>", table.toHtml());
	}
}
