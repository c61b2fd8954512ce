/*
 * Defines a builder whose constructor accepts a parse-result list but stores nothing.
 */
package com.renmefen.ps.common.widget.tree.xml;

import java.util.List;

public class ItemBuilder
{
	public ItemBuilder(List parseResult)
	{
		super();
	}

}
