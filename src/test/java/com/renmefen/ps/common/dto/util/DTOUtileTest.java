/*
 * Checks DTOUtile's round trip between a servlet request and DTOs, and how it reads result-set
 * column labels, using Spring's mock request and an H2 in-memory database.
 */
package com.renmefen.ps.common.dto.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.renmefen.ps.common.dto.SimpleDTO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class DTOUtileTest {

	@Test
	public void requestToDTOsAndBack() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("name", "a");
		request.addParameter("ids", new String[] { "1", "2" });
		request.getSession().setAttribute("user", "tom");

		// Every parameter comes back as a String[], even the single-valued name, which is why
		// SimpleDTO.getString takes element 0.
		SimpleDTO in = DTOUtile.getIn(request);
		assertArrayEquals(new String[] { "a" }, (String[]) in.get("name"));
		assertArrayEquals(new String[] { "1", "2" }, (String[]) in.get("ids"));
		assertEquals("tom", DTOUtile.getEnv(request).get("user"));

		SimpleDTO out = new SimpleDTO();
		out.put("result", Integer.valueOf(3));
		// setOut copies each out entry into a request attribute of the same name.
		DTOUtile.setOut(request, out);
		assertEquals(Integer.valueOf(3), request.getAttribute("result"));
	}

	@Test
	public void columnsAreTheQueryLabels() throws Exception {
		// A named in-memory database lives only while a connection to it is open, so closing the
		// connection in finally discards it.
		Connection conn = DriverManager.getConnection("jdbc:h2:mem:columns");
		try {
			// The expected names are the AS aliases, in select order.
			ResultSet rs = conn.createStatement().executeQuery("select 1 as ID, 'x' as USER_NAME");
			assertArrayEquals(new String[] { "ID", "USER_NAME" }, DTOUtile.getColumns(rs));
		} finally {
			conn.close();
		}
	}
}
