// Stand-in for the Google Mobile Ads SDK (not served here): its volley request queue (cache,
// network, thread count); d() starts it. No request is ever queued, so starting runs no threads.
package com.google.android.gms.internal.ads;

public class rg {
    private final ih cache;
    private final ah network;
    private final int threadPoolSize;

    public rg(ih cache, ah network, int threadPoolSize) {
        this.cache = cache;
        this.network = network;
        this.threadPoolSize = threadPoolSize;
    }

    public void d() {
    }
}
