/*
 * Abstract base for a row binding whose only view field, dayNews, is the child binding of an
 * included layout; the subclass constructor supplies it and the local field count for
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the included day_news_6_5 binding of the rv_day_news row.
 */
public abstract class RvDayNewsBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; the subclass registers it as a contained binding and
     * forwards rebinds and pending checks to it.
     */
    public final DayNews65Binding dayNews;

    protected RvDayNewsBinding(Object component, View root, int localFieldCount, DayNews65Binding dayNews) {
        super(component, root, localFieldCount);
        this.dayNews = dayNews;
    }
}
