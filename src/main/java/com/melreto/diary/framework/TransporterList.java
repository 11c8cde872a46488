/*
 * Transporter-name row from getTransporterList, which takes no filter.
 */
package com.melreto.diary.framework;

public interface TransporterList {
	String getTransporter();
}
