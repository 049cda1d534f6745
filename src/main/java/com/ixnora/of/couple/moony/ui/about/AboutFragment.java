/*
 * Drives an About screen made of tappable cards that open settings, help, a forum page, the
 * privacy policy, a contact email, a version dialog and a support screen, plus a paged carousel of
 * icon-and-text items. The lifecycle sets the order. onCreateView inflates the binding and creates
 * the SubscriptionHandler. onViewCreated wires the card listeners, builds aboutItems and then
 * sizes the carousel from that list. onResume shows either the carousel or a single thank-you
 * card, depending on whether the user is subscribed. Every binding read throws
 * UninitializedPropertyAccessException if it happens before onCreateView has run.
 */
package com.ixnora.of.couple.moony.ui.about;

import app.billing.SubscriptionHandler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.synnapps.carouselview.ViewListener;

import app.ui.binding.FragmentAboutBinding;
import app.ui.binding.AboutProCarouselBinding;

import com.ixnora.of.couple.moony.ui.help.HelpActivity;
import com.ixnora.of.couple.moony.ui.settings.SettingsActivity;
import com.ixnora.of.couple.moony.ui.support.SupportActivity;

import model.AboutItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.DialogHelper;

import com.ixnora.of.couple.moony.R;

public final class AboutFragment extends Fragment {

    /**
     * Set in onCreateView; each use checks for null and throws instead of continuing, so no method
     * here may run before onCreateView.
     */
    private FragmentAboutBinding binding;

    /**
     * Created in onCreateView and read only in onResume, which the fragment lifecycle always runs
     * later.
     */
    private SubscriptionHandler subscriptionHandler;
    /**
     * The carousel calls this with a page index for each page it needs; the work is done in
     * createCarouselView.
     */
    private ViewListener viewListener = position -> createCarouselView(this, position);

    /**
     * Carousel positions index straight into this list, so the page count set in setupCarousel
     * must equal its size.
     */
    private ArrayList<AboutItem> aboutItems = new ArrayList<>();

    /**
     * Links card6 to settings, card3 to help, card4 to the forum, card5 to the privacy policy,
     * card2 to the contact email, card1 to the version dialog, and the static card inside
     * aboutProCarousel to support.
     */
    private void setClickListeners() {
        FragmentAboutBinding aboutBinding = this.binding;
        if (aboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding = null;
        }
        AboutFragment fragment = this;

        View.OnClickListener settingsListener = view -> onSettingsClicked(fragment, view);
        aboutBinding.card6.setOnClickListener(settingsListener);
        FragmentAboutBinding aboutBinding3 = this.binding;
        if (aboutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding3 = null;
        }

        View.OnClickListener helpListener = view -> onHelpClicked(fragment, view);
        aboutBinding3.card3.setOnClickListener(helpListener);
        FragmentAboutBinding aboutBinding4 = this.binding;
        if (aboutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding4 = null;
        }

        View.OnClickListener forumListener = view -> onForumClicked(fragment, view);
        aboutBinding4.card4.setOnClickListener(forumListener);
        FragmentAboutBinding aboutBinding5 = this.binding;
        if (aboutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding5 = null;
        }

        View.OnClickListener privacyListener = view -> onPrivacyClicked(fragment, view);
        aboutBinding5.card5.setOnClickListener(privacyListener);
        FragmentAboutBinding aboutBinding6 = this.binding;
        if (aboutBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding6 = null;
        }

        View.OnClickListener contactListener = view -> onContactClicked(fragment, view);
        aboutBinding6.card2.setOnClickListener(contactListener);
        FragmentAboutBinding aboutBinding7 = this.binding;
        if (aboutBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding7 = null;
        }

        View.OnClickListener versionListener = view -> onVersionClicked(fragment, view);
        aboutBinding7.card1.setOnClickListener(versionListener);
        FragmentAboutBinding aboutBinding9 = this.binding;
        if (aboutBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding9 = null;
        }

        View.OnClickListener supportListener = view -> onSupportClicked(fragment, view);
        // onResume shows this static card only to subscribers; tapping it still opens the support
        // screen.
        aboutBinding9.aboutProCarousel.card.setOnClickListener(supportListener);
    }

