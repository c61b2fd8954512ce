/*
 * Implements Login with one working check: checkLogin reads a Boolean request attribute named
 * "longined". doLogin, logout and login return null without using the request or response.
 */
package com.renmefen.ps.common.web.login;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * KRM通用Login
 *
 */
public class KRMLogin implements Login {

	@Override
	public String doLogin(HttpServletRequest request,
			HttpServletResponse response) {
		return null;
	}

	@Override
	public boolean checkLogin(HttpServletRequest req, HttpServletResponse res) {
		
		//有Login返回true，无Login返回false
		Boolean b = (Boolean)req.getAttribute("longined");
		// A missing attribute gives false; a non-Boolean value throws ClassCastException at the
		// cast.
		return b != null && b;
		
	}

	@Override
	public String logout(HttpServletRequest req, HttpServletResponse res) {
		return null;
	}

	public String login(HttpServletRequest req, HttpServletResponse res) {
		return null;
	}

}
