/*
 * Builds a tree node as a JSON string by concatenation. Children are rendered through their own
 * toString, so a whole subtree comes out nested.
 */
package com.renmefen.ps.common.widget.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON节点类
 * 
 *
 */
public class JSONNode 
{
	private String id;
	private String text;
	private List list;
	private String state;
	
	/**
	 * 构造方法
	 * @param id
	 * @param text
	 * @param state
	 */
	public JSONNode(String id, String text, String state)
	{
		this.id     = id;
		this.text   = text;
		this.state  = state;
		list        = new ArrayList();
	}
	
	/**
	 * toString
	 */
	public String toString()
	{
		String json = "{" + getJsonNode("id", id) +","+getJsonNode("text", text);			
		// Leaf nodes omit state: id 1, text A, state open, with child 2/B gives
		// {"id":"1","text":"A","state":"open","children":[{"id":"2","text":"B"}]}.
		if( list.size() > 0 )
		{
			json += "," + getJsonNode("state",state)+","+"\"children" + "\"" + ":" + getJsonArray();
		}			
		json += "}";
		return json;
	}
	/** 
	 * 取得JSON数组
	 */
	private String getJsonArray()
	{
		/**
		 * 生成数组
		 */
		StringBuffer jsonArray = new StringBuffer();
		jsonArray.append("");
		for( int i=0; i<list.size(); i++)
		{
			if (i > 0 )
			{			
				jsonArray.append(",");
			}			
			jsonArray.append(list.get(i));
		}
		jsonArray.append("");
	
		/**
		 * 封装成JSON数组
		 */
		return "[" + jsonArray.toString() + "]";
	}
	
	/**
	 * 获取JSON节点
	 */
	public String getJsonNode(String id, String value)
	{
		// Values are wrapped in quotes as given, so null becomes "null" as a string.
		return "\"" + id + "\"" + ":" + "\"" + value + "\"";
	}
	
	/**
	 * 添加子节点树
	 * @param node
	 */
	public void addChild(JSONNode node)
	{	 
		list.add(node);
	}
}
