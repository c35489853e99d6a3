/*
 * Static entry points that forward WebView operations. Each public method first calls c() on a k_2
 * field and, when that returns false, throws the value from k_2.a(). Otherwise it either wraps the
 * WebView in a new m_2, built around the boundary object that the l_2.c() provider creates for it,
 * and delegates to that m_2, or queries the provider's statics.
 */
package d7;

import android.net.Uri;
import android.webkit.WebView;

import e7.k_2;
import e7.l_2;
import e7.m_2;
import e7.n_2;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewCompat {
    public interface OnPostMessageListener {
        void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame,
                a_2 replyProxy);
    }

    private static final Uri EMPTY_URI = Uri.parse("");
    private static final Uri WILDCARD_URI = Uri.parse("*");


    public static b_2 addScriptHandler(WebView webView, String script,
            Set<String> allowedOriginRules) {
        if (!k_2.V.c()) {
            throw k_2.a();
        }
        m_2 adapter = createAdapter(webView);
        // toArray copies the origin rules into a new String array, so later changes to the set do
        // not reach the adapter.
        return adapter.a(script, allowedOriginRules.toArray(new String[0]));
    }

    public static void addMessageListener(WebView webView, String jsObjectName,
            Set<String> allowedOriginRules, OnPostMessageListener listener) {
        // addMessageListener and removeMessageListener are guarded by the same k_2.U check.
        if (!k_2.U.c()) {
            throw k_2.a();
        }
        m_2 adapter = createAdapter(webView);
        adapter.b(jsObjectName, allowedOriginRules.toArray(new String[0]), listener);
    }


    private static WebViewProviderBoundaryInterface createBoundary(WebView webView) {
        return getProvider().createWebView(webView);
    }

    private static n_2 getProvider() {
        return l_2.c();
    }

    /**
     * A new m_2 and a new boundary object are created on every call; no adapter is kept per
     * WebView.
     */
    private static m_2 createAdapter(WebView webView) {
        return new m_2(createBoundary(webView));
    }

    public static String getVariationsHeader() {
        if (!k_2.X.c()) {
            throw k_2.a();
        }
        return getProvider().getStatics().getVariationsHeader();
    }

    public static boolean isMultiProcessEnabled() {
        if (!k_2.R.c()) {
            throw k_2.a();
        }
        return getProvider().getStatics().isMultiProcessEnabled();
    }

    public static void removeMessageListener(WebView webView, String jsObjectName) {
        if (!k_2.U.c()) {
            throw k_2.a();
        }
        m_2 adapter = createAdapter(webView);
        adapter.c(jsObjectName);
    }

    public static void setEnabled(WebView webView, boolean allow) {
        if (!k_2.f0.c()) {
            throw k_2.a();
        }
        m_2 adapter = createAdapter(webView);
        adapter.d(allow);
    }
}
