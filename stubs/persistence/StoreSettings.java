// Stand-in for a type of the event store library that persistence/ copies (not served here).
// Settings handed to persistence.StoreModel.
package persistence;

public class StoreSettings {
}
