/*
 * Backs both VO and DTO with a single LinkedHashMap, so keySet iterates in first-insertion order;
 * putting an existing key again replaces its value but keeps its place, and put returns the value
 * it replaced.
 */
package com.renmefen.ps.common.dto;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Map实现的DTO，按放入的顺序保存
 */
public class SimpleDTO implements DTO {
	private Map map = new LinkedHashMap();

	public Object get(Object key) {
		return map.get(key);
	}

	public Set keySet() {
		return map.keySet();
	}

	public Object put(Object key, Object value) {
		return map.put(key, value);
	}

	public void putAll(Map m) {
		map.putAll(m);
	}

	/**
	 * Returns the backing map itself, not a copy.
	 */
	public Map toMap() {
		return map;
	}

	/**
	 * A String[], as DTOUtile.getIn stores request parameters, gives its first element.
	 */
	public String getString(Object key) {
		// A missing key or null value gives null, an empty array throws on element 0, and any
		// other type fails the String cast.
		Object o = map.get(key);
		if (o instanceof String[]) {
			return ((String[]) o)[0];
		}
		return (String) o;
	}
}
