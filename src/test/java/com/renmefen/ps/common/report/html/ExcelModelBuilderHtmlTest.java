/*
 * Renders the shared parsed template to HTML and compares the exact markup, covering row heights,
 * colspan and rowspan from merged cells, and text kept with its spaces.
 */
package com.renmefen.ps.common.report.html;

import static org.junit.Assert.assertEquals;

import com.renmefen.ps.common.report.xml.parse.ExcelParseHandlerTest;

import org.junit.Test;

public class ExcelModelBuilderHtmlTest {

	@Test
	public void rendersRowsWithMerges() throws Exception {
		// Built with a null DataparseService, so the template alone drives the output.
		ExcelModelBuilderHtml builder = new ExcelModelBuilderHtml(null);
		builder.build(ExcelParseHandlerTest.parseTemplate());
		assertEquals("<table border=\"1\">"
				+ "<tr height=\"30\"><td colspan=\"2\">Sales</td><td>Total </td></tr>"
				+ "<tr height=\"19\"><td rowspan=\"2\">Q1</td><td>10</td><td>0.5</td></tr>"
				+ "<tr height=\"19\"><td>20</td><td> </td></tr>"
				+ "</table>", builder.toHtml());
	}
}
