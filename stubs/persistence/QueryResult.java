// Stand-in for a type of the event store library that persistence/ copies (not served here).
// What persistence.DataStore.queryCursor returns.
package persistence;

public class QueryResult {
}
