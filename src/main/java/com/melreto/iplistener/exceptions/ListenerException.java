package com.melreto.iplistener.exceptions;

/**
 * Signals that an exception has occured during a socket listener processing
 */
public final class ListenerException extends Exception {
    /**
     * Keep this fixed so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = 20101029203330L;

    /**
     * Only an Exception can be wrapped. The message comes from the cause.
     */
    public ListenerException(final Exception e) {
        super(e);
    }
}
