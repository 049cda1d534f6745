/*
 * Casts each input to a String target URL and combines it with the captured Uri through
 * WebViewHelper.resolveUri, returning that result.
 */
package webview.js;

import android.net.Uri;

import com.google.android.gms.internal.ads.tf3;

public final class UriStringMapper implements tf3 {
    public final WebViewHelper owner;
    public final Uri uri;

    public UriStringMapper(WebViewHelper owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override public final Object apply(Object input) {
        var targetUrl = (String) input;
        return WebViewHelper.resolveUri(this.uri, targetUrl);
    }
}
