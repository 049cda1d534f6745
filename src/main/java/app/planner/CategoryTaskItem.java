/*
 * Holds one row of the planner list: an ItemType tag plus an optional Task, Category or
 * DayInformation, and PlannerAdapter reads the one that matches the tag. Rows compare by value:
 * equals and hashCode cover all four fields, and a null field counts as equal to another null, so
 * two rows built from equal parts are interchangeable.
 */
package app.planner;

import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Task;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryTaskItem {
    private final ItemType type;
    private final Task task;
    private final Category category;
    private final DayInformation info;

    /**
     * Only type is checked for null. task, category and info may each be null, and nothing here
     * ties them to the type, so the caller must supply the field that the tag calls for.
     */
    public CategoryTaskItem(ItemType type, Task task, Category category, DayInformation info) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.task = task;
        this.category = category;
        this.info = info;
    }

    // Default-arguments constructor: bits 2, 4 and 8 of the mask leave task, category and info null
    public CategoryTaskItem(ItemType type, Task task, Category category, DayInformation info, int mask, DefaultConstructorMarker marker) {
        this(type, (mask & 2) != 0 ? null : task, (mask & 4) != 0 ? null : category, (mask & 8) != 0 ? null : info);
    }

    public final Category getCategory() {
        return this.category;
    }

    public final DayInformation getInfo() {
        return this.info;
    }

    public final Task getTask() {
        return this.task;
    }

    public final ItemType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoryTaskItem)) return false;

        CategoryTaskItem that = (CategoryTaskItem) other;
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.task, that.task)) return false;
        if (!Intrinsics.areEqual(this.category, that.category)) return false;
        if (!Intrinsics.areEqual(this.info, that.info)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from type, which the constructor keeps non-null. Each later field folds in as 31
        // times the running result plus its own hash, with 0 for null; for example, type hash h
        // and three null fields give h*29791.
        int result = this.type.hashCode();
        result = 31 * result + (this.task == null ? 0 : this.task.hashCode());
        result = 31 * result + (this.category == null ? 0 : this.category.hashCode());
        result = 31 * result + (this.info == null ? 0 : this.info.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CategoryTaskItem(type=" + this.type + ", task=" + this.task + ", category=" + this.category + ", info=" + this.info + ")";
    }
}
