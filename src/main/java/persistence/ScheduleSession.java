/*
 * Session that writes timestamped, anchored messages over a connection and offers an explicit
 * flush.
 */
package persistence;

import session.SessionConnection;
import session.SessionEntry;

public interface ScheduleSession
{
	SessionConnection getConnection();

	void flush();

	void write(long timestamp, SessionEntry.Anchor anchor, String message);
}
