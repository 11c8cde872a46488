package com.melreto.iplistener.framework;

/**
 * Message handler factory which provides the message handlers to the socket listener
 * @see com.melreto.iplistener.framework.SocketListenerFactory
 */
public interface MessageHandlerFactory {
    /**
     * Returns the message handler which need to be used by the corresponding socket listenr to handle incoming messages
     * @return Relevant message handler
     */
    MessageHandler getMessageHandler();
}
