/*
 * Abstract bean lookup whose subclasses supply getBean; the task service is fetched as the bean
 * named "taskService".
 */
package com.renmefen.ps.common.process;

import com.renmefen.ps.common.task.TaskService;

/**
 *  Service 服务
 */
public abstract class KService {
	public static final String KRMVID = "$Id: KService.java 175 2015-01-26 01:19:00Z devuser $";
	
	public TaskService getTaskService(){
		return (TaskService)getBean("taskService");
	}
	
	public abstract Object getBean(String name); 
	

}
