package webview.js;

import com.google.android.gms.internal.ads.tf3;

import java.util.List;

import org.json.JSONObject;

public final class JsonNasParser implements tf3 {
    /**
     * Input must be a JSONObject; a missing "nas" key yields an empty string, not null.
     */
    @Override public final Object apply(Object input) {
        var json = (JSONObject) input;
        // static read of the helper's list; the value is not used
        List list = WebViewHelper.SHARED_LIST;
        return json.optString("nas");
    }
}
