/*
 * Drives KProcessHandler.doProcess with a recording process to pin down its contract. It covers
 * the order of doCheck, execute and dofinally, which exception wraps each failure, how session
 * values and request details reach the DTOs and the request, and how the async type hands the work
 * to the taskService bean on another thread.
 */
package com.renmefen.ps.common.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renmefen.ps.common.dto.DTO;
import com.renmefen.ps.common.dto.VO;
import com.renmefen.ps.common.exception.KRMException;
import com.renmefen.ps.common.exception.ParameterCheckException;
import com.renmefen.ps.common.task.TaskService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

public class KProcessHandlerTest {

	/** Records its steps; fails in the step named by fail. */
	static class RecordingProcess implements KProcess {
		/**
		 * Steps in call order. In the async test this list is written by the task thread and read
		 * only after the latch, whose countDown and await make those writes visible.
		 */
		List steps = new ArrayList();
		/**
		 * Names the step that should throw; while it is null, equals never matches and nothing
		 * throws.
		 */
		String fail;
		long processId;
		KService service;
		Object name;
		Thread thread;
		/**
		 * Released by dofinally, the last step, so a waiting test sees the whole run.
		 */
		CountDownLatch done = new CountDownLatch(1);

		/**
		 * Records the step before throwing, so a failing step still shows up in steps.
		 */
		private void step(String step) {
			steps.add(step);
			if (step.equals(fail)) {
				throw new IllegalStateException(step);
			}
		}

		public void doCheck(VO in, DTO out) {
			step("doCheck");
		}

		public void execute(VO in, DTO out) {
			// Parameters arrive as String[], so element 0 is the value; out is written before step
			// records, so it is filled even when execute is told to fail.
			name = ((String[]) in.get("name"))[0];
			thread = Thread.currentThread();
			out.put("user", in.get("user"));
			step("execute");
		}

		public void dofinally() {
			// Adds its step directly instead of through step, so it never throws, and it signals
			// completion to the async test.
			steps.add("dofinally");
			done.countDown();
		}

		public long getProcessId() {
			return processId;
		}

		public void setProcessId(long processId) {
			this.processId = processId;
		}

		public void setService(KService kds) {
			service = kds;
		}

		public KService getService() {
			return service;
		}

		public void run() {
		}

		public String getForward() {
			return null;
		}

		public void setForward(String _fwd) {
		}
	}

	/**
	 * Registers TaskService as taskService in a static web context and stores that context under
	 * the servlet context's root-context attribute, where Spring's lookup utilities find it; the
	 * request is bound to that servlet context.
	 */
	private MockHttpServletRequest request(String processType) {
		MockServletContext sc = new MockServletContext();
		StaticWebApplicationContext ctx = new StaticWebApplicationContext();
		ctx.setServletContext(sc);
		ctx.registerSingleton("taskService", TaskService.class);
		ctx.refresh();
		sc.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, ctx);

		MockHttpServletRequest request = new MockHttpServletRequest(sc);
		// Host, port and context path combine into runenv as client:8080/app.
		request.setRemoteHost("client");
		request.setRemotePort(8080);
		request.setContextPath("/app");
		request.addParameter("name", "a");
		// The name user is defined both as a parameter and as a session attribute, so the test can
		// tell which one the process sees.
		request.addParameter("user", "param");
		request.getSession().setAttribute("user", "session");
		// A null type adds no parameter and leaves the handler on its default path, which the
		// failure tests need to run on the calling thread, since they read steps right after
		// catching the exception.
		if (processType != null) {
			request.addParameter(KProcessHandler.PROCESS_TYPE, processType);
		}
		return request;
	}

	@Test
	public void syncRunsInOrderAndSetsAttributes() {
		MockHttpServletRequest request = request(KProcessHandler.PROCESS_TYPE_SYNC);
		RecordingProcess process = new RecordingProcess();
		DTO out = KProcessHandler.doProcess(request, new MockHttpServletResponse(), process);

		// The steps are complete as soon as doProcess returns, with no waiting.
		assertEquals("[doCheck, execute, dofinally]", process.steps.toString());
		assertEquals("a", process.name);
		// the session entry replaces the parameter of the same name
		assertEquals("session", out.get("user"));
		assertEquals("session", request.getAttribute("user"));
		// runenv appears as a request attribute even though the process never writes it.
		assertEquals("client:8080/app", request.getAttribute("runenv"));
	}

	@Test
	public void failingCheckSkipsExecuteAndFinally() {
		RecordingProcess process = new RecordingProcess();
		process.fail = "doCheck";
		try {
			KProcessHandler.doProcess(request(null), new MockHttpServletResponse(), process);
			fail();
		} catch (ParameterCheckException e) {
			// A failure in doCheck is wrapped as ParameterCheckException coded process.doCheck,
			// with the original exception as its cause.
			assertEquals("process.doCheck", e.getCode());
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
		// Neither execute nor dofinally runs once the check fails.
		assertEquals("[doCheck]", process.steps.toString());
	}

	@Test
	public void failingExecuteStillRunsFinally() {
		RecordingProcess process = new RecordingProcess();
		process.fail = "execute";
		try {
			KProcessHandler.doProcess(request(null), new MockHttpServletResponse(), process);
			fail();
		} catch (KRMException e) {
			// A failure in execute becomes a KRMException coded process.execute, whose message is
			// the runenv followed by the fixed Chinese text.
			assertEquals("process.execute", e.getCode());
			assertEquals("client:8080/app:执行process出错", e.getMessage());
		}
		// dofinally still runs after execute throws.
		assertEquals("[doCheck, execute, dofinally]", process.steps.toString());
	}

	@Test
	public void asyncRunsInTheBackground() throws Exception {
		MockHttpServletRequest request = request(KProcessHandler.PROCESS_TYPE_ASYNC);
		RecordingProcess process = new RecordingProcess();
		DTO out = KProcessHandler.doProcess(request, new MockHttpServletResponse(), process);

		// Waits at most ten seconds for dofinally; a false result means the background run never
		// finished.
		assertTrue(process.done.await(10, TimeUnit.SECONDS));
		assertEquals("[doCheck, execute, dofinally]", process.steps.toString());
		assertEquals("a", process.name);
		// execute ran on a different thread from the test.
		assertNotSame(Thread.currentThread(), process.thread);
		// The async result carries the process's id as a Long, both in out and as a request
		// attribute under PROCESS_ID.
		assertEquals(Long.valueOf(process.getProcessId()), out.get(KProcessHandler.PROCESS_ID));
		assertEquals(out.get(KProcessHandler.PROCESS_ID), request.getAttribute(KProcessHandler.PROCESS_ID));
	}

	@Test(expected = IllegalStateException.class)
	public void asyncNeedsTheWebApplicationContext() {
		// A plain mock request has no root web application context behind it, and the async type
		// then fails with IllegalStateException.
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter(KProcessHandler.PROCESS_TYPE, KProcessHandler.PROCESS_TYPE_ASYNC);
		KProcessHandler.doProcess(request, new MockHttpServletResponse(), new RecordingProcess());
	}
}
