/*
 * Implements the session DAO contract by building one SessionManagerQuery from the given
 * DataSource and forwarding both the validity check and the timestamp update to it unchanged.
 */
package com.melreto.fleetview.session;

import com.melreto.fleetview.framework.SessionManagerDao;

import javax.sql.DataSource;

public abstract class AbstractSessionManagerDao implements SessionManagerDao {
	protected final SessionManagerQuery query;

	protected AbstractSessionManagerDao(final DataSource ds) {
		this.query = new SessionManagerQuery(ds);
	}

	@Override
	public boolean isSessionIdValid(String sessionId) {
		return query.isSessionIdValid(sessionId);
	}

	@Override
	public boolean updateSessionFor(String sessionId,
			String lastUpdatedSessionTime) {
		return query.updateSessionFor(sessionId, lastUpdatedSessionTime);
	}
}
