package com.v.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.v.data.DataMapImpl;
import com.v.http.CommException;
import com.v.http.session.MergeMode;
import com.v.http.session.SharedClientConfig;
import com.v.http.session.TransportType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

	/** Answers the framework's envelope: success (code 1) for protocol 1 and 3, failure for 2. */
	private static HttpServer serve() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String json = URLDecoder.decode(body.substring("content=".length()), "UTF-8");
			String protocol = json.replaceAll(".*\"protocol\":(\\d+).*", "$1");
			String reply = protocol.equals("2") ? "{\"code\":0,\"text\":\"refused\"}"
					: "{\"code\":1,\"body\":{\"echo\":\"" + protocol + "\"}}";
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return server;
	}

	@Test
	public void queueStopsAtFirstFailedRequest() throws Exception {
		HttpServer server = serve();
		try {
			SharedClientConfig config = new SharedClientConfig();
			config.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
			TaskQueue queue = new TaskQueue();
			for (int protocol = 1; protocol <= 3; protocol++) {
				queue.add(new RequestState(false, protocol, TransportType.HTTP, new DataMapImpl(),
						MergeMode.REPLACE, DataMapImpl.class));
			}
			new RequestExecutor(config).executeTasks(queue);

			assertEquals("1", ((DataMapImpl) queue.getResponse(0)).getString("echo"));
			assertTrue(queue.hasException(1));
			assertTrue(queue.getException(1) instanceof CommException);
			assertFalse(queue.hasException(2));
			assertNull(queue.getResponse(2));
		} finally {
			server.stop(0);
		}
	}
}
