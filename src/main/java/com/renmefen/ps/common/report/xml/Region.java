/*
 * Declares a rectangle's row and column bounds as four int getters.
 */
package com.renmefen.ps.common.report.xml;

public interface Region {
	
	int getRowFrom();
	
	int getRowEnd();
	
	int getColumnFrom();
	
	int getColumnEnd();

}
