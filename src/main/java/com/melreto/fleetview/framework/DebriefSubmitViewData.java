/*
 * Adds no members, so any view instance carries exactly the DebriefSubmitData getters.
 */
package com.melreto.fleetview.framework;

public interface DebriefSubmitViewData extends DebriefSubmitData{
	
}
