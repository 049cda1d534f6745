// Stand-in for a type of the event store library that persistence/ copies (not served here).
// The cache value of util/ItemCache.
package model;

public class BackgroundRequest {
}
