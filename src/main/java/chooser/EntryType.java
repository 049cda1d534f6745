/*
 * Distinguishes category header rows from selectable task rows in the chooser list.
 */
package chooser;

public enum EntryType {
    Category,
    Task
}
