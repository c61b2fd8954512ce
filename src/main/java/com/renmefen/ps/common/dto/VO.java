/*
 * Read-only view of a process's input: lookup by key plus the set of keys.
 */
package com.renmefen.ps.common.dto;

import java.util.Set;

/**
 * 只读的数据对象，process的输入
 */
public interface VO {

	public Object get(Object key);

	public Set keySet();
}
