// Stand-in for a type of the event store library that persistence/ copies (not served here).
// What persistence.ScheduleSession.getConnection returns.
package session;

public class SessionConnection {
}
