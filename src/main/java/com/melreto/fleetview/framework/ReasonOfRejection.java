/*
 * Read-only triple of a status, a comment reason and a rejection reason.
 */
package com.melreto.fleetview.framework;

public interface ReasonOfRejection {
String getStatus();
String getReasonOfComment();
String getReasonOfRejection();

}
