package app.moon2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Bundle;

import app.billing.SubscriptionHandler;
import app.res2.R;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;

import kotlin.collections.CollectionsKt;

import java.util.List;

import p4.t_2;

/**
 * Shows an interstitial ad only after enough calls and never to subscribers.
 */
public final class AdManager {
    private final Activity activity;
    private c5.a_2 interstitialAd;
    private final int maxRetries;
    private int retryCount;
    private final SubscriptionHandler subscriptionHandler;

    public AdManager(Activity activity, SubscriptionHandler subscriptionHandler) {
        Intrinsics.checkNotNullParameter(subscriptionHandler, "subscriptionHandler");
        this.activity = activity;
        this.subscriptionHandler = subscriptionHandler;
        // With 10, the first show can happen on the 11th call of showAdIfNeeded.
        this.maxRetries = 10;
    }

    /**
     * Static accessor used by the anonymous callbacks to store or drop the ad.
     */
    public static final void setInterstitialAd(AdManager adManager, c5.a_2 ad) {
        adManager.interstitialAd = ad;
    }

    public final void loadInterstitial() {
        p4.g_2.a_2 builder = new p4.g_2.a_2();
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        String string = activity.getString(R.string.interstitial_main_activity);
        Intrinsics.checkNotNullExpressionValue(string, "activity!!.getString(R.s\u2026terstitial_main_activity)");
        // The test device configuration is applied globally on every load, before the request.
        List testDeviceIds = CollectionsKt.listOf(new String[]{this.activity.getResources().getString(R.string.test_device_id_1), this.activity.getResources().getString(R.string.test_device_id_3), this.activity.getResources().getString(R.string.test_device_id_2), this.activity.getResources().getString(R.string.test_device_id_5), this.activity.getString(R.string.test_device_id_4)});
        t_2 configuration = new t_2.a_2().b(testDeviceIds).a();
        Intrinsics.checkNotNullExpressionValue(configuration, "Builder().setTestDeviceIds(testDeviceIds).build()");
        MobileAds.c(configuration);
        builder.b(AdMobAdapter.class, new Bundle());
        c5.a_2.b(this.activity, string, builder.g(), new c5.b_2() {
            @Override
            public void a(p4.m_2 loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            }

            @Override
            public void b(Object ad) {
                c((c5.a_2) ad);
            }

            public void c(c5.a_2 interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                AdManager.setInterstitialAd(AdManager.this, interstitialAd);
            }
        });
    }

    private final void setAdCallbacks() {
        c5.a_2 ad = this.interstitialAd;
        Intrinsics.checkNotNull(ad);
        ad.c(new p4.l_2() {
            @Override
            public void b() {
                // Queues the next ad so a later showAdIfNeeded has one ready.
                AdManager.this.loadInterstitial();
            }

            @Override
            public void e() {
                // Dropping the ad makes showAdIfNeeded return early until a new load completes.
                AdManager.setInterstitialAd(AdManager.this, null);
            }

            @Override
            public void c(p4.b_2 adError) {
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
        int count = this.retryCount + 1;
        this.retryCount = count;
        if (count <= this.maxRetries) {
            return;
        }
        // Without a loaded ad the counter is not reset, so the next call tries again.
        if (this.interstitialAd == null) {
            return;
        }
        setAdCallbacks();
        // Subscribers pass the counter check but see nothing; the counter is still reset below.
        if (!this.subscriptionHandler.isSubscribed()) {
            try {
                c5.a_2 ad = this.interstitialAd;
                Intrinsics.checkNotNull(ad);
                Activity activity = this.activity;
                Intrinsics.checkNotNull(activity);
                ad.e(activity);
            } catch (Exception ignored) {
            }
        }
        this.retryCount = 0;
    }
}
