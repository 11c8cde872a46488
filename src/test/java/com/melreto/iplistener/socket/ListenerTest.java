/*
 * Tests a multi-port socket server by running it on a background thread over two free ports and
 * recording what its message handler gets as "port:line" strings in a blocking queue. Test methods
 * start the server thread, send lines through real sockets, then read the queue with timeouts. Any
 * test that starts the thread must call stop() so each port loop leaves accept and the thread can
 * end. The two other tests check port-list parsing and repeated table creation.
 */
package com.melreto.iplistener.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melreto.WebContextTestBase;
import com.melreto.iplistener.framework.MessageHandler;
import com.melreto.iplistener.framework.MessageHandlerFactory;

import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class ListenerTest extends WebContextTestBase {
	private final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own two ports, queue
	 * and server.
	 */
	private final int[] ports = { freePort(), freePort() };
	private final MultiPortSocketConnectionServerImpl server = new MultiPortSocketConnectionServerImpl(
			new MultiPortServerConfiguration(ports[0] + ", " + ports[1], 10),
			new SocketListenerFactoryImpl(new MessageHandlerFactory() {
				public MessageHandler getMessageHandler() {
					return new MessageHandler() {
						public void handleMessage(String message, int port) {
							received.add(port + ":" + message);
						}
					};
				}
			}));
	private final Thread serverThread = new Thread(new Runnable() {
		public void run() {
			try {
				server.startServer();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	});

	@Test
	public void linesReachTheHandlerWithThePortTheyCameInOn() throws Exception {
		serverThread.start();
		send(ports[0], "a1\na2\n");
		send(ports[1], "b1\n");
		send(ports[0], "c1\n");
		Set<String> lines = new HashSet<String>();
		for (int i = 0; i < 4; i++) {
			// Lines from the two ports may arrive in any order, so they are collected into a set;
			// a timed-out poll adds null and fails the comparison.
			lines.add(received.poll(5, TimeUnit.SECONDS));
		}
		assertEquals(new HashSet<String>(Arrays.asList(ports[0] + ":a1", ports[0] + ":a2", ports[1] + ":b1",
				ports[0] + ":c1")), lines);
		stop();
	}

	@Test
	public void stopServerEndsEachPortLoopOnceItsPendingAcceptReturns() throws Exception {
		serverThread.start();
		send(ports[0], "x\n");
		send(ports[1], "x\n");
		received.poll(5, TimeUnit.SECONDS);
		received.poll(5, TimeUnit.SECONDS);
		Thread.sleep(200); // both loops are back in accept
		server.stopServer();
		// Still alive after the join because stopServer alone does not return a loop that is
		// blocked in accept.
		serverThread.join(300);
		assertTrue(serverThread.isAlive());
		stop();
		assertFalse(serverThread.isAlive());
		// This bind succeeds only if the port was released, and throws otherwise.
		new ServerSocket(ports[0]).close(); // the ended loop freed its port
	}

	@Test(expected = NumberFormatException.class)
	public void aNonNumericPortIsRefused() {
		new MultiPortServerConfiguration("5000,abc", 10).getServerConfigurations();
	}

	@Test
	public void createTableCreatesTheMailTableOnceAndKeepsItAfterwards() {
		JdbcTemplate jdbc = jdbc();
		jdbc.execute("DROP TABLE IF EXISTS db_gps.t_listenertest");
		IPListenerDefaultTableCreatorImpl creator = new IPListenerDefaultTableCreatorImpl();
		creator.createTable(jdbc, "db_gps.t_listenertest");
		// Only MailFrom is given, so reading back "x:Pending" shows that Status defaults to
		// Pending and that the second createTable kept the row.
		jdbc.update("INSERT INTO db_gps.t_listenertest (MailFrom) VALUES ('x')");
		creator.createTable(jdbc, "db_gps.t_listenertest");
		assertEquals("x:Pending", jdbc.queryForObject(
				"SELECT CONCAT(MailFrom, ':', Status) FROM db_gps.t_listenertest", String.class));
		jdbc.execute("DROP TABLE db_gps.t_listenertest");
	}

	/** Stops the server and wakes each port's pending accept with one connection. */
	private void stop() throws Exception {
		server.stopServer();
		// An empty send still opens a connection, which is what wakes the accept.
		send(ports[0], "");
		send(ports[1], "");
		serverThread.join(5000);
	}

	private static void send(int port, String lines) throws Exception {
		Socket socket = null;
		// Retries up to 51 attempts 100 ms apart, about five seconds, because the server thread
		// may not have bound the port yet.
		for (int attempt = 0; socket == null; attempt++) {
			try {
				socket = new Socket("127.0.0.1", port);
			} catch (java.net.ConnectException notYetListening) {
				if (attempt == 50) {
					throw notYetListening;
				}
				Thread.sleep(100);
			}
		}
		PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
		out.print(lines);
		out.flush();
		socket.close();
	}

	private static int freePort() {
		try {
			// Port 0 makes the system pick a free port; closing the socket frees it for the server
			// to bind.
			ServerSocket socket = new ServerSocket(0);
			socket.close();
			return socket.getLocalPort();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
