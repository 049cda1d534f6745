/*
 * Describes one row of a month grid: its row type plus, for day cells, that day's DayInformation,
 * which is null for header and legend rows. Equality and hash code combine both fields, with a
 * null day counting as hash 0, and a second constructor lets callers leave out the day data
 * through a bit mask.
 */
package app.calendar;

import com.ixnora.of.couple.moony.data.model.DayInformation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MonthItem {
    private final DayInformation dayInformation;
    private final MonthItemType type;

    /**
     * Only type is checked for null; dayInformation may be null.
     */
    public MonthItem(MonthItemType type, DayInformation dayInformation) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.dayInformation = dayInformation;
    }

    public final DayInformation getDayInformation() {
        return this.dayInformation;
    }

    public final MonthItemType getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthItem)) {
            return false;
        }
        MonthItem monthItem = (MonthItem) other;
        if (this.type != monthItem.type) {
            return false;
        }
        return Intrinsics.areEqual(this.dayInformation, monthItem.dayInformation);
    }

    public int hashCode() {
        int hashCode = this.type.hashCode() * 31;
        DayInformation dayInformation = this.dayInformation;
        return hashCode + (dayInformation == null ? 0 : dayInformation.hashCode());
    }

    public String toString() {
        return "MonthItem(type=" + this.type + ", dayInformation=" + this.dayInformation + ")";
    }

    /**
     * When bit 2 of mask is set the dayInformation argument is ignored and null is stored;
     * buildMonthItems passes mask 2 for header and legend rows.
     */
    public MonthItem(MonthItemType type, DayInformation dayInformation, int mask, DefaultConstructorMarker marker) {
        this(type, (mask & 2) != 0 ? null : dayInformation);
    }
}
