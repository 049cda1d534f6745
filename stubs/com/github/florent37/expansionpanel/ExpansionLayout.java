// Stand-in for ExpansionLayout (expansionpanel; not served here): a panel that shows its content
// when expanded and takes no height when collapsed (as it starts), animating between the two.
package com.github.florent37.expansionpanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one child, like any NestedScrollView. Its height is the child's height times the open
 * fraction (0 collapsed, 1 expanded). Listeners hear each change of state when it starts.
 * An ExpansionHeader placed before it in the same parent toggles it on click.
 */
public class ExpansionLayout extends NestedScrollView {

    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean expanded;
    private float openFraction;
    private ValueAnimator animator;

    public ExpansionLayout(Context context) {
        super(context);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        // Expansion attributes such as expansion_expanded are not read here, so the layout always
        // starts collapsed. The expansionpanel library applies them.
        super(context, attrs);
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle(boolean animated) {
        if (expanded) {
            collapse(animated);
        } else {
            expand(animated);
        }
    }

    public void expand(boolean animated) {
        if (!expanded) {
            setExpanded(true, animated);
        }
    }

    public void collapse(boolean animated) {
        if (expanded) {
            setExpanded(false, animated);
        }
    }

    private void setExpanded(boolean expand, boolean animated) {
        expanded = expand;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onExpansionChanged(this, expand);
        }
        if (animator != null) {
            animator.cancel();
        }
        float target = expand ? 1f : 0f;
        if (!animated) {
            openFraction = target;
            requestLayout();
            return;
        }
        animator = ValueAnimator.ofFloat(openFraction, target);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            openFraction = (float) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        int fullHeight = child == null ? 0 : child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), Math.round(fullHeight * openFraction));
    }
}
