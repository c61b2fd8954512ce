/*
 * Round-trips a GB2312 INI file through IniFile: grouping, ${name} substitution from a Properties
 * environment, editing, saving and reloading, plus loading by classpath name and rejecting a name
 * the environment cannot resolve.
 */
package com.renmefen.ps.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IniFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Properties env() {
		Properties env = new Properties();
		env.setProperty("host", "localhost");
		return env;
	}

	@Test
	public void loadChangeSaveAndLoadAgain() throws IOException {
		File file = tmp.newFile("app.ini");
		FileOutputStream out = new FileOutputStream(file);
		// Written as GB2312 bytes; neither the entry before the first group nor the commented
		// group header is reported, so db is the only group.
		out.write("lost=1\n# [skipped]\n[db]\nurl=jdbc:${host}/app\nname=数据库\n".getBytes("gb2312"));
		out.close();

		IniFile ini = new IniFile(file.getPath(), env());
		assertArrayEquals(new String[] { "db" }, ini.getGroups());
		assertEquals("jdbc:localhost/app", ini.lookupValue("db", "url"));
		assertEquals("数据库", ini.lookupValue("db", "name"));

		ini.putValue("db", "name", "报表");
		ini.putValue("app", "title", "标题");
		ini.save();
		// Reloaded with no environment, the url still resolves, so save wrote the substituted
		// value.
		IniFile again = new IniFile(file.getPath(), null);
		assertEquals("jdbc:localhost/app", again.lookupValue("db", "url"));
		assertEquals("报表", again.lookupValue("db", "name"));

		File copy = new File(tmp.getRoot(), "copy.ini");
		again.saveAs(copy.getPath());
		// The group that putValue created exists in the copy written by saveAs.
		assertEquals("标题", new IniFile(copy.getPath(), null).lookupValue("app", "title"));
	}

	@Test
	public void loadFromClasspath() throws IOException {
		// A name that is not an existing file here is found as a classpath resource.
		assertEquals("jdbc:localhost/app", new IniFile("iniFileTest.ini", env()).lookupValue("db", "url"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unresolvedNameIsAnError() throws IOException {
		// An empty environment cannot supply the resource's ${host}, and the constructor rejects
		// it.
		new IniFile("iniFileTest.ini", new Properties());
	}
}
