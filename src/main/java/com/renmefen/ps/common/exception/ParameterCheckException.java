/*
 * KRMException subtype that KProcessHandler throws when a process's doCheck fails.
 */
package com.renmefen.ps.common.exception;

public class ParameterCheckException extends KRMException {

	public ParameterCheckException(String code, String errmsg) {
		super(code, errmsg);
		 
	}
	public ParameterCheckException(String code,String errmsg,Throwable e){
		super(code,errmsg,e);
	}

}
