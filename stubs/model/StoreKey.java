// Stand-in for a type of the event store library that persistence/ copies (not served here).
// The key that persistence.DataStore queries and updates by.
package model;

public class StoreKey {
}
