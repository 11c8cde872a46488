/*
 * Builds one SocketListenerImpl at construction, asking the MessageHandlerFactory for its handler
 * only once. Every getSocketListener call returns that same instance, so all ports and connections
 * share it.
 */
package com.melreto.iplistener.socket;

import com.melreto.iplistener.framework.MessageHandlerFactory;
import com.melreto.iplistener.framework.SocketListener;
import com.melreto.iplistener.framework.SocketListenerFactory;

public class SocketListenerFactoryImpl implements SocketListenerFactory {

	private final SocketListenerImpl socketListenerImpl;

	public SocketListenerFactoryImpl(MessageHandlerFactory messageHandlerFactory) {
		socketListenerImpl = new SocketListenerImpl(messageHandlerFactory.getMessageHandler());
	}

	public SocketListener getSocketListener() {
		return socketListenerImpl;
	}

}
