/*
 * Holds four string attributes taken by position from an array and renders them either as a z:row
 * XML element or as a JSON object with fixed keys.
 */
package com.renmefen.ps.common.widget.tree;

import net.sf.json.JSONObject;

/** 树节点的类 */

public class TreeNode implements TreeNodeAttributeReader 
{
	private String id;
	private String name;
	private String order;
	private String parent;
	
	/**
	 * 构造函数
	 * @param strings 依次为id、name、order、parent
	 */
	public TreeNode(String [] strings)
	{
		// The array needs at least four elements or indexing throws; extra elements are ignored.
		id   = strings[0];
		name = strings[1];
		order = strings[2];
		parent = strings[3];
	}
		
	/**
	 * 获取对应的XML
	 * @return
	 */
	public String getXML()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(makeKeyValue("id", getId()) );
		sb.append(makeKeyValue("name", getName()) );
		sb.append(makeKeyValue("order", getOrder()) );
		sb.append(makeKeyValue("parent",getParent())) ;
		// {"1","Root","0","-1"} gives "<z:row  id='1' name='Root' order='0' parent='-1'/>" plus a
		// newline.
		return "<z:row "+ sb.toString()+"/>\n";
	}
	
	/**
	 * 获取JSON
	 * @return
	 */
	public JSONObject getJSON()
	{
		JSONObject json = new JSONObject();
		json.put("id", getId());
		json.put("text", getName());
		// State is always "close", and order and parent are left out of the JSON.
		json.put("state", "close");
		return json;
	}

	private String makeKeyValue(String key, String value)
	{
		return " "+key+"='"+value+"'";
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getOrder() {
		return order;
	}
	public String getParent() {
		return parent;
	}
}
