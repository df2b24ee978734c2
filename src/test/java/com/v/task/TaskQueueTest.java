package com.v.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.v.data.DataMapImpl;
import com.v.http.CommException;
import com.v.http.upload.FileEntryList;
import com.v.http.session.MergeMode;
import com.v.http.session.SharedClientConfig;
import com.v.http.session.TransportType;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

	/** The last envelope received, decoded. */
	private static volatile String received;

	private HttpServer server;
	private SharedClientConfig config;

	/**
	 * Answers the framework's envelope, a form post or a multipart upload: success (code 1) for
	 * protocol 1 and 3, failure for 2, success without a body for 4.
	 */
	@Before
	public void serve() throws Exception {
		// Port 0 takes any free port; url() reads the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// The body is a form field "content" holding URL-encoded JSON, so the prefix is cut
			// before decoding.
			String json = URLDecoder.decode(body.substring("content=".length()), "UTF-8");
			received = json;
			// Pulls the protocol number out of the JSON to choose the reply.
			String protocol = json.replaceAll("(?s).*\"protocol\":(\\d+).*", "$1");
			String reply = protocol.equals("2") ? "{\"code\":0,\"text\":\"refused\"}"
					: protocol.equals("4") ? "{\"code\":1}"
					: "{\"code\":1,\"body\":{\"echo\":\"" + protocol + "\"}}";
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		config = new SharedClientConfig();
		config.setServerUrl(url());
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@Test
	public void queueStopsAtFirstFailedRequest() throws Exception {
		TaskQueue queue = new TaskQueue();
		for (int protocol = 1; protocol <= 3; protocol++) {
			queue.add(new RequestState(false, protocol, TransportType.HTTP, new DataMapImpl(),
					MergeMode.REPLACE, DataMapImpl.class));
		}
		new RequestExecutor(config).executeTasks(queue);

		// Protocol 1 succeeds and protocol 2 fails with a CommException. Protocol 3 comes after
		// the failure and never runs, leaving neither a response nor an exception.
		assertEquals("1", ((DataMapImpl) queue.getResponse(0)).getString("echo"));
		assertTrue(queue.hasException(1));
		assertTrue(queue.getException(1) instanceof CommException);
		assertFalse(queue.hasException(2));
		assertNull(queue.getResponse(2));
	}

	@Test
	public void postedTextArrivesWhole() throws Exception {
		DataMapImpl payload = new DataMapImpl();
		payload.put("note", "1+1=2 & 100%");
		new RequestExecutor(config).execute(1, TransportType.HTTP, payload, MergeMode.REPLACE, DataMapImpl.class);
		// '+', '&' and '%' would be garbled if the form body were not encoded; here they arrive as
		// sent.
		assertTrue(received, received.contains("\"note\":\"1+1=2 & 100%\""));
	}

	@Test
	public void uploadGoesToTheServerUrlAndAFailedReplaceFails() throws Exception {
		SharedClientConfig uploads = new SharedClientConfig() {
			@Override
			public boolean isHttpFileIoEnabled() {
				return true;
			}
		};
		uploads.setServerUrl(url());
		RequestExecutor executor = new RequestExecutor(uploads);
		DataMapImpl echo = (DataMapImpl) executor.execute(1, TransportType.HTTP, new DataMapImpl(),
				MergeMode.REPLACE, DataMapImpl.class, new FileEntryList());
		assertEquals("1", echo.getString("echo"));
		try {
			// Protocol 4 answers code 1 with no body, and a REPLACE merge on that must throw
			// CommException.
			executor.execute(4, TransportType.HTTP, new DataMapImpl(), MergeMode.REPLACE, DataMapImpl.class,
					new FileEntryList());
			fail();
		} catch (CommException expected) {
		}
	}

	@Test
	public void restartedTaskReportsItsOwnOutcome() throws Exception {
		BlockingQueue<TaskEvent> ends = new LinkedBlockingQueue<>();
		TaskListener listener = (event, code, task) -> {
			if (event == TaskEvent.TASK_SUCCEED || event == TaskEvent.TASK_FAIL) {
				ends.add(event);
			}
		};
		// One task is reused for two runs: a failure, then a success.
		TaskFuture task = new TaskFuture();
		task.setExecutor(new RequestExecutor(config));
		for (int protocol : new int[] { 2, 1 }) {
			TaskQueue queue = new TaskQueue();
			queue.add(new RequestState(false, protocol, TransportType.HTTP, new DataMapImpl(),
					MergeMode.REPLACE, DataMapImpl.class));
			task.setQueue(queue);
			task.start(0, listener);
			// Each run must report its own end. The 10-second poll gives null on a hang, so the
			// test fails instead of blocking.
			assertEquals(protocol == 1 ? TaskEvent.TASK_SUCCEED : TaskEvent.TASK_FAIL, ends.poll(10, TimeUnit.SECONDS));
		}
	}
}
