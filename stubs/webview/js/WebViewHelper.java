// Stand-in for the Google Mobile Ads SDK's web view code (not served here): its shared list and
// resolveUri(), which resolves a URL against a base URI.
package webview.js;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebViewHelper {
    public static final List SHARED_LIST = Collections.synchronizedList(new ArrayList());

    public static String resolveUri(Uri base, String url) {
        return java.net.URI.create(base.toString()).resolve(url).toString();
    }
}
