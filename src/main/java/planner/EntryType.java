/*
 * Kinds of planner rows: day headers, tasks and a loading indicator.
 */
package planner;

public enum EntryType {
   Day,
   Task,
   Loading
}
