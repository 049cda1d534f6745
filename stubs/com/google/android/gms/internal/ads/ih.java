// Stand-in for the Google Mobile Ads SDK (not served here): its volley disk cache (folder and
// size limit). Nothing is written, as no response ever arrives.
package com.google.android.gms.internal.ads;

import java.io.File;

public class ih {
    private final File rootDirectory;
    private final int maxCacheSizeInBytes;

    public ih(File rootDirectory, int maxCacheSizeInBytes) {
        this.rootDirectory = rootDirectory;
        this.maxCacheSizeInBytes = maxCacheSizeInBytes;
    }
}
