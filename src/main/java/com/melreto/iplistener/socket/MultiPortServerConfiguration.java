/*
 * Turns a comma-separated port string into one ServerConfiguration per port, all sharing the same
 * sleep time. For example "5000, 5001" gives ports 5000 and 5001, empty tokens as in "5000,,5001"
 * are skipped, and a non-numeric token throws NumberFormatException.
 */
package com.melreto.iplistener.socket;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class MultiPortServerConfiguration {
	
	private final String portList;
	private final int sleepTime;
	private final static String COMMA = ",";
	
	public MultiPortServerConfiguration(String portList, int sleepTime) {
		this.portList=portList;
		this.sleepTime=sleepTime;
	}
	
	public List<ServerConfiguration> getServerConfigurations() throws NumberFormatException{
		List<ServerConfiguration> serverConfigurations = new ArrayList<ServerConfiguration>();
		StringTokenizer t = new StringTokenizer(portList, COMMA);
		while(t.hasMoreTokens()){
			ServerConfiguration sc = new ServerConfiguration();
			sc.setPort(Integer.parseInt(t.nextToken().trim()));
			sc.setSleepTime(sleepTime);
			serverConfigurations.add(sc);
		}
		return serverConfigurations;
	}
}
