/*
 * Holds one planner row: its kind, the day it belongs to, an optional task, whether that task is
 * checked for the day, and whether a loading indicator shows. Every field is fixed except
 * loadingVisible, which setLoadingVisible changes in place. equals and hashCode cover all five
 * fields, and PlannerAdapter's diff uses equals to decide whether two entries are the same item.
 */
package planner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.ixnora.of.couple.moony.data.model.Task;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class PlannerListEntry {
   private final EntryType type;
   private final Date day;
   private final Task task;
   private final boolean checkedForDay;
   private boolean loadingVisible;

   public PlannerListEntry(EntryType type, Date day, Task task, boolean checkedForDay, boolean loadingVisible) {
      super();
      Intrinsics.checkNotNullParameter(type, "type");
      // day is required for every kind of entry, including task and loading rows, while task may
      // be null.
      Intrinsics.checkNotNullParameter(day, "day");
      this.type = type;
      this.day = day;
      this.task = task;
      this.checkedForDay = checkedForDay;
      this.loadingVisible = loadingVisible;
   }

   // Mask bit 4 defaults task to null, bit 16 defaults loadingVisible to false
   public PlannerListEntry(EntryType type, Date day, Task task, boolean checkedForDay, boolean loadingVisible, int mask, DefaultConstructorMarker marker) {
      this(type, day, (mask & 4) != 0 ? null : task, checkedForDay, (mask & 16) != 0 ? false : loadingVisible);
   }

   public final boolean getCheckedForDay() {
      return this.checkedForDay;
   }

   public final Date getDay() {
      return this.day;
   }

   public final boolean getLoadingVisible() {
      return this.loadingVisible;
   }

   public final Task getTask() {
      return this.task;
   }

   public final EntryType getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlannerListEntry)) {
         return false;
      } else {
         PlannerListEntry entry = (PlannerListEntry)other;
         if (this.type != entry.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.day, entry.day)) {
            return false;
         } else if (!Intrinsics.areEqual(this.task, entry.task)) {
            return false;
         } else if (this.checkedForDay != entry.checkedForDay) {
            return false;
         } else {
            return this.loadingVisible == entry.loadingVisible;
         }
      }
   }

   /**
    * Changes the results of equals and hashCode for this entry; bindLoading reads the new value
    * the next time the row is bound.
    */
   public final void setLoadingVisible(boolean loadingVisible) {
      this.loadingVisible = loadingVisible;
   }

   @Override
   public int hashCode() {
      // Evaluates to type*31^3 + day*31^2 + (task + checked)*31 + loading, with a null task
      // counted as 0 and each flag as 1 or 0, so equal entries give equal hashes.
      int result = this.type.hashCode();
      int dayHash = this.day.hashCode();
      Task task = this.task;
      int taskHash = task == null ? 0 : task.hashCode();
      result = (dayHash + result * 31) * 31 + taskHash;
      int checked = this.checkedForDay ? 1 : 0;
      result = (result + checked) * 31;
      int loading = this.loadingVisible ? 1 : 0;
      return result + loading;
   }

   @Override
   public String toString() {
      return "PlannerListEntry(type=" + this.type + ", day=" + this.day + ", task=" + this.task + ", checkedForDay=" + this.checkedForDay + ", loadingVisible=" + this.loadingVisible + ')';
   }
}
