// Stand-in for Google Mobile Ads (not served here, and no ad server to reach): AdView, the banner.
// It never gets an ad: each load reports a network error to its listener, and the view takes no
// room and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdView extends ViewGroup {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports the failure later on the main thread, to the listener set by then, as the SDK does. */
    public void loadAd(AdRequest request) {
        // The request and ad unit id are ignored, whereas the SDK sends them to its ad server.
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(
                        2, "Network error: no ad server can be reached.", "com.google.android.gms.ads"));
            }
        });
    }

    /**
     * Empty here, while the SDK's pause and resume stop and restart the banner's refresh.
     */
    public void pause() {}

    public void resume() {}

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The adSize is ignored here, though the SDK measures a wrap_content banner to it.
        // resolveSize(0, spec) gives the spec's size only when exact, otherwise 0.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}
}
