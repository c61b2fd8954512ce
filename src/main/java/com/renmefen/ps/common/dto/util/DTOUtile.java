/*
 * Moves data between JDBC results, the servlet session and request, and DTO maps. getColumns reads
 * result-set column labels, getEnv and getIn copy session attributes and request parameters into
 * new SimpleDTOs, and setOut copies a DTO back onto the request as attributes.
 */
package com.renmefen.ps.common.dto.util;

import com.renmefen.ps.common.dto.DTO;
import com.renmefen.ps.common.dto.SimpleDTO;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class DTOUtile {
	public static final String KRMVID = "$Id: DTOUtile.java 191 2015-01-28 08:23:51Z devuser $";

	/**
	 * Labels come from getColumnLabel, so SQL aliases win over column names; JDBC columns are
	 * 1-based, so slot i holds column i+1, e.g. three columns give labels of columns 1, 2, 3 at
	 * indexes 0, 1, 2.
	 */
	public static String[] getColumns(ResultSet rs) throws SQLException {
		ResultSetMetaData meta = rs.getMetaData();
		String[] columnsNameArr = new String[meta.getColumnCount()];
		for (int i = 0; i < meta.getColumnCount(); i++) {
			columnsNameArr[i] = meta.getColumnLabel(i + 1);
		}
		return columnsNameArr;
	}
	
	public static SimpleDTO getEnv(HttpServletRequest req){
		SimpleDTO dto = new SimpleDTO();
		// The no-argument getSession creates a session when none exists, so this never works on a
		// missing session.
		HttpSession session = 	req.getSession();
		@SuppressWarnings("rawtypes")
		Enumeration enumer = session.getAttributeNames();
		while(enumer.hasMoreElements()){
			String name = (String)enumer.nextElement();
			Object o = session.getAttribute(name);
			dto.put(name, o);
		}
		
		return dto;
	} 
	
	public static SimpleDTO getIn(HttpServletRequest req){
		SimpleDTO dto = new SimpleDTO();
		@SuppressWarnings("rawtypes")
		Enumeration enumer = req.getParameterNames();
		while(enumer.hasMoreElements()){
			String name = (String)enumer.nextElement();
			// Values are stored as String arrays even for single parameters, e.g. "?a=1" puts a ->
			// {"1"}.
			Object o = req.getParameterValues(name);
			dto.put(name, o);
		}
		
		return dto;
	}
	
	public static void setOut(HttpServletRequest req,DTO out){
		Iterator<?> iterator = out.keySet().iterator();
		while(iterator.hasNext()){
			Object s = iterator.next();
			// Every key must be a String; any other key type fails this cast with
			// ClassCastException.
			req.setAttribute((String) s, out.get(s));
		}
	}
}
