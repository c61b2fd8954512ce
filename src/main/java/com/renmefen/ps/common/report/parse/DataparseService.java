package com.renmefen.ps.common.report.parse;

/**
 * 报表数据解析服务，ExcelModelBuilderHtml持有
 */
public interface DataparseService {

}
