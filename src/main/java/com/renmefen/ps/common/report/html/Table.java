/*
 * Builds an HTML table step by step on rendersnake canvases. The constructor opens the table, and
 * makeThead or makeTbody open a section. Rows and cells are then opened and closed through the
 * current* fields, which each make call overwrites. Markup is appended in call order, so valid
 * nesting depends on calling in table order. toHtml returns what has been written so far.
 */
package com.renmefen.ps.common.report.html;

import java.io.IOException;

import org.rendersnake.HtmlAttributes;
import org.rendersnake.HtmlCanvas;

public class Table {
	/**
	 * Each field holds the canvas returned by the latest matching make call.
	 */
	private HtmlCanvas htmltable;
	private HtmlCanvas currentThead;
	private HtmlCanvas currentTaody;
	private HtmlCanvas currentRow;
	private HtmlCanvas currentCell ;

	protected HtmlCanvas getCurrentCell() {
		return currentCell;
	}

	protected void setCurrentCell(HtmlCanvas currentCell) {
		this.currentCell = currentCell;
	}

	public Table() throws IOException {
		HtmlCanvas canvas = new HtmlCanvas();
		htmltable = canvas.table();
	}

	/**
	 * Must come before makeRowStart, which reads currentTaody and throws NullPointerException
	 * while it is null.
	 */
	public HtmlCanvas makeTbody(HtmlAttributes ha) throws IOException {
		currentTaody = htmltable.tbody(ha);
		return currentTaody;
	}

	public HtmlCanvas makeThead(HtmlAttributes ha) throws IOException {
		currentThead = htmltable.thead(ha);
		return currentThead;
	}
	
	/**
	 * Uses currentThead, which makeThead assigns, so call makeThead first.
	 */
	public HtmlCanvas makeTheadRow(HtmlAttributes ha) throws IOException {
		currentRow = currentThead.tr(ha);
		return currentRow;
	}

	/**
	 * The new row is stored as currentRow, which makeCellStart and makeRowEnd use.
	 */
	public HtmlCanvas makeRowStart(HtmlAttributes ha) {
		try {
			currentRow = currentTaody.tr(ha);
			return currentRow;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public HtmlCanvas makeRowEnd() {
		try {
			// Writes the closing tr for whatever row is current; it does not check whether its
			// cells were closed.
			currentRow._tr();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return currentRow;
	}

	
	/**
	 * Needs a prior makeRowStart or makeTheadRow, since it opens the td inside currentRow.
	 */
	public HtmlCanvas makeCellStart(HtmlAttributes ha) {
		try {
			currentCell = currentRow.td(ha);
			return currentCell;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public HtmlCanvas makeCellEnd() {
		try {
			return currentCell._td();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Adds the attribute only when b is true; the doEscape overload passes that flag to
	 * rendersnake.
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
	
	/**
	 * Writes the text only when b is true; an IOException is rethrown unchecked.
	 */
	public static void content(HtmlCanvas hc,String value,boolean b){
		if(b){
			try {
				hc.content(value);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	
	
	protected HtmlCanvas getHtmltable() {
		return htmltable;
	}

	protected void setHtmltable(HtmlCanvas htmltable) {
		this.htmltable = htmltable;
	}

	protected HtmlCanvas getCurrentThead() {
		return currentThead;
	}

	protected void setCurrentThead(HtmlCanvas currentThead) {
		this.currentThead = currentThead;
	}

	protected HtmlCanvas getCurrentTaody() {
		return currentTaody;
	}

	protected void setCurrentTaody(HtmlCanvas currentTaody) {
		this.currentTaody = currentTaody;
	}

	protected HtmlCanvas getCurrentRow() {
		return currentRow;
	}

	protected void setCurrentRow(HtmlCanvas currentRow) {
		this.currentRow = currentRow;
	}
	
	/**
	 * Nothing in this class writes the closing table, thead or tbody tags, so the markup holds
	 * only what callers have closed.
	 */
	public String toHtml(){
		return htmltable.toHtml();
	}

	/**
	 * Small demo that builds a one-row table on a single canvas and prints its markup to standard
	 * output.
	 */
	public static void main(String[] args) throws IOException {
		HtmlCanvas canvas = new HtmlCanvas();
	HtmlCanvas 	tr = canvas.table().tr();
	tr.write("test...");
	tr.attributes().width(10).height(100);
	tr.td().content("ABC");
	tr._tr()._table();
	System.out.println(canvas.toHtml());
	}

}
