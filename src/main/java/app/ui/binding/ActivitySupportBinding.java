/*
 * Declares the typed view fields of the support screen and the static entry points that inflate
 * it. inflate(inflater) passes the default component to inflate(inflater, component), which asks
 * ViewDataBinding to build the binding for R.layout.activity_support. ActivitySupportBindingImpl
 * then supplies every view to the constructor from its slot array. The fields are public and
 * final, so they are fixed once the constructor returns and callers read them directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import com.ixnora.of.couple.moony.R;

/**
 * Holds the views of the activity_support layout: the purchase and subscription sections, with two
 * included pro_feature_list tables.
 */
public abstract class ActivitySupportBinding extends ViewDataBinding {

    /**
     * Root of the layout; the Impl takes it from slot 0, which has no id entry.
     */
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Filled from the support_scroll view.
     */
    public final NestedScrollView scrollView;

    public final LinearLayout llSupport;

    public final LinearLayout loadingLayout;

    public final LinearLayout purchaseLayout;

    public final LinearLayout subscribedLayout;

    /**
     * Filled from the support_plans view.
     */
    public final RecyclerView recyclerView;

    public final MaterialButton btnPurchase;

    /**
     * Binding of the first included pro_feature_list; the Impl invalidates and executes it
     * together with this binding, and does the same for proFeatures2.
     */
    public final ProFeatureListBinding proFeatures1;

    public final ProFeatureListBinding proFeatures2;

    public final TextView tvStatus;

    public final TextView tvPrice;

    public final TextView tvRenewalDate;

    public final TextView tvCancelledInfo;

    public final TextView tvOrderId;

    /**
     * Filled from the copy_order_id view.
     */
    public final ImageView image;

    public final MaterialButton btnManage;

    /**
     * Stores each argument in the field of the same name with no null check; localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ActivitySupportBinding(Object component, View root, int localFieldCount, SwipeRefreshLayout swipeRefresh, NestedScrollView scrollView, LinearLayout llSupport, LinearLayout loadingLayout, LinearLayout purchaseLayout, LinearLayout subscribedLayout, RecyclerView recyclerView, MaterialButton btnPurchase, ProFeatureListBinding proFeatures1, ProFeatureListBinding proFeatures2, TextView tvStatus, TextView tvPrice, TextView tvRenewalDate, TextView tvCancelledInfo, TextView tvOrderId, ImageView image, MaterialButton btnManage) {
        super(component, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
        this.llSupport = llSupport;
        this.loadingLayout = loadingLayout;
        this.purchaseLayout = purchaseLayout;
        this.subscribedLayout = subscribedLayout;
        this.recyclerView = recyclerView;
        this.btnPurchase = btnPurchase;
        this.proFeatures1 = proFeatures1;
        this.proFeatures2 = proFeatures2;
        this.tvStatus = tvStatus;
        this.tvPrice = tvPrice;
        this.tvRenewalDate = tvRenewalDate;
        this.tvCancelledInfo = tvCancelledInfo;
        this.tvOrderId = tvOrderId;
        this.image = image;
        this.btnManage = btnManage;
    }

    public static ActivitySupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_support with no parent and without attaching; the caller places the root
     * view.
     */
    public static ActivitySupportBinding inflate(LayoutInflater inflater, Object component) {
        // The result of inflateInternal is cast, so a different binding type for this layout would
        // throw ClassCastException here.
        return (ActivitySupportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_support, null, false, component);
    }
}
