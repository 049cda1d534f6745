// Stand-in for Google Mobile Ads (not served here): the AdMob mediation adapter, named only as the
// key for its extras bundle in AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {}
}
