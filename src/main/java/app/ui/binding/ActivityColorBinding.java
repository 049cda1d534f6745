/*
 * Base binding for the activity_color layout. It stores typed references to every view the layout
 * exposes and offers static inflate methods that build the concrete binding. The inflate calls go
 * through ViewDataBinding.inflateInternal with R.layout.activity_color. The subclass then resolves
 * each view and passes it to the protected constructor in a fixed positional order. All fields are
 * final and set once, so nothing here changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Base for the activity_color layout: an ExpansionLayout, the included ProInfoBinding binding,
 * layouts, two switches, ten TextViews, four dividers and two buttons.
 */
public abstract class ActivityColorBinding extends ViewDataBinding {

    public final com.github.florent37.expansionpanel.ExpansionLayout expansionLayout;
    /**
     * A nested binding for the included pro_info layout rather than a view. Its own fields hold
     * that layout's views.
     */
    public final ProInfoBinding proInfo;
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.RelativeLayout actionLayout;
    public final android.widget.RelativeLayout extraLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Both switches are SwitchCompat, so enableSwitch and notifySwitch are told apart only by
     * their argument position.
     */
    public final androidx.appcompat.widget.SwitchCompat enableSwitch;
    public final androidx.appcompat.widget.SwitchCompat notifySwitch;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView captionText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView statusText;
    /**
     * Plain View references for the dividers. divider1 to divider4 are separate positional
     * arguments of the same type.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    /**
     * MaterialButton references for the two buttons. primaryButton is the first widget parameter
     * of the constructor.
     */
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.button.MaterialButton secondaryButton;

    /**
     * The buttons come first in the parameter list but are assigned last. Parameters are
     * positional and many share a type, so a subclass passing views in the wrong order still
     * compiles but fills the wrong fields.
     */
    protected ActivityColorBinding(Object component, View root, int localFieldCount, com.google.android.material.button.MaterialButton primaryButton, com.google.android.material.button.MaterialButton secondaryButton, com.github.florent37.expansionpanel.ExpansionLayout expansionLayout, ProInfoBinding proInfo, android.widget.ImageView icon, android.widget.LinearLayout contentLayout, android.widget.RelativeLayout headerLayout, android.widget.RelativeLayout footerLayout, android.widget.RelativeLayout actionLayout, android.widget.RelativeLayout extraLayout, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.SwitchCompat enableSwitch, androidx.appcompat.widget.SwitchCompat notifySwitch, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText, android.widget.TextView labelText, android.widget.TextView captionText, android.widget.TextView noteText, android.widget.TextView footerText, android.widget.TextView hintText, android.widget.TextView statusText, View divider1, View divider2, View divider3, View divider4) {
        // The base records the component, root and localFieldCount before any field is assigned,
        // so every field here is still null while the superclass constructor runs.
        super(component, root, localFieldCount);
        this.expansionLayout = expansionLayout;
        this.proInfo = proInfo;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.extraLayout = extraLayout;
        this.recyclerView = recyclerView;
        this.enableSwitch = enableSwitch;
        this.notifySwitch = notifySwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    /**
     * Inflates with the default component.
     */
    public static ActivityColorBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument overload, so both inflate paths share one inflateInternal
        // call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToParent false, so the caller must add the returned root
     * to a hierarchy itself.
     */
    public static ActivityColorBinding inflate(LayoutInflater inflater, Object component) {
        // The cast relies on the binding that inflateInternal creates for R.layout.activity_color
        // being an ActivityColorBinding.
        return (ActivityColorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_color, null, false, component);
    }
}
