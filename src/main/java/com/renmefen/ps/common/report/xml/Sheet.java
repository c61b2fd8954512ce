package com.renmefen.ps.common.report.xml;

/**
 * Receives merged cell areas whose bounds are described by Region.
 */
public interface Sheet {
	
	/**
	 * 添加合并单元格
	 * @param region
	 */
	void addMergedRegion(Region region);

}
