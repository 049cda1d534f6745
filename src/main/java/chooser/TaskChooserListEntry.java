/*
 * Holds one chooser row: its kind, its owning category, an optional task, and the checked and
 * shown flags. Equality and hashing cover all five fields, and the adapter's diff callback relies
 * on that to decide whether two rows are the same item.
 */
package chooser;

import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;

import kotlin.jvm.internal.Intrinsics;

public final class TaskChooserListEntry {
    private final EntryType type;
    /**
     * Never null, because the constructor checks it; the task, by contrast, may be null.
     */
    private final Category category;
    private final Task task;
    /**
     * Both flags take part in equals and hashCode alongside the three final fields.
     */
    private boolean checked;
    private boolean shown;

    public TaskChooserListEntry(EntryType type, Category category, Task task, boolean checked, boolean shown) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(category, "category");
        this.type = type;
        this.category = category;
        this.task = task;
        this.checked = checked;
        this.shown = shown;
    }

    public final Category getCategory() {
        return this.category;
    }

    public final Task getTask() {
        return this.task;
    }

    public final EntryType getType() {
        return this.type;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaskChooserListEntry)) {
            return false;
        } else {
            TaskChooserListEntry otherEntry = (TaskChooserListEntry)other;
            if (this.type != otherEntry.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.category, otherEntry.category)) {
                return false;
            } else if (!Intrinsics.areEqual(this.task, otherEntry.task)) {
                return false;
            } else if (this.checked != otherEntry.checked) {
                return false;
            } else {
                return this.shown == otherEntry.shown;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same fields that equals compares. A null task
        // adds 0 and each flag adds 1 when true. For example, if r is the value after the task
        // step, checked true and shown false give (r*31+1)*31, which is r*961+31.
        int result = this.type.hashCode();
        result = result * 31 + this.category.hashCode();
        result = result * 31 + (this.task == null ? 0 : this.task.hashCode());
        result = result * 31 + (this.checked ? 1 : 0);
        result = result * 31 + (this.shown ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TaskChooserListEntry(type=" + this.type + ", category=" + this.category + ", task=" + this.task + ", isChecked=" + this.checked + ", isShown=" + this.shown + ')';
    }
}
