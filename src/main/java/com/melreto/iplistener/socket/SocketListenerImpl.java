/*
 * Handles each accepted connection on its own worker thread so the accept loop is not blocked.
 * listen starts a ListenerWorkerThread and returns at once. The worker reads the socket line by
 * line until the peer ends the stream, passes each line with the socket's local port to the shared
 * MessageHandler, and closes the socket when done. An IOException or MessageHandlerException stops
 * reading for that connection and is logged.
 */
package com.melreto.iplistener.socket;

import com.melreto.iplistener.exceptions.ListenerException;
import com.melreto.iplistener.exceptions.MessageHandlerException;
import com.melreto.iplistener.framework.MessageHandler;
import com.melreto.iplistener.framework.SocketListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

import org.apache.log4j.Logger;

public class SocketListenerImpl implements SocketListener {
	
	private static final Object	LISTENER_UNABLE_TO_CLOSE_SOCKET			= "Unable to close socket";
	private static final String	LISTENING_SOCKET						= "Listening Socket ...";
	private static final String	LISTENER_UNABLE_GET_READER				= "Socket Listener couldn't get reader..";
	private static final String	LISTENER_MESSAGE_HANDLER_FAILED			= "Message handler failed in socket listener..";
	private final static Logger logger									= Logger.getLogger(SocketListenerImpl.class);
	private final MessageHandler messageHandler;
	
	public SocketListenerImpl(MessageHandler messageHandler) {
		this.messageHandler=messageHandler;
	}

	public void listen(Socket socket) throws ListenerException {
		logger.info(LISTENING_SOCKET);
		performUsingWorkerThread(socket);
	}

	/**
	 * This method will listen the socket using a worker thread and the worker thread will close the socket once the job
	 * of fetching the data from socket and doing some processing is done.
	 * @param socket
	 */
	private void performUsingWorkerThread(Socket socket) {
		new ListenerWorkerThread(socket).start();
	}
	
	private class ListenerWorkerThread extends Thread{
		private final Logger loggerForThread=Logger.getLogger(ListenerWorkerThread.class);
		private final Socket socketToListen;
		public ListenerWorkerThread(Socket socketToListen) {
			this.socketToListen=socketToListen;
		}
		public void run(){
			BufferedReader inFromClient; 
			try {
				inFromClient=getReader(this.socketToListen);
				String dataFromClient=null;
				while ((dataFromClient = inFromClient.readLine()) != null) {
					// The local port of an accepted socket is the listening port, so the handler
					// can tell which configured port each line arrived on.
					messageHandler.handleMessage(dataFromClient,this.socketToListen.getLocalPort());
				}
				inFromClient.close();
			}catch (IOException e) {
				loggerForThread.error(LISTENER_UNABLE_GET_READER,e);
			}catch (MessageHandlerException e) {
				loggerForThread.error(LISTENER_MESSAGE_HANDLER_FAILED,e);
			}
			finally{
				// Runs after a normal end of stream and after either logged error, so every worker
				// closes its socket.
				try{
					loggerForThread.info("Closing the socket after work done ");
					this.socketToListen.close();
				}catch (IOException e) {
					loggerForThread.error(LISTENER_UNABLE_TO_CLOSE_SOCKET,e);
				}
			}
		}
	}

	private BufferedReader getReader(Socket socket) throws IOException {
		// Builds a reader over the socket's input stream with the platform default charset, but
		// only when the socket is connected and its input is not shut down; otherwise it returns
		// null.
		if(socket.isConnected() && !socket.isInputShutdown()){
			return new BufferedReader(new InputStreamReader(socket.getInputStream()));
		}
		return null;
	}
	
}
