/*
 * Runs a KProcess for one HTTP request. Request parameters and session attributes are merged into
 * one input DTO, and the process_type parameter picks the path. The synchronous path runs doCheck,
 * execute and dofinally in turn and wraps failures. The asynchronous path only assigns a task id
 * and hands the process to the TaskService. In both cases the output DTO is copied back onto the
 * request as attributes and returned.
 */
package com.renmefen.ps.common.process;

import com.renmefen.ps.common.dto.DTO;
import com.renmefen.ps.common.dto.SimpleDTO;
import com.renmefen.ps.common.dto.VO;
import com.renmefen.ps.common.dto.util.DTOUtile;
import com.renmefen.ps.common.exception.KRMException;
import com.renmefen.ps.common.exception.ParameterCheckException;
import com.renmefen.ps.common.task.TaskService;

import java.util.Iterator;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class KProcessHandler {
	public static final String KRMVID = "$Id: KProcessHandler.java 188 2015-01-28 08:22:59Z devuser $";
	
	/**
	 * Request parameter choosing the mode; only PROCESS_TYPE_ASYNC selects async, and any other
	 * value or no value runs synchronously.
	 */
	public static final String PROCESS_TYPE = "process_type";
	public static final String PROCESS_TYPE_SYNC = "synchronize";
	public static final String PROCESS_TYPE_ASYNC = "asynchronize";
	/**
	 * Output key under which the asynchronous task id is returned.
	 */
	public static final String PROCESS_ID ="processid";
	/**
	 * Output key for the client host, port and context path; error messages are prefixed with it.
	 */
	private static final String RUNENV = "runenv";
			
	
	
	public static DTO doProcess(HttpServletRequest request,HttpServletResponse response,KProcess process){
		final SimpleDTO session = DTOUtile.getEnv(request);
		final SimpleDTO in = DTOUtile.getIn(request);
		final DTO out = new SimpleDTO();
		
		final SimpleDTO env = new SimpleDTO();
		env.putAll(in.toMap());
		env.putAll(session.toMap());
		String type = in.getString(PROCESS_TYPE);
		final KService kds = getService(request);
		final String runenv = getHostEnv(request);
		// Set before the process runs so the error messages in doSyncProcess can read it from out.
		out.put(RUNENV, runenv);
				
		if(StringUtils.equals(type, PROCESS_TYPE_ASYNC)){
			 doAsyncProcess(env,out, process, kds);
		}else{
			doSyncProcess(env,out,process, kds);
		}
		
		// Runs after either branch; on the async path this happens right after queuing, so the
		// attributes hold at least runenv and the task id.
		DTOUtile.setOut(request, out);
		
		return out;
	}
	
	public static void doSyncProcess( VO in,DTO out,final KProcess process,final KService kds){
		if (logger.isDebugEnabled()) {
			logger.debug("输入参数:[");
			print(in);
			logger.debug("输入参数:]");
		}
		
		process.setService(kds);
		
		//===检查参数
		try{
			// Any Throwable here, Errors included, becomes a ParameterCheckException; execute is
			// then skipped, and dofinally is not called because its finally block guards only
			// execute.
			process.doCheck(in, out);
		}catch (Throwable e) {
			logger.info(new StringBuilder("process.doCheck").append(out.get(RUNENV)).append(":检查参数异常").toString(),e);
			throw new ParameterCheckException("process.doCheck",out.get(RUNENV)+":检查参数异常",e);
		}
		
		/*
		 * 开始执行
		 */
		try{
			// Output is logged only when execute returns normally; a failure is rethrown as
			// KRMException with code "process.execute", and dofinally runs in either case.
			process.execute(in, out);
			if (logger.isDebugEnabled()) {
				logger.debug("输出参数:[");
				print(out);
				logger.debug("输出参数:]");
			}			
		}catch (Throwable e) {
			logger.info(new StringBuilder("process.doCheck").append(out.get(RUNENV)).append(":执行process出错").toString(),e);
			throw new KRMException("process.execute", out.get(RUNENV)+":执行process出错",e);
		}finally{
			//执行最终操作
			process.dofinally();
		}
	}
	
	/**
	 * Nothing runs here. The id from makeTaskID is set on the process and put in out under
	 * PROCESS_ID, so the caller gets it back. When the check and execute steps run is left to the
	 * TaskService.
	 */
	public static void doAsyncProcess( VO in,DTO out,final KProcess process,final KService kds){
			
			process.setService(kds);
			TaskService ts = kds.getTaskService();
			final long sid = ts.makeTaskID();
			process.setProcessId(sid);	
			out.put(PROCESS_ID, sid);
			ts.addTask(process, in, out);
	}
	
	
	
	
	private static final Log logger = LogFactory.getLog(KProcessHandler.class);
	
	
	
	/**
	 * A new KService is built per call, and each getBean looks the Spring root context up again;
	 * getRequiredWebApplicationContext throws IllegalStateException when no root context is
	 * registered.
	 */
	public static KService getService(HttpServletRequest request){
		ServletContext  sc = request.getSession().getServletContext();
		KService ks = new KService(){

			public Object getBean(String name) {
				ApplicationContext ctx = WebApplicationContextUtils.getRequiredWebApplicationContext(sc);
				return ctx.getBean(name);

			}
			
		};
		return ks;
	}

	/**
	 * Debug dump of every entry; array values are joined with commas, e.g. {"a","b"} logs
	 * "name:a,b".
	 */
	private static void print(VO vo) {
		Iterator<?> it = vo.keySet().iterator();
		while (it.hasNext()) {
			Object name = it.next();
			Object obj = vo.get(name);
			if (obj instanceof Object[]) {
				logger.debug(name + ":" + print((Object[]) obj));
			} else {
				logger.debug(name + ":" + obj);
			}
		}
	}

	private static String print(Object[] objs) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < objs.length; i++) {
			if (i != 0) {
				sb.append(",");
			}
			sb.append(objs[i]);
		}
		return sb.toString();
	}

	/**
	 * Same dump as the VO overload, for the output DTO.
	 */
	private static void print(DTO dto) {
		Iterator<?> it = dto.keySet().iterator();
		while (it.hasNext()) {
			Object name = it.next();
			Object obj = dto.get(name);
			if (obj instanceof Object[]) {
				logger.debug(name + ":" + print((Object[]) obj));
			} else {
				logger.debug(name + ":" + obj);
			}
		}
	}
	
	
	private static String getHostEnv(HttpServletRequest request){
			String host = request.getRemoteHost();
			int port = request.getRemotePort(); 
			String contextRoot = request.getContextPath();
			return new StringBuilder(String.valueOf(host)).append(":").append(port).append(contextRoot).toString();
	}

}
