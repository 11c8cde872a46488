package com.melreto.iplistener.framework;

import com.melreto.iplistener.exceptions.MessageHandlerException;

/**
 * This has to be implemented by every one who want to handle incoming
 * messages from server.
 */
public interface MessageHandler {
    /**
     * Handle incoming message and process it
     * @param message Message needs to be handled
     * @param protocol Communication protocol
     * @throws MessageHandlerException In case an exception occurred
     */
    void handleMessage(String message, int protocol) throws MessageHandlerException;
}
