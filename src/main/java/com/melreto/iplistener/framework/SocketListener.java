package com.melreto.iplistener.framework;

import com.melreto.iplistener.exceptions.ListenerException;

import java.net.Socket;

/**
 * Socket connection listener server which has to be extended by all the listeners
 */
public interface SocketListener {
    /**
     * Listens to the socket connection
     * @param acceptedSocket Connection connection socket
     * @throws ListenerException In case an exception occurred during processing
     */
    void listen(Socket acceptedSocket) throws ListenerException;
}
