// Stand-in for the Google Mobile Ads SDK's web view code (not served here; webview/js holds the
// tree's copy of part of it): the holder of the web view that scripts run in.
package webview.js;

import android.webkit.WebView;

public class WebViewHost {
    public WebView webView;
}
