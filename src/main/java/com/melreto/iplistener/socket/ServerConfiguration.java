/*
 * Mutable holder pairing one listening port with the pause, in milliseconds, taken before retrying
 * accept after a failure.
 */
package com.melreto.iplistener.socket;

public final class ServerConfiguration {
	
	private int port;
	private int sleepTime;
	
	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
	
	public void setSleepTime(int sleepTime) {
		this.sleepTime = sleepTime;
	}
	
	public int getSleepTime() {
		return sleepTime;
	}
	
}
