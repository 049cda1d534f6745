// Stand-in for a type of the event store library that persistence/ copies (not served here).
// An entry of a persistence.ScheduleSession; Anchor is the kind a write is filed under.
package session;

public class SessionEntry {
    public enum Anchor {
    }
}
