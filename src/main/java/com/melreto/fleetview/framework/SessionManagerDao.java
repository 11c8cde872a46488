/*
 * Session contract: update a session's last-updated time by its id, and check whether an id is
 * valid; both methods return booleans.
 */
package com.melreto.fleetview.framework;

public interface SessionManagerDao {

	public boolean updateSessionFor(String sessionId,String lastUpdatedSessionTime);

	public boolean isSessionIdValid(String sessionId);

}
