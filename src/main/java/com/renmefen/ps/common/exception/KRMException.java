/*
 * Unchecked exception that carries an error code besides its message; errmsg keeps the same text
 * that is passed to the superclass as the message.
 */
package com.renmefen.ps.common.exception;

public class KRMException extends  RuntimeException{
	public static final String KRMVID = "$Id: KRMException.java 174 2015-01-26 01:18:32Z devuser $";
	private String code;
	private String errmsg; 
	
	public KRMException(String code, String errmsg) {
		super(errmsg);
		this.code = code;
		this.errmsg = errmsg;
	}
	
	public KRMException(String code, String errmsg,Throwable e) {
		super(errmsg,e);
		this.code = code;
		this.errmsg = errmsg;
	}
	
	

	public String getCode() {
		return code;
	}

	public String getErrmsg() {
		return errmsg;
	}

	
	
	
}
