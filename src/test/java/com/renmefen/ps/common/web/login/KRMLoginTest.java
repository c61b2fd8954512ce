/*
 * Checks that KRMLogin.checkLogin returns true only when the request attribute longined is
 * Boolean.TRUE; an absent attribute and FALSE both give false, and a null second argument is
 * accepted.
 */
package com.renmefen.ps.common.web.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class KRMLoginTest {

	@Test
	public void checkLoginReadsTheLonginedFlag() {
		Login login = new KRMLogin();
		MockHttpServletRequest request = new MockHttpServletRequest();
		assertFalse(login.checkLogin(request, null));
		request.setAttribute("longined", Boolean.FALSE);
		assertFalse(login.checkLogin(request, null));
		request.setAttribute("longined", Boolean.TRUE);
		assertTrue(login.checkLogin(request, null));
	}
}
