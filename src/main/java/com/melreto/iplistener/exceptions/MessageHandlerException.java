package com.melreto.iplistener.exceptions;

/**
 * Signals that an exception has occured during a message handler processing
 */
public final class MessageHandlerException extends Exception {
    /**
     * Keep this fixed so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = 20101029205630L;

    /**
     * Only an Exception can be wrapped. The message comes from the cause.
     */
    public MessageHandlerException(final Exception e) {
        super(e);
    }
}
