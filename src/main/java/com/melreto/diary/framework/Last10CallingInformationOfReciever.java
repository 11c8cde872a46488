/*
 * Call-log row from getLast10CallingInformationOfReciever; the date and time of a call come back
 * as two separate Strings.
 */
package com.melreto.diary.framework;

public interface Last10CallingInformationOfReciever {
	
	String getDateOfCall();
	String getTimeOfCall();
	String getCallername();
	String getRecieverName();
	String getCallDescription();
	String getTransporterName();
	String getCallType();
	String getCallerType();
	String getReasonOfCall();
	String getVehicleTracking();
	String getFleetView();
	String getSalesFollowup();
}
