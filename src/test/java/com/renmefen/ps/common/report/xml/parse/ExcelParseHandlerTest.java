/*
 * Parses the test template with SAX into the report model and checks what lands where. Its static
 * parse helpers are shared by the HTML and POI builder tests, so a change to the template moves
 * their expectations too.
 */
package com.renmefen.ps.common.report.xml.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.renmefen.ps.common.report.xml.Border;
import com.renmefen.ps.common.report.xml.Cell;
import com.renmefen.ps.common.report.xml.Column;
import com.renmefen.ps.common.report.xml.Processor;
import com.renmefen.ps.common.report.xml.Root;
import com.renmefen.ps.common.report.xml.Row;
import com.renmefen.ps.common.report.xml.Style;
import com.renmefen.ps.common.report.xml.Table;
import com.renmefen.ps.common.report.xml.Workbook;
import com.renmefen.ps.common.report.xml.Worksheet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

public class ExcelParseHandlerTest {

	/**
	 * Uses a fresh Processor for each call to collect the model while the handler streams events
	 * into it through the platform's default SAX parser.
	 */
	public static Root parse(InputStream in) throws Exception {
		Processor processor = new Processor();
		SAXParserFactory.newInstance().newSAXParser().parse(in, new ExcelParseHandler(processor));
		return processor.getRoot();
	}

	/** The shared template, src/test/resources/report/template.xml. */
	public static Root parseTemplate() throws Exception {
		return parse(ExcelParseHandlerTest.class.getResourceAsStream("/report/template.xml"));
	}

	@Test
	public void parsesTheTemplateIntoTheModel() throws Exception {
		Workbook workbook = parseTemplate().getWorkbook();
		List styles = workbook.getStyles();
		assertEquals(4, styles.size());
		// Styles keep document order, which is why the other tests pick them by index.
		assertEquals("date", ((Style) styles.get(3)).getID());
		Style title = (Style) styles.get(1);
		assertEquals("title", title.getID());
		assertEquals("top", title.getAlignment().getVertical());
		// Attribute values are stored exactly as written, case included; conversion happens later,
		// when the builders read them.
		assertEquals("Right", title.getAlignment().getHorizontal());
		assertEquals(4, title.getBorders().size());
		Border bottom = (Border) title.getBorders().get(2);
		assertEquals("Bottom", bottom.getPosition());
		assertEquals("Double", bottom.getLineStyle());
		assertEquals("3", bottom.getWeight());
		assertEquals("Arial", title.getFont().getFontName());
		assertEquals("14", title.getFont().getSize());
		assertEquals("yellow", title.getInterior().getColor());
		assertEquals("####", title.getNumberFormat().getFormat());
		assertEquals("1", title.getProtection().getProtected());

		Table table = ((Worksheet) workbook.getWorksheets().get(0)).getTable();
		// Table attributes stay strings, while column width, row height and the row and cell
		// positions are ints.
		assertEquals("3", table.getExpandedColumnCount());
		assertEquals("portrait", table.getDmOrientation());
		assertEquals(100, ((Column) table.getColumns().get(1)).getWidth());
		List rows = table.getRows();
		assertEquals(3, rows.size());
		// Row and cell numbers are zero-based positions, so the third row is 2 and the third cell
		// is 2.
		assertEquals(2, ((Row) rows.get(2)).getRowNumber());
		assertEquals(30, ((Row) rows.get(0)).getHeight());
		assertEquals(19, ((Row) rows.get(1)).getHeight());

		List cells = ((Row) rows.get(0)).getCells();
		Cell sales = (Cell) cells.get(0);
		assertEquals("title", sales.getStyleID());
		assertEquals(2, sales.getMergeAcross());
		assertEquals("Sales", sales.getData().get_text());
		assertEquals("String", sales.getData().getType());
		// A cell without a Data element has null data rather than an empty one.
		assertNull(((Cell) cells.get(1)).getData());
		Cell total = (Cell) cells.get(2);
		assertEquals(2, total.getCellNumber());
		// The trailing space survives because the handler passes element text on unchanged, and
		// the preserve flag is kept as its own attribute value.
		assertEquals("Total ", total.getData().get_text());
		assertEquals("preserve", total.getData().getXmlspace());
		// Merge counts keep their parsed values; the HTML test shows these 2s rendered as colspan
		// and rowspan of 2.
		assertEquals(2, ((Cell) ((Row) rows.get(1)).getCells().get(0)).getMergeDown());
		// getStyle resolves the cell's style ID to the same Style instance the workbook holds, not
		// an equal copy.
		assertSame(title, sales.getStyle(1));
	}

	@Test(expected = IllegalArgumentException.class)
	public void attributeWithoutSetterIsAnError() throws Exception {
		// Style's Name attribute has no matching setter in the model, so parsing stops with
		// IllegalArgumentException instead of skipping the attribute.
		parse(new ByteArrayInputStream("<Workbook><Style Name=\"x\"/></Workbook>".getBytes()));
	}
}
