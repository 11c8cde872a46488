package com.melreto.iplistener.exceptions;

/**
 * Signals that an exception has occured during socket connection
 */
public class SocketConnectionException extends Exception {
    /**
     * Keep this fixed so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = 20101029184353L;

    /**
     * Only an Exception can be wrapped. The message comes from the cause.
     */
    public SocketConnectionException(final Exception e) {
        super(e);
    }
}
