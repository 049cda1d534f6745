package webview.js;

import com.google.android.gms.internal.ads.tf3;

import java.util.List;

import logging.Logger;

public final class ExceptionLogger implements tf3 {
    /**
     * Input must be an Exception; it is logged with an empty message and null is always returned.
     */
    @Override public final Object apply(Object throwable) {
        Exception exception = (Exception) throwable;
        // static read of the helper's list; the value is not used
        List list = WebViewHelper.SHARED_LIST;
        Logger.error("", exception);
        return null;
    }
}
