package com.renmefen.ps.common.report.xml;

/**
 * 根节点WORKSHEETS
 * 
 * 
 */
public class Worksheets {

}