    /**
     * Every click helper has this shape: it takes the fragment as an explicit argument, rejects
     * null, ignores the clicked view and calls one instance method.
     */
    private static final void onSettingsClicked(AboutFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openSettingsActivity();
    }

    private static final void onHelpClicked(AboutFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openHelpActivity();
    }

    private static final void onForumClicked(AboutFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openForum();
    }

    private static final void onPrivacyClicked(AboutFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openPrivacyPolicy();
    }

    private static final void onContactClicked(AboutFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.sendContactEmail();
    }

    private static final void onVersionClicked(AboutFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showVersionDialog();
    }

    private static final void onSupportClicked(AboutFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openSupportActivity();
    }

    /**
     * Builds a new list on each call rather than appending, so running onViewCreated again does
     * not duplicate pages.
     */
    private void initAboutItems() {
        this.aboutItems = new ArrayList<>();
        this.aboutItems.add(new AboutItem(R.drawable.menu_item_about, R.string.menu_item_about_text));
        this.aboutItems.add(new AboutItem(R.drawable.menu_item_settings, R.string.menu_item_settings_text));
        // The notification-management item is added only on Android N (API 24) or later, which
        // shifts every later index. For example, on API 23 the list has 6 items and help sits at
        // index 2; on API 24 it has 7 items and help sits at index 3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.aboutItems.add(new AboutItem(R.drawable.menu_item_manage_noti, R.string.menu_item_manage_noti_text));
        }
        this.aboutItems.add(new AboutItem(R.drawable.menu_item_help, R.string.menu_item_help_text));
        this.aboutItems.add(new AboutItem(R.drawable.menu_item_source_code, R.string.menu_item_source_code_text));
        this.aboutItems.add(new AboutItem(R.drawable.menu_item_privacy_policy, R.string.menu_item_privacy_policy_text));
        this.aboutItems.add(new AboutItem(R.drawable.menu_item_developer, R.string.menu_item_developer_text));
    }

    /**
     * Takes the page count from aboutItems, so it must run after initAboutItems; with an empty
     * list the carousel would get 0 pages.
     */
    private void setupCarousel() {
        FragmentAboutBinding aboutBinding = this.binding;
        if (aboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding = null;
        }
        aboutBinding.carousel.setViewListener(this.viewListener);
        FragmentAboutBinding aboutBinding3 = this.binding;
        if (aboutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding3 = null;
        }
        aboutBinding3.carousel.setPageCount(this.aboutItems.size());
    }

    private void showVersionDialog() {
        // requireContext throws if the fragment is not attached; the version dialog needs a live
        // context.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        new DialogHelper(context, null, 2, null).showVersionDialog();
    }

    private void openHelpActivity() {
        startActivity(new Intent(requireContext(), HelpActivity.class));
    }

    /**
     * Builds the subject as app name + " Version " + fixed version text + a space +
     * contact_subject; for example, app name A and contact subject B give "A Version <version> B".
     */
    private void sendContactEmail() {
        String appName = getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
        String contactSubject = getString(R.string.contact_subject);
        Intrinsics.checkNotNullExpressionValue(contactSubject, "getString(R.string.contact_subject)");
        String versionInfo = "6.6 (163)";
        String subject = appName + " Version " + versionInfo + ' ' + contactSubject;
        // The subject goes both into the mailto query and into EXTRA_SUBJECT. Using ACTION_SENDTO
        // with mailto data limits the handlers to mail apps, and the chooser uses the send_email
        // string as its title.
        Uri uri = Uri.parse("mailto:hello@app.example?subject=" + subject);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"hello@app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setData(uri);
        startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
    }

    private void openForum() {
        // ACTION_VIEW with a web URI opens whatever app handles links; startActivity throws
        // ActivityNotFoundException if no app does.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://forum.app.example/")));
    }

    private void openPrivacyPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy_policy_ads")));
    }

    private void openSettingsActivity() {
        startActivity(new Intent(requireContext(), SettingsActivity.class));
    }

    // Inflates the carousel page for the item at the given position.
    private static final View createCarouselView(AboutFragment fragment, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Inflated with no parent and attachToRoot false; the returned root is handed to the
        // carousel to place.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.about_pro_carousel, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            Lay\u2026          false\n        )");
        AboutProCarouselBinding binding = (AboutProCarouselBinding) inflated;
        // The index is always below aboutItems.size() because setupCarousel set the page count to
        // that size; a larger index would throw IndexOutOfBoundsException.
        AboutItem aboutItem = fragment.aboutItems.get(position);
        Intrinsics.checkNotNullExpressionValue(aboutItem, "arguments[position]");
        // The item's icon is applied as the view's background, not as image content.
        binding.image.setBackground(ContextCompat.getDrawable(fragment.requireContext(), aboutItem.getIconRes()));
        binding.carouselText.setText(fragment.getString(aboutItem.getTextRes()));

        // A tap on the card of any carousel page opens the support screen.
        View.OnClickListener supportListener = view -> onCarouselSupportClicked(fragment, view);
        binding.card.setOnClickListener(supportListener);
        return binding.getRoot();
    }

    private static final void onCarouselSupportClicked(AboutFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openSupportActivity();
    }

    private void openSupportActivity() {
        startActivity(new Intent(requireContext(), SupportActivity.class));
    }

    /**
     * Inflates without attaching, since the fragment manager adds the returned root itself.
     * SubscriptionHandler is created here so it exists before onResume reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026_about, container, false)");
        this.binding = (FragmentAboutBinding) inflate;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.subscriptionHandler = new SubscriptionHandler(context);
        FragmentAboutBinding aboutBinding = this.binding;
        if (aboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding = null;
        }
        View root = aboutBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Runs on every return to the foreground, so a subscription change made while another screen
     * was open is picked up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        SubscriptionHandler subscriptionHandler2 = this.subscriptionHandler;
        // Stays null until one of the branches below has passed its null check and assigned the
        // live binding.
        FragmentAboutBinding aboutBinding = null;
        if (subscriptionHandler2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionHandler");
            subscriptionHandler2 = null;
        }
        // Subscribers: carousel gone and thank-you card visible. Everyone else gets the reverse.
        if (subscriptionHandler2.isSubscribed()) {
            FragmentAboutBinding aboutBinding2 = this.binding;
            if (aboutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aboutBinding2 = null;
            }
            aboutBinding2.carousel.setVisibility(View.GONE);
            FragmentAboutBinding aboutBinding3 = this.binding;
            if (aboutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aboutBinding3 = null;
            }
            aboutBinding3.aboutProCarousel.card.setVisibility(View.VISIBLE);
            FragmentAboutBinding aboutBinding4 = this.binding;
            if (aboutBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                aboutBinding = aboutBinding4;
            }
            // Replaces the card's text with the thank-you string. The other branch does not reset
            // this text, because it hides the card anyway.
            aboutBinding.aboutProCarousel.carouselText.setText(getString(R.string.lots_of_thanks_you));
            return;
        }
        FragmentAboutBinding aboutBinding5 = this.binding;
        if (aboutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding5 = null;
        }
        aboutBinding5.carousel.setVisibility(View.VISIBLE);
        FragmentAboutBinding aboutBinding6 = this.binding;
        if (aboutBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            aboutBinding = aboutBinding6;
        }
        aboutBinding.aboutProCarousel.card.setVisibility(View.GONE);
    }

    /**
     * The order matters: the listeners need the binding from onCreateView, and setupCarousel must
     * come after initAboutItems so the page count matches the filled list.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        initAboutItems();
        setupCarousel();
    }
}
