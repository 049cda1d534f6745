/*
 * Shows the upcoming Blue and Blood moon events held by the activity-shared DataViewModel, along
 * with two icons and a support panel whose look depends on subscription state. onCreateView
 * inflates the binding and builds the settings, subscription and icon helpers. Every later method
 * reads those fields and throws UninitializedPropertyAccessException if run before it. Each
 * onResume reloads the events, swaps the icons and rewrites both event texts through formatEvents,
 * then shows or hides views by subscription. Clicking the header panel, wired once in
 * onViewCreated, starts SupportActivity.
 */
package com.ixnora.of.couple.moony.ui.moon;

import app.billing.SubscriptionHandler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentMoonInformationBinding;

import com.ixnora.of.couple.moony.data.model.MoonEvent;
import com.ixnora.of.couple.moony.data.model.enums.MoonType;
import com.ixnora.of.couple.moony.ui.support.SupportActivity;

import app.favorites.DataViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.moon2.DateUtils;
import app.moon2.LocaleUtils;
import app.moon2.IconBinder;
import app.moon2.AppSettings;

import com.ixnora.of.couple.moony.R;

public final class MoonInformationFragment extends Fragment {

    /**
     * Holds the DataViewModel until first needed; the first getValue runs ViewModelInitializer,
     * and later reads reuse the same instance.
     */
    private final Lazy dataViewModelDelegate;

    /**
     * Assigned in onCreateView and never cleared in this class. Each read re-checks it and throws
     * if onCreateView has not run yet.
     */
    private FragmentMoonInformationBinding binding;
    private SubscriptionHandler subscriptionHandler;
    private IconBinder resourceUtils;
    private AppSettings preferenceUtils;
    /**
     * Snapshot of the view model's events taken in refreshContent. formatEvents filters this list,
     * and reading it before the first refresh throws.
     */
    private ArrayList moonEvents;

