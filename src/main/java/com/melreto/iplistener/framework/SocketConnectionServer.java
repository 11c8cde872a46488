package com.melreto.iplistener.framework;

import com.melreto.iplistener.exceptions.SocketConnectionException;

/**
 * Socket connection server which has to be implemented by all the servers
 */
public interface SocketConnectionServer {

    /**
     * Starts the socket server
     * @throws SocketConnectionException In case a connection exception occurred
     */
    void startServer() throws SocketConnectionException;

    /**
     * Stops the socket server
     */
    void stopServer();
}
