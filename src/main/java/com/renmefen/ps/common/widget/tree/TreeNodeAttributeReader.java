/*
 * Read access to a tree node's id, name, order and parent strings, implemented by TreeNode.
 */
package com.renmefen.ps.common.widget.tree;

public interface TreeNodeAttributeReader {

	String getId();
	String getName();
	String getOrder();
	String getParent();
}
