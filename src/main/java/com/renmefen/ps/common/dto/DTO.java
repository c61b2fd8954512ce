/*
 * Extends the read-only VO with put, so a process can write its output into the same kind of
 * object it reads.
 */
package com.renmefen.ps.common.dto;

/**
 * 可写的数据对象，process的输出
 */
public interface DTO extends VO {

	public Object put(Object key, Object value);
}
