/*
 * Runnable that evaluates its stored script in the host's WebView, obtained through
 * requireWebView, without passing a result callback.
 */
package webview.js;

public final class JavascriptExecutor implements Runnable {
    public final WebViewHost holder;
    public final String script;

    public JavascriptExecutor(WebViewHost holder, String script) {
        this.holder = holder;
        this.script = script;
    }

    @Override public final void run() {
        WebViewAccess.requireWebView(this.holder.webView).evaluateJavascript(this.script, null);
    }
}
