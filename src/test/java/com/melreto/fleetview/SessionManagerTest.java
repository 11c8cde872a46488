/*
 * Checks that a session counts as valid when its login status is yes in any letter case, and as
 * invalid for other statuses or unknown ids. It also checks that updating one session's time
 * changes only that row.
 */
package com.melreto.fleetview;

import static org.junit.Assert.assertEquals;

import com.melreto.WebContextTestBase;
import com.melreto.fleetview.framework.SessionManagerDao;

import org.junit.Test;

public class SessionManagerTest extends WebContextTestBase {

	@Test
	public void sessionsAreCheckedAndUpdated() {
		delete("db_gps.t_sessions", "Sessionid", "i6-S1", "i6-S2", "i6-S3");
		insert("db_gps.t_sessions", "Sessionid,LoginStatus,Updated",
				"i6-S1", "YES", "2026-01-01 10:00:00",
				"i6-S2", "yes", "2026-01-01 10:00:00",
				"i6-S3", "No", "2026-01-01 10:00:00");
		SessionManagerDao dao = bean("sessionManagerDao");
		assertEquals("true true false false", dao.isSessionIdValid("i6-S1") + " " + dao.isSessionIdValid("i6-S2") + " "
				+ dao.isSessionIdValid("i6-S3") + " " + dao.isSessionIdValid("i6-unknown"));
		// The new time is written to i6-S2 alone, as the ordered query shows i6-S1 still at its
		// original time.
		assertEquals(true, dao.updateSessionFor("i6-S2", "2026-03-04 05:06:07"));
		assertEquals("2026-01-01 10:00:00 2026-03-04 05:06:07", jdbc().queryForObject(
				"SELECT GROUP_CONCAT(Updated ORDER BY Sessionid SEPARATOR ' ') FROM t_sessions WHERE Sessionid IN ('i6-S1','i6-S2')",
				String.class));
	}
}
