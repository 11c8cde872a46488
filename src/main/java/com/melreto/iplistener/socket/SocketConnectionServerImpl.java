package com.melreto.iplistener.socket;

import com.melreto.iplistener.exceptions.ListenerException;
import com.melreto.iplistener.exceptions.SocketConnectionException;
import com.melreto.iplistener.framework.SocketConnectionServer;
import com.melreto.iplistener.framework.SocketListenerFactory;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.log4j.Logger;

/**
 * SocketConnectionServerImpl is a controller class which is used to listen 
 * to incoming TCP/IP socket connections on a single port and delegates
 * each accepted connection to the socket listener supplied by the factory.
 *
 */
public final class SocketConnectionServerImpl implements SocketConnectionServer {

	// Constants ///////////////////////////////////////////////////////////////
	private static final String STOPPING_SERVER = "Stopping Server...";

	private static final String BLOCKING_FOR_SERVER_SOCKET_ACCEPT = "Blocking for ServerSocket.accept";

	private static final String WAITING_FOR_LISTERNING = "Waiting for Listerning after exception...";

	private static final String LISTENING_SOCKET_CONNECTION = "Listening Socket Connection";

	private static final String SERVER_IS_STARTED = "Server is started ...";
	
	// Static Class Members ////////////////////////////////////////////////////
	private static Logger	logger			                = Logger.getLogger(SocketConnectionServerImpl.class);
	private static String	INTERRUPT_MESSAGE				=  "The socket connection thread was interrupted";
	private static String	SOCKET_ACCEPT_MESSAGE_1			=  "Couldn't accept socket connection in first attempt";
	private static String	SOCKET_ACCEPT_MESSAGE_2			=  "Couldn't accept socket connection in second attempt";
	private static String	SOCKET_LISTENER_MESSAGE			=  "Couldn't listen socket connection";
	private static String	CLOSE_DOWN_MESSAGE				=  "Closing down server";
	
	// Members /////////////////////////////////////////////////////////////////
	private final ServerConfiguration config;
	private final SocketListenerFactory factory;
	/**
	 * Set back to true on every startServer call.
	 */
	private volatile boolean serverRunning = true;

	// Constructor /////////////////////////////////////////////////////////////
	public SocketConnectionServerImpl(ServerConfiguration config, SocketListenerFactory factory) {
		this.config = config;
		this.factory = factory;
	}

	// Methods /////////////////////////////////////////////////////////////////
	/**
	 * This is the main method of the server. It handles the loop of
	 * accepting requests while the server is running.
	 * 
	 * ServerSocket.accept() is actually a blocking call. This means that the 
	 * execution flow will stop at this line until someone connects to it.
	 * Only then will the execution flow continue.
	 * 
	 *  This method starts Server using Server Socket
	 *  
	 */
	public void startServer() throws SocketConnectionException {
		serverRunning = true;
		// The ServerSocket is opened once per startServer call and closed when its loop ends, so the
		// port is free again. A bind failure leaves as SocketConnectionException.
		try (ServerSocket socketConnection = new ServerSocket(config.getPort())) {
			logger.info(new StringBuilder(SERVER_IS_STARTED).append(" at port ").append(config.getPort()).toString());
			while (serverRunning) {
				listenSocketConnection(socketConnection);
			}
		} catch (IOException ioe) {
			logger.error(ioe.getMessage(),ioe);
			throw new SocketConnectionException(ioe);
		}
	}

	/**
	 * Listens the socket connection of the ServerSocket and if there is exception in the
	 * connection while listening the socket connection, it tries to listen the socket
	 * connection once again.
	 * 
	 * @param socket
	 */
	private void listenSocketConnection(ServerSocket socket) {
		// An IOException or ListenerException gets exactly one retry after the configured pause.
		// Any other exception is logged, and the loop in startServer goes on to the next accept.
		logger.info(LISTENING_SOCKET_CONNECTION);
		try {
			listenSocket(socket);
		} catch (IOException ioe1) {
			logger.error(SOCKET_ACCEPT_MESSAGE_1,ioe1);
			listenSocketAfterException(socket);
		} catch (ListenerException le1){
			logger.error(SOCKET_LISTENER_MESSAGE,le1);
			listenSocketAfterException(socket);
		} catch (Exception e){
			logger.error(CLOSE_DOWN_MESSAGE,e);
		}
	}
	
	/**
	 * Listen Socket after exception
	 * @param serverSocket
	 */
	private void listenSocketAfterException(ServerSocket serverSocket) {
		// Failures in the retry are logged and swallowed, so the loop in startServer keeps
		// running. An interrupt during the pause skips the retry.
		try {
			logger.info(WAITING_FOR_LISTERNING);
			Thread.sleep(config.getSleepTime());
			listenSocket(serverSocket);
		} catch (IOException ioe2) {
			logger.error(SOCKET_ACCEPT_MESSAGE_2, ioe2);
		} catch (InterruptedException ie1) {
			logger.error(INTERRUPT_MESSAGE,ie1);
		} catch (ListenerException le) {
			logger.error(SOCKET_LISTENER_MESSAGE, le);
		} catch (Exception e) {
			logger.error(CLOSE_DOWN_MESSAGE, e);
		}
	}

	/**
	 * This method is used for listening socket and it listen the socket using 
	 * Socket Listener passed from top layer
	 * @param serverSocket
	 * @throws IOException
	 * @throws ListenerException
	 */
	private void listenSocket(ServerSocket serverSocket) throws IOException, ListenerException {
		logger.info(new StringBuilder(BLOCKING_FOR_SERVER_SOCKET_ACCEPT).append(" Port=").append(config.getPort()).toString());
		final Socket socket = serverSocket.accept();
		// For SocketListenerImpl, listen starts a worker thread and returns, so reading a client
		// does not hold up the next accept.
		factory.getSocketListener().listen(socket);
	}

	/**
	 * This method sets serverRunning to false
	 * and ultimately Server stops
	 */
	public void stopServer() {
		logger.info(new StringBuilder(STOPPING_SERVER).append(" Port=").append(config.getPort()).toString());
		// The flag is read only between loop iterations, so a pending accept keeps blocking until
		// a client connects.
		serverRunning = false;
	}
}
