/*
 * Row pairing a transporter and a representative, both text, from
 * getAssignTransporterToRepresentative.
 */
package com.melreto.diary.framework;

public interface AssignTransporterToRepresentative {
	String getTransporter();
	String getRepresentative();
}
