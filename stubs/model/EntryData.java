// Stand-in for a type of the event store library that persistence/ copies (not served here).
// An entry handed to persistence.DataStore.queryCursor.
package model;

public class EntryData {
}
