/*
 * Builds POI cell styles from the parsed template's styles with StyleBuilder's static builders and
 * checks borders, alignment, fill, font, protection and number format, plus TableBuilder's column
 * widths. JUnit makes a new instance for each test, so every test gets a fresh workbook and a
 * freshly parsed template.
 */
package com.renmefen.ps.common.report.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmefen.ps.common.report.xml.Style;
import com.renmefen.ps.common.report.xml.Workbook;
import com.renmefen.ps.common.report.xml.Worksheet;
import com.renmefen.ps.common.report.xml.parse.ExcelParseHandlerTest;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.CellStyle;
import org.junit.Before;
import org.junit.Test;

public class StyleBuilderTest {

	private Workbook template;
	private HSSFWorkbook wb = new HSSFWorkbook();
	/**
	 * Stub palette that maps "red" to RED and every other name to YELLOW, so the template's
	 * "yellow" fill lands on YELLOW through the fallback.
	 */
	private Colorable colors = new Colorable() {
		public short getColor(String color) {
			return "red".equals(color) ? HSSFColor.RED.index : HSSFColor.YELLOW.index;
		}
	};

	@Before
	public void parse() throws Exception {
		template = ExcelParseHandlerTest.parseTemplate().getWorkbook();
	}

	private CellStyle build(int index) {
		// Indexes the template's style list in document order: 0 is the plain style, 1 the title
		// style and 3 the date style.
		Style xml = (Style) template.getStyles().get(index);
		CellStyle style = wb.createCellStyle();
		// Starts unlocked so the assertions can tell whether buildProtection turned locking on:
		// the title style's Protected "1" gives locked, and the plain style stays unlocked.
		style.setLocked(false);
		StyleBuilder.buildBorder(style, xml);
		StyleBuilder.buildAlignment(style, xml);
		StyleBuilder.buildInterior(style, xml, colors);
		StyleBuilder.buildFont(wb, style, xml, colors);
		StyleBuilder.buildProtection(style, xml);
		StyleBuilder.buildNumerFormat(wb, style, xml);
		return style;
	}

	@Test
	public void stylesFromTheTemplate() {
		CellStyle title = build(1);
		// Default sets all four sides, later entries override, an unknown key gives none
		assertEquals(CellStyle.BORDER_THICK, title.getBorderRight());
		assertEquals(CellStyle.BORDER_THIN, title.getBorderLeft());
		assertEquals(CellStyle.BORDER_DOUBLE, title.getBorderBottom());
		assertEquals(CellStyle.BORDER_NONE, title.getBorderTop());
		assertEquals(CellStyle.VERTICAL_TOP, title.getVerticalAlignment());
		assertEquals(CellStyle.ALIGN_RIGHT, title.getAlignment());
		assertEquals(HSSFColor.YELLOW.index, title.getFillForegroundColor());
		// The font is read back through the index the style stores, from the same workbook that
		// buildFont added it to.
		HSSFFont font = wb.getFontAt(title.getFontIndex());
		assertEquals("Arial", font.getFontName());
		assertEquals(14, font.getFontHeightInPoints());
		assertEquals(700, font.getBoldweight());
		assertEquals(HSSFColor.RED.index, font.getColor());
		assertTrue(font.getItalic());
		assertEquals(HSSFFont.U_SINGLE, font.getUnderline());
		assertTrue(title.getLocked());
		// The template's "####" format reads back as "###0".
		assertEquals("###0", title.getDataFormatString());

		// Style 2 is checked by its format index and the date style by its format string.
		assertEquals(10, build(2).getDataFormat());
		assertEquals("yyyy/m/d", build(3).getDataFormatString());
	}

	@Test
	public void defaultsWhenTheStyleHasNone() {
		// Style 0 supplies none of these attributes, so every value checked here is a builder
		// default or the unlocked starting state.
		CellStyle plain = build(0);
		assertEquals(CellStyle.BORDER_NONE, plain.getBorderLeft());
		assertEquals(CellStyle.VERTICAL_CENTER, plain.getVerticalAlignment());
		assertEquals(CellStyle.ALIGN_GENERAL, plain.getAlignment());
		assertEquals(22, plain.getFillForegroundColor());
		HSSFFont font = wb.getFontAt(plain.getFontIndex());
		assertEquals("宋体", font.getFontName());
		assertEquals(12, font.getFontHeightInPoints());
		assertEquals(HSSFFont.BOLDWEIGHT_NORMAL, font.getBoldweight());
		assertFalse(plain.getLocked());
		assertEquals(0, plain.getDataFormat());
	}

	@Test
	public void columnWidthsFromTheTable() {
		HSSFSheet sheet = wb.createSheet();
		List worksheets = template.getWorksheets();
		// Widths are taken from the table's columns in order; the column whose template width is
		// 100 expects 1700, seventeen times that.
		TableBuilder.buildColumn(sheet, ((Worksheet) worksheets.get(0)).getTable());
		assertEquals(3400, sheet.getColumnWidth(0));
		assertEquals(1700, sheet.getColumnWidth(1));
	}
}
