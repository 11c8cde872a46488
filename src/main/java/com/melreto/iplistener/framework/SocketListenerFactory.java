package com.melreto.iplistener.framework;

/**
 * Socket listener factory which has to be implemented for every one gonna use this implementation
 */
public interface SocketListenerFactory {

    /**
     * Returns a socket listener instance which can be used to connect to a particular messaging client
     * Implementer needs to make a decision on this matter
     * @return Suitable socket listener instance
     */
    SocketListener getSocketListener();
}
