/*
 * Checks the exact JSON and XML text produced by the tree widget's node classes.
 */
package com.renmefen.ps.common.widget.tree;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONObject;

import org.junit.Test;

public class TreeTest {

	@Test
	public void jsonNodeNestsChildren() {
		JSONNode root = new JSONNode("1", "root", "open");
		JSONNode a = new JSONNode("2", "a", "closed");
		a.addChild(new JSONNode("3", "b", "open"));
		root.addChild(a);
		root.addChild(new JSONNode("4", "c", "open"));
		// Children appear in addChild order, and the two leaves, both open, come out with only id
		// and text.
		assertEquals("{\"id\":\"1\",\"text\":\"root\",\"state\":\"open\",\"children\":["
				+ "{\"id\":\"2\",\"text\":\"a\",\"state\":\"closed\",\"children\":[{\"id\":\"3\",\"text\":\"b\"}]},"
				+ "{\"id\":\"4\",\"text\":\"c\"}]}", root.toString());
	}

	@Test
	public void treeNodeAsXmlAndJson() {
		TreeNode node = new TreeNode(new String[] { "1", "a", "2", "0" });
		// The four array entries become id, name, order and parent, and getJSON reports the state
		// as close.
		assertEquals("<z:row  id='1' name='a' order='2' parent='0'/>\n", node.getXML());
		JSONObject json = node.getJSON();
		assertEquals("1", json.getString("id"));
		assertEquals("a", json.getString("text"));
		assertEquals("close", json.getString("state"));
	}
}
