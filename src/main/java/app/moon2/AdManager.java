/*
 * Loads one AdMob interstitial at a time and shows it from showAdIfNeeded only after a run of
 * counted calls, and never to subscribed users. loadInterstitial stores a loaded ad in
 * interstitialAd. showAdIfNeeded attaches full-screen callbacks and then shows that ad. The
 * callbacks drop the reference once the ad appears and start the next load when it is dismissed.
 * The ad reference and the call counter are the shared state, so loadInterstitial must have
 * completed before anything can be shown.
 */
package app.moon2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Bundle;

import app.billing.SubscriptionHandler;
import com.ixnora.of.couple.moony.R;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.collections.CollectionsKt;

import java.util.List;

import com.google.android.gms.ads.RequestConfiguration;

public final class AdManager {
    private final Activity activity;
    /**
     * Null before the first load succeeds, and again from the moment an ad is shown until the next
     * load completes.
     */
    private InterstitialAd interstitialAd;
    /**
     * Number of showAdIfNeeded calls that return without showing; with 10, the eleventh call is
     * the first that can show.
     */
    private final int maxRetries;
    private int retryCount;
    private final SubscriptionHandler subscriptionHandler;

    public AdManager(Activity activity, SubscriptionHandler subscriptionHandler) {
        Intrinsics.checkNotNullParameter(subscriptionHandler, "subscriptionHandler");
        this.activity = activity;
        this.subscriptionHandler = subscriptionHandler;
        this.maxRetries = 10;
    }

    /**
     * Static setter so the anonymous callback classes can replace or clear the ad reference;
     * passing null drops the current ad.
     */
    public static final void setInterstitialAd(AdManager adManager, InterstitialAd ad) {
        adManager.interstitialAd = ad;
    }

    public final void loadInterstitial() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        String string = activity.getString(R.string.interstitial_main_activity);
        Intrinsics.checkNotNullExpressionValue(string, "activity!!.getString(R.s\u2026terstitial_main_activity)");
        // Five test device ids come from string resources; MobileAds.setRequestConfiguration
        // applies them to every later request in the process, not only this one.
        List testDeviceIds = CollectionsKt.listOf(new String[]{this.activity.getResources().getString(R.string.device_id_primary), this.activity.getResources().getString(R.string.device_id_nexus), this.activity.getResources().getString(R.string.device_id_secondary), this.activity.getResources().getString(R.string.device_id_samsung), this.activity.getString(R.string.device_id_tablet)});
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        Intrinsics.checkNotNullExpressionValue(configuration, "Builder().setTestDeviceIds(testDeviceIds).build()");
        MobileAds.setRequestConfiguration(configuration);
        // Attaches an empty AdMob extras bundle, so the request carries no extra network
        // parameters.
        builder.addNetworkExtrasBundle(AdMobAdapter.class, new Bundle());
        // The load is asynchronous: interstitialAd stays as it was until onAdLoaded runs, and a
        // failed load changes nothing and starts no new attempt.
        InterstitialAd.load(this.activity, string, builder.build(), new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                keepAd(ad);
            }

            public void keepAd(InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                AdManager.setInterstitialAd(AdManager.this, interstitialAd);
            }
        });
    }

    private final void setAdCallbacks() {
        // Precondition: an ad must be loaded, since checkNotNull throws on null; showAdIfNeeded
        // rules this out before calling.
        InterstitialAd ad = this.interstitialAd;
        Intrinsics.checkNotNull(ad);
        ad.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal starts the next load, so a fresh ad can be ready when the counter next
                // passes the limit.
                AdManager.this.loadInterstitial();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // An interstitial can be shown only once, so the reference is dropped as soon as
                // it appears.
                AdManager.setInterstitialAd(AdManager.this, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
            }
        });
    }

    public final void clearAd() {
        this.interstitialAd = null;
    }

    public final void resetRetryCount() {
        this.retryCount = 0;
    }

    // Shows the loaded ad once more than maxRetries calls were made, unless the user is subscribed
    public final void showAdIfNeeded() {
        // Worked example: calls one to ten raise the counter to 10 and return; the eleventh makes
        // it 11, which passes the check.
        int count = this.retryCount + 1;
        this.retryCount = count;
        if (count <= this.maxRetries) {
            return;
        }
        // Without a loaded ad the counter is not reset, so each later call tries again until an ad
        // is available.
        if (this.interstitialAd == null) {
            return;
        }
        // Callbacks are attached before the subscription check, so they are set even when no ad is
        // shown.
        setAdCallbacks();
        if (!this.subscriptionHandler.isSubscribed()) {
            try {
                InterstitialAd ad = this.interstitialAd;
                Intrinsics.checkNotNull(ad);
                Activity activity = this.activity;
                Intrinsics.checkNotNull(activity);
                // Any exception from show is swallowed, and the counter is still reset below.
                ad.show(activity);
            } catch (Exception ignored) {
            }
        }
        // Reached for subscribed and unsubscribed users alike, which restarts the ten-call wait.
        this.retryCount = 0;
    }
}
