package app.tasklist;

/**
 * Category maps to view type CATEGORY; every other value is shown as a task row.
 */
enum class ItemType { Category, Task }
