// Stand-in for the Google Mobile Ads SDK's web view code (not served here): requireWebView()
// gives the host's web view, which must have been set.
package webview.js;

import android.webkit.WebView;

public final class WebViewAccess {
    public static WebView requireWebView(WebView webView) {
        if (webView == null) {
            throw new IllegalStateException("webView has not been set");
        }
        return webView;
    }
}
