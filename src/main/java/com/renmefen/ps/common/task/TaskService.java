/*
 * Hands out task ids and runs processes in the background, starting a new thread for every task
 * with no pool or limit.
 */
package com.renmefen.ps.common.task;

import com.renmefen.ps.common.dto.DTO;
import com.renmefen.ps.common.dto.VO;
import com.renmefen.ps.common.process.KProcess;
import com.renmefen.ps.common.process.KProcessHandler;

import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 后台任务服务，web应用的Spring上下文中以taskService的名字注册
 */
public class TaskService {
	private static final Log logger = LogFactory.getLog(TaskService.class);
	private AtomicLong taskID = new AtomicLong();

	public long makeTaskID() {
		// The counter starts at zero, so the first id is 1; incrementAndGet keeps ids unique
		// across threads.
		return taskID.incrementAndGet();
	}

	/**
	 * Runs the process on a new thread as the synchronous path does: doCheck, execute, dofinally.
	 */
	public void addTask(final KProcess process, final VO in, final DTO out) {
		// The caller returns at once while this thread fills out, so out is complete only after
		// the process finishes. Any Throwable is logged with the process id and goes no further.
		new Thread(new Runnable() {
			public void run() {
				try {
					KProcessHandler.doSyncProcess(in, out, process, process.getService());
				} catch (Throwable e) {
					logger.error("task " + process.getProcessId() + ":执行process出错", e);
				}
			}
		}).start();
	}
}
