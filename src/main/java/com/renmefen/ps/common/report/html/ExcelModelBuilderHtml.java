/*
 * Renders the Row and Cell model as a bordered HTML table on one rendersnake canvas. build passes
 * the object to the inherited apartElements, and makeRow writes one tr per Row, skipping cells
 * that earlier colspans or rowspans cover. rowspanMap carries vertical merges from row to row.
 * toHtml closes the table, so call it once, after all rows.
 */
package com.renmefen.ps.common.report.html;

import com.renmefen.ps.common.report.parse.DataparseService;
import com.renmefen.ps.common.report.xml.Cell;
import com.renmefen.ps.common.report.xml.Row;
import com.renmefen.ps.common.report.xml.parse.ExcelBuilderSimple;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.rendersnake.HtmlAttributes;
import org.rendersnake.HtmlCanvas;

public class ExcelModelBuilderHtml extends ExcelBuilderSimple {
	DataparseService parseService;
	HtmlCanvas currentCanvas;
	List cells;


	/**
	 * Maps a cell number to the first row number no longer covered by a vertical merge, e.g. a
	 * cell in row 3 with mergeDown 2 stores 5, so row 4 skips that column and row 5 draws it.
	 */
	Map rowspanMap = new HashMap();

	public ExcelModelBuilderHtml(DataparseService parseService) throws IOException {
		 
		this.parseService = parseService;
		cells = new ArrayList();
		HtmlAttributes abs = new HtmlAttributes();
		abs.add("border", "1");
		currentCanvas = new HtmlCanvas().table(abs);
	}

	

	@Override
	public void build(Object obj) {
		apartElements(obj);
	}

	@Override
	public void makeRow(Row row) {		
		makeHtmlRow(row);
		
		List list = row.getCells();
		int colspan = 0;
		for (int i = 0; i < list.size(); i++) {
			Cell cell = (Cell) list.get(i);
			// After drawing a cell with mergeAcross 3, colspan is 3; the next two cells are
			// skipped as it drops to 2 and then 1, and the third is drawn. Cells skipped for a
			// rowspan also decrement it, which can go below zero without effect.
			if (colspan>1||checkRowspan(cell)) {
				colspan--;
				continue;
			} else {
				colspan = cell.getMergeAcross();
			}
			makeHtmlCell(cell);
		}
		
		makeHtmlRowEnd();
	}

	private void makeHtmlRowEnd() {
		try {
			currentCanvas = currentCanvas._tr();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	private void makeHtmlRow(Row row) {
		try {
			HtmlAttributes abs = new HtmlAttributes();
			// The height attribute is written only for a positive row height.
			builderAttribute(abs, "height", Integer.toString(row.getHeight()), (row.getHeight()>0));
			currentCanvas = currentCanvas.tr(abs);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private void makeHtmlCell(Cell cell) {
		try {
			HtmlAttributes abs = new HtmlAttributes();
			buildMerge(abs,cell);
			
			// The td is left open here; buildData's content call writes the text and closes it, so
			// it must follow.
			currentCanvas.td(abs);
			
			buildData(cell);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public void buildMerge(HtmlAttributes abs,Cell cell){
		// A merge value of zero omits the attribute; nonzero values are written as given.
		builderAttribute(abs,"colspan",Integer.toString(cell.getMergeAcross()), (cell.getMergeAcross() != 0));
		builderAttribute(abs,"rowspan",Integer.toString(cell.getMergeDown()),(cell.getMergeDown()!=0));
		if(cell.getMergeDown()!=0){
			// Keyed by cell number, so a column keeps one pending rowspan and a later merge in
			// that column replaces it.
			rowspanMap.put(cell.getCellNumber(), cell.getRow().getRowNumber() + cell.getMergeDown());
		}
		
	}
	
	
	private boolean checkRowspan(Cell cell){
		if(rowspanMap.containsKey(cell.getCellNumber())){
			int rs = ((Integer)rowspanMap.get(cell.getCellNumber())).intValue();
			int rownum = cell.getRow().getRowNumber();
			if(rs>rownum){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
		
	}
	
	public void buildData(Cell cell) throws IOException{
		
		if((cell.getData() == null) || (cell.getData().get_text()==null)){
			// Empty cells get a single space, so the open td is still closed with content.
			currentCanvas.content(" ");
			return ;
		}
		
		currentCanvas.content(cell.getData().get_text());
	}
	
	public String toHtml(){
		try {
			currentCanvas._table();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return currentCanvas.toHtml();
	}

	/**
	 * Adds the attribute only when b is true; the five-argument overload also passes doEscape on
	 * to rendersnake.
	 */
	public static void builderAttribute(HtmlAttributes attributes,String key,String value,boolean b){
		if(b){
			attributes.add(key,value);
		}
	}
	public static void builderAttribute(HtmlAttributes attributes,String key,String value,boolean b,boolean doEscape){
		if(b){
			attributes.add(key,value,doEscape);
		}
	}
	
	public static void content(HtmlCanvas hc,String value,boolean b){
		if(b){
			try {
				hc.content(value);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

}
