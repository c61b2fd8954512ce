/*
 * Pins down BeanUtil.convert's mapping from text to each supported target type, for both primitive
 * and wrapper classes, and the ParseException it raises for an unsupported type or unparsable
 * text.
 */
package com.renmefen.ps.common.report.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.junit.Test;

public class BeanUtilTest {

	@Test
	public void convertsEachKnownType() throws Exception {
		assertEquals("a", BeanUtil.convert("a", String.class));
		assertEquals(Short.valueOf((short) 1), BeanUtil.convert("1", short.class));
		assertEquals(Integer.valueOf(2), BeanUtil.convert("2", Integer.class));
		assertEquals(Long.valueOf(3), BeanUtil.convert("3", long.class));
		assertEquals(Float.valueOf(1.5f), BeanUtil.convert("1.5", float.class));
		assertEquals(Double.valueOf(2.5), BeanUtil.convert("2.5", Double.class));
		// Only "true", in any case, gives TRUE; other words such as "yes" give FALSE instead of an
		// error.
		assertEquals(Boolean.TRUE, BeanUtil.convert("TRUE", boolean.class));
		assertEquals(Boolean.FALSE, BeanUtil.convert("yes", Boolean.class));
		// Dates use the default-locale date format, so today's date is formatted and parsed back
		// to drop the time before comparing.
		DateFormat format = DateFormat.getDateInstance();
		String today = format.format(new Date());
		assertEquals(format.parse(today), BeanUtil.convert(today, Date.class));
		// A file name becomes an absolute File, and a class name loads that Class.
		assertEquals(new File("a.txt").getAbsoluteFile(), BeanUtil.convert("a.txt", File.class));
		assertEquals(String.class, BeanUtil.convert("java.lang.String", Class.class));
		// Object as the target returns the text unchanged.
		assertEquals("b", BeanUtil.convert("b", Object.class));
	}

	@Test
	public void unknownTypeOrBadTextIsAnError() {
		try {
			BeanUtil.convert("1", StringBuilder.class);
			fail();
		} catch (ParseException e) {
			// The message names the text and the fully qualified target class.
			assertEquals("unable to convert 1 into a java.lang.StringBuilder", e.getMessage());
		}
		try {
			BeanUtil.convert("x", int.class);
			fail();
		} catch (ParseException e) {
			// Number text that fails to parse reports offset 0.
			assertEquals(0, e.getErrorOffset());
		}
	}
}
