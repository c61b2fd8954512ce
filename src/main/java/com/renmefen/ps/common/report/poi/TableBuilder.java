/*
 * Sets sheet column widths from a parsed Table, skipping the first listed column.
 */
package com.renmefen.ps.common.report.poi;

import com.renmefen.ps.common.report.xml.Column;
import com.renmefen.ps.common.report.xml.Table;

import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;

public class TableBuilder {
    public static void buildColumn(Sheet sheet, Table table) {
        List list = table.getColumns();
        for (int i = 1 ; i < list.size() ; i ++) {
            Column column = (Column) list.get(i);
            // List entry i sizes sheet column i - 1; width 100 becomes 3400.
            sheet.setColumnWidth(i - 1, column.getWidth() * 34);
        }
    }
}
