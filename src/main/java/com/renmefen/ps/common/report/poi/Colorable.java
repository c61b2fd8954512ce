/*
 * StyleBuilder's interior and font builders take one of these to turn colour strings into palette
 * indexes.
 */
package com.renmefen.ps.common.report.poi;

/**
 * Maps a template colour to a palette index of the workbook. The library's caller hands one in.
 */
public interface Colorable {

	short getColor(String color);
}