    public MoonInformationFragment() {
        // The view model is shared with the hosting activity
        final Function0 storeOwnerProducer = new ActivityProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single
        // thread, here the main thread where lifecycle callbacks run. The initializer gets no
        // qualifier, no extras producer (so default extras are used) and no parameters.
        this.dataViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelInitializer(this, null, storeOwnerProducer, null, null));
    }

    /**
     * The first call resolves the model through ViewModelInitializer, which needs the fragment
     * attached to an activity. Calling this before attachment throws in requireActivity.
     */
    private DataViewModel getDataViewModel() {
        return (DataViewModel) this.dataViewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the view is returned rather than added to viewGroup; the
        // fragment manager attaches it.
        this.binding = (FragmentMoonInformationBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_moon_information, viewGroup, false);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // All three helpers are built here from the fragment's context, before onResume, which
        // depends on them.
        this.subscriptionHandler = new SubscriptionHandler(context);
        this.resourceUtils = new IconBinder(requireContext());
        this.preferenceUtils = new AppSettings(requireContext());
        ViewDataBinding headerBinding = this.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached. The same guard precedes every field read below.
        if (headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            headerBinding = null;
        }
        View root = headerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The listener is set once for each created view; onResume only changes content and
        // visibility.
        this.setupClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once at view creation, so subscription or event changes
        // made while the fragment was paused appear when it returns. Content is refreshed first,
        // then visibility.
        this.refreshContent();
        this.updateSubscriptionViews();
    }

    private void refreshContent() {
        // Must be assigned before setEventTexts at the end of this method, because formatEvents
        // reads this field.
        this.moonEvents = this.getDataViewModel().getMoonEvents();
        AppSettings appPreferences = this.preferenceUtils;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appPreferences = null;
        }
        SubscriptionHandler subscriptionHandler = this.subscriptionHandler;
        if (subscriptionHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionHandler");
            subscriptionHandler = null;
        }
        // The prefix depends on subscription state, so both icons can change when that state
        // changes. IconBinder combines the prefix with a suffix to give the drawable resource id
        // used below.
        String moonPrefix = appPreferences.getMoonPrefix(subscriptionHandler.isSubscribed());
        IconBinder resourceUtils = this.resourceUtils;
        if (resourceUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceUtils");
            resourceUtils = null;
        }
        int leftIconResId = resourceUtils.getIconId(moonPrefix, "8");
        IconBinder resourceUtils2 = this.resourceUtils;
        if (resourceUtils2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceUtils");
            resourceUtils2 = null;
        }
        int rightIconResId = resourceUtils2.getIconId(moonPrefix, "9");
        FragmentMoonInformationBinding moonInformationBinding = this.binding;
        if (moonInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding = null;
        }
        moonInformationBinding.leftIcon.setBackground(ContextCompat.getDrawable(requireContext(), leftIconResId));
        FragmentMoonInformationBinding moonInformationBinding2 = this.binding;
        if (moonInformationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding2 = null;
        }
        moonInformationBinding2.rightIcon.setBackground(ContextCompat.getDrawable(requireContext(), rightIconResId));
        this.setEventTexts();
    }

    private void setEventTexts() {
        // Blue events go to valueText and Blood events to titleText. Each formatEvents call
        // rescans the whole list for its own type.
        String blueMoonEvents = this.formatEvents(MoonType.Blue);
        String bloodMoonEvents = this.formatEvents(MoonType.Blood);
        FragmentMoonInformationBinding moonInformationBinding = null;
        FragmentMoonInformationBinding moonInformationBinding2 = this.binding;
        if (moonInformationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding2 = null;
        }
        moonInformationBinding2.valueText.setText(blueMoonEvents);
        FragmentMoonInformationBinding moonInformationBinding3 = this.binding;
        if (moonInformationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            moonInformationBinding = moonInformationBinding3;
        }
        moonInformationBinding.titleText.setText(bloodMoonEvents);
    }

    private String formatEvents(MoonType type) {
        ArrayList formattedEvents = new ArrayList();
        // The current time is read once per call, so every event in this pass is compared against
        // the same instant.
        Date currentDate = new Date();
        AppSettings appPreferences = this.preferenceUtils;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appPreferences = null;
        }
        // The time formatter is picked by the is24HourMode setting. The long date formatter uses
        // the locale from LocaleUtils.
        DateFormat timeFormat = DateUtils.timeFormat(appPreferences.is24HourMode());
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, new LocaleUtils(null, null, 3, null).getLocale());
        ArrayList eventList = this.moonEvents;
        if (eventList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moonEvents");
            eventList = null;
        }
        // Only upcoming events of the requested type are listed
        for (MoonEvent moonEvent : (ArrayList<MoonEvent>)eventList) {
            // Keeps only events strictly later than now: an event dated exactly at currentDate is
            // skipped, like any past one. For example, three events of the requested type, one
            // past and two future, give two lines.
            if (moonEvent.getType() != type || moonEvent.getDate().compareTo(currentDate) <= 0) {
                continue;
            }
            String dateText = dateFormat.format(moonEvent.getDate());
            String timeText = timeFormat.format(moonEvent.getDate());
            // The df2 string is fetched for each event and appended after a space, giving date,
            // comma, space, time, space, then that string.
            String at = this.getString(R.string.df2);
            Intrinsics.checkNotNullExpressionValue(at, "getString(R.string.df2)");
            formattedEvents.add(dateText + ", " + timeText + " " + at);
        }
        // Prefix, postfix, limit, truncated and transform are given their default values, so only
        // the newline separator differs. No matching events yields an empty
        // string, which clears the text view.
        return CollectionsKt.joinToString(formattedEvents, "\n", "", "",
                        -1, "...", null);
    }

    /**
     * Every dependent view gets an explicit value in both states, so switching back and forth
     * leaves no stale visibility or line limit behind.
     */
    private void updateSubscriptionViews() {
        SubscriptionHandler subscriptionHandler = this.subscriptionHandler;
        if (subscriptionHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionHandler");
            subscriptionHandler = null;
        }
        boolean isSubscribed = subscriptionHandler.isSubscribed();
        // Subscribers see bottomContainer, while the support
        // button and divider are shown only to non-subscribers.
        int bottomVisibility = isSubscribed ? View.VISIBLE : View.GONE;
        int supportVisibility = isSubscribed ? View.GONE : View.VISIBLE;
        FragmentMoonInformationBinding moonInformationBinding = this.binding;
        if (moonInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding = null;
        }
        moonInformationBinding.bottomContainer.setVisibility(bottomVisibility);
        FragmentMoonInformationBinding moonInformationBinding2 = this.binding;
        if (moonInformationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding2 = null;
        }
        // With GONE the panel takes no touches, so its click listener, and with it the support
        // screen, is reachable only by non-subscribers.
        moonInformationBinding2.header.panelLayout.setVisibility(supportVisibility);
        // Integer.MAX_VALUE removes the line cap for subscribers. Non-subscribers get two lines,
        // and the END ellipsize set below marks any cut-off text.
        int maxLines = isSubscribed ? Integer.MAX_VALUE : 2;
        FragmentMoonInformationBinding moonInformationBinding3 = this.binding;
        if (moonInformationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding3 = null;
        }
        moonInformationBinding3.subtitleText.setMaxLines(maxLines);
        // null turns off truncation marking, matching the unlimited line count.
        TextUtils.TruncateAt ellipsize = isSubscribed ? null : TextUtils.TruncateAt.END;
        FragmentMoonInformationBinding moonInformationBinding4 = this.binding;
        if (moonInformationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding4 = null;
        }
        moonInformationBinding4.subtitleText.setEllipsize(ellipsize);
        FragmentMoonInformationBinding moonInformationBinding5 = this.binding;
        if (moonInformationBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding5 = null;
        }
        moonInformationBinding5.divider.setVisibility(supportVisibility);
        FragmentMoonInformationBinding moonInformationBinding6 = this.binding;
        if (moonInformationBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding6 = null;
        }
        // The existing params are edited in place and passed back through setLayoutParams, which
        // requests a new layout. Changing the field alone would not trigger one by itself.
        android.view.ViewGroup.LayoutParams dividerParams = moonInformationBinding6.divider.getLayoutParams();
        FragmentMoonInformationBinding moonInformationBinding7 = this.binding;
        if (moonInformationBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding7 = null;
        }
        // Matches the subtitle's height on each layout pass, so it follows a changed line limit.
        dividerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        moonInformationBinding7.divider.setLayoutParams(dividerParams);
    }

    private void setupClickListeners() {
        FragmentMoonInformationBinding moonInformationBinding = this.binding;
        if (moonInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moonInformationBinding = null;
        }
        // The lambda captures this fragment and fires only while panelLayout is visible.
        moonInformationBinding.header.panelLayout
                .setOnClickListener(view -> this.onSupportClick(this, view));
    }

    /**
     * Receives the fragment explicitly; checkNotNullParameter throws NullPointerException naming
     * this$0 if it is null.
     */
    private static final void onSupportClick(MoonInformationFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openSupportActivity();
    }

    private void openSupportActivity() {
        // requireContext throws if the fragment is detached. A click only arrives while the
        // fragment's view is shown, so the fragment is attached then.
        Intent supportIntent = new Intent(this.requireContext(), SupportActivity.class);
        this.startActivity(supportIntent);
    }
}
