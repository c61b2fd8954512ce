/*
 * Declares one method that maps any object to a tree node, typed only as Object.
 */
package com.renmefen.ps.common.widget.tree;

/** 树节点处理接口 */

public interface TreeNodeProcess 
{
	public Object getTreeNode(Object obj);
}
