/*
 * Runs several single-port socket servers at once, one per port from a
 * MultiPortServerConfiguration. The constructor builds a SocketConnectionServerImpl for each port,
 * startServer runs each one in its own thread and blocks until all of them return, and stopServer
 * asks each one to stop.
 */
package com.melreto.iplistener.socket;

import com.melreto.iplistener.exceptions.SocketConnectionException;
import com.melreto.iplistener.framework.SocketConnectionServer;
import com.melreto.iplistener.framework.SocketListenerFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class MultiPortSocketConnectionServerImpl implements SocketConnectionServer {

	private static final Logger	logger	= Logger.getLogger(MultiPortSocketConnectionServerImpl.class);

	private final SocketListenerFactory socketListenerFactory;
	private final List<SocketConnectionServer> socketConnectionServers; 
	
	public MultiPortSocketConnectionServerImpl(MultiPortServerConfiguration multiPortServerConfiguration, SocketListenerFactory socketListenerFactory){
		this.socketListenerFactory = socketListenerFactory;
		// Must come after the factory assignment, because getSocketConnectionServers passes the
		// socketListenerFactory field to each per-port server.
		this.socketConnectionServers = getSocketConnectionServers(multiPortServerConfiguration);
	}
	
	/** This method starts the server in multiple ports. Each port in its separate thread. */
	public void startServer() throws SocketConnectionException {
		final List<Thread> threads = getThreads();
		for(Thread thread : threads){
			thread.start();
		}
		try {
			// All threads are started before any join, so the ports listen in parallel. If the
			// caller is interrupted, the join ends with SocketConnectionException while the
			// started threads keep running.
			for(Thread thread : threads){
				thread.join();
			}
		} catch (InterruptedException e) {
			logger.error(e.getMessage(), e);
			throw new SocketConnectionException(e);
		}
	}
	
	
	/** This method creates list threads for all the port to be started. */
	private List<Thread> getThreads(){
		final List<Thread> threads = new ArrayList<Thread>();
			// Names the threads MultiPortThread-0, MultiPortThread-1 and so on. It is used in the
			// Thread constructor argument, not inside the Runnable, so it need not be final.
			int counter=0;
			for(final SocketConnectionServer server : socketConnectionServers){
				
				/*	Anonymous Runnable To Run Thread*/
				final Thread thread = new Thread(new Runnable(){
					public void run() {
						try {
							server.startServer();
						} catch (SocketConnectionException e) {
							// A failure on one port is only logged, so the other ports' threads
							// keep running.
							logger.error(e.getMessage(), e);
						}
					}
				}, new StringBuilder("MultiPortThread-").append(counter++).toString());
				
				threads.add(thread);
			}
		return threads;
	}

	
	public void stopServer() {
		for(SocketConnectionServer server : socketConnectionServers){
			server.stopServer();
		}
	}

	
	private List<SocketConnectionServer> getSocketConnectionServers(MultiPortServerConfiguration multiPortServerConfiguration){
		List<SocketConnectionServer> servers = new ArrayList<SocketConnectionServer>();
		List<ServerConfiguration> serverConfigurations = multiPortServerConfiguration.getServerConfigurations();
		for(ServerConfiguration config : serverConfigurations){
			servers.add(new SocketConnectionServerImpl(config,socketListenerFactory));
		}
		return servers;
	}

}
