package com.renmefen.ps.common.web.login;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *自定义Login接口
 *
 */
public interface Login {

	/**
	 * Performs the login. The meaning of the returned String is left to the implementation;
	 * KRMLogin returns null.
	 */
	public String doLogin(HttpServletRequest req, HttpServletResponse res);
	/**
	 * 
	 * 判断是否有login
	 * @param req
	 * @param res
	 * @return
	 */
	public boolean checkLogin(HttpServletRequest req, HttpServletResponse res);
	/**
	 * 登出Session
	 * @param req
	 * @param res
	 * @return
	 */
	public String logout(HttpServletRequest req, HttpServletResponse res);
	
}
