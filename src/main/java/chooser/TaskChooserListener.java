/*
 * Callback that receives the entry for a tapped task row.
 */
package chooser;

public interface TaskChooserListener {
    void onTaskSelected(TaskChooserListEntry entry);
}
