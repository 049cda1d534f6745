// Stand-in for a type of the event store library that persistence/ copies (not served here).
// A time source handed to persistence.StoreModel.
package source;

public interface ModelSource {
}
