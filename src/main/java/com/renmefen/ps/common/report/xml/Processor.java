/*
 * Builds a tree of report objects from SAX element events, keeping open objects on a stack with a
 * Root at the bottom. addElements creates a child of the top object for a listed name, pushes it
 * and copies its attributes onto it; setValue puts cleaned text on the top object; removeElements
 * pops it. Names outside the token list are ignored by all three, so the stack depth follows
 * listed names only.
 */
package com.renmefen.ps.common.report.xml;

import com.renmefen.ps.common.report.util.BeanUtil;

import java.util.Stack;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;

public class Processor {
	public static final String KRMVID = "$Id: CacheFactory.java 134 2015-01-15 10:41:33Z dev $";
	private static final Log logger = LogFactory.getLog(Processor.class);

	private Stack elements;

	/**
	 * The leading space is required: hasToken accepts only a match at an index above zero, so the
	 * first name needs something before it.
	 */
	private String token = " Workbook,Style,Alignment,Borders,Border,Font,"
			+ "Interior,NumberFormat,Protection,Worksheet,Table,Column,Row,Cell,Data,";

	private Root root;

	/**
	 * Root sits at the bottom so the outermost listed element takes Root as its parent.
	 */
	public Processor() {
		this.elements = new Stack();
		this.root = new Root();
		this.elements.add(root);
	}

	public Root getRoot() {
		return root;
	}

	/**
	 * 查找名称中是否包含新建的node名称
	 * 
	 * @param name
	 * @return
	 */
	private boolean hasToken(String name) {

		// Matches the name plus a comma inside the list, e.g. "Font" finds "Font," and returns
		// true, while "Worksheets" finds nothing and returns false.
		if (token.indexOf(name + ",") > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 入栈
	 * 
	 * @param name
	 * @param att
	 */
	public Object addElements(String name, Attributes att) {

		if (hasToken(name)) {
			Object parent = elements.peek();

			Object obj;
			try {
				String methodName = BeanUtil.node2Method("create", name);
				obj = BeanUtil.objectInvoke(parent, methodName);
				logger.debug("create Bean " + classPath() + "." + name);
			} catch (IllegalArgumentException e) {

				// When that call throws IllegalArgumentException, the same-named class in this
				// package is built by its no-arg constructor and passed to the parent's add, which
				// in Table, Row and Workbook numbers and links it.
				String methodName = "add";
				logger.debug("add Bean " + classPath() + "." + name);
				obj = instanceObject(classPath() + "." + name);

				logger.debug("Bean " + parent.getClass() + " " + methodName
						+ obj);
				BeanUtil.objectInvoke(parent, methodName, obj);
			}

			// Pushed before setProps, so the attributes and any later text land on the new child.
			elements.push(obj);
			setProps(obj, att);
			
			return obj;

		}

		return null;

	}

	/**
	 * 设置属性
	 * 
	 * @param name
	 * @param value
	 */
	public void setValue(String name, String value) {
		// Only newline, CR and tab are removed, e.g. "\n\t12.5 \n" becomes "12.5 "; text made only
		// of those is skipped.
		String v = replace(value, new String[]{"\n","\r","\t"},new String[]{"","",""});
		
		logger.debug("name:"+name+",setvalue:"+v);
		if (hasToken(name) && StringUtils.isNotEmpty(v)) {
			Object obj = elements.peek();

			logger.debug("object "+obj.getClass()+"."+BeanUtil.attribute2Method("_text")+":"+name+":"+v);

			BeanUtil.setPropertie(obj, BeanUtil.attribute2Method("_text"), v);
		}
	}

	/**
	 * 出栈
	 * 
	 * @param name
	 */
	public Object removeElements(String name) {
		if (hasToken(name)) {
			
			logger.debug("remove name :"+name);
			
			return elements.pop();
		}
		
		return null;
	}

	private static Object instanceObject(String clazz) {
		try {
			return Class.forName(clazz).newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * 取得类的PATH
	 * 
	 * @return
	 */
	private static String classPath() {

		// Package of the node classes, e.g. com.renmefen.ps.common.report.xml.
		String path = Workbook.class.getName();

		return path.substring(0, path.lastIndexOf("."));

	}

	/**
	 * 设置属性
	 * 
	 * @param obj
	 * @param att
	 */
	private void setProps(Object obj, Attributes att) {
		for (int i = 0; i < att.getLength(); i++) {
			String qn = att.getQName(i);

			// The colon is dropped, e.g. "ss:StyleID" becomes "ssStyleID".
			qn = replace(qn, ":", "");

			String value = att.getValue(i);
			logger.debug("setprops :" + qn + ".>" + value);

			BeanUtil.setPropertie(obj, BeanUtil.attribute2Method(qn), value);
		}
	}

	/**
	 * 字符串替换
	 * 
	 * @param name
	 * @param replace
	 * @param replaceto
	 * @return
	 */
	private static String replace(String name, String replace, String replaceto) {
		return name.replaceAll(replace, replaceto);
	}

	private static String replace(String name, String[] replace, String[] toc) {
		String c = name;

		for (int i = 0; i < replace.length; i++) {

			c = StringUtils.replace(c, replace[i], toc[i]);

		}

		return c;
	}
}
