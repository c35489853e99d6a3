package drataren;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import drataren.internal.ProviderFactory;
import drataren.internal.WebFeatureFlags;
import drataren.internal.WebViewAdapter;
import drataren.internal.WebViewGlue;

/**
 * Static WebView helpers; each one first checks that its feature is supported.
 */
public class WebViewFeatures {
    private static final Uri WILDCARD_URI = Uri.parse("*");
    private static final Uri EMPTY_URI = Uri.parse("");

    /**
     * Callback that receives messages for a registered JavaScript object name.
     */
    public interface MessageListener {
        void onMessage(WebView view, MessageData message,
                Uri sourceOrigin, boolean isMainFrame,
                ReplyProxy replyProxy);

    }

    /**
     * Adds a script for the given object name and origin rules.
     *
     * @throws UnsupportedOperationException-like error from the feature table if the feature
     *                                       is not supported
     */
    public static ScriptHandle addScript(WebView webView, String jsObjectName,
                                Set<String> allowedOriginRules) {
        // Every public method checks its own feature flag first and throws the exception from
        // WebFeatureFlags before touching the WebView provider.
        if (!WebFeatureFlags.DOCUMENT_START_SCRIPT.isAvailable()) {
            throw WebFeatureFlags.createUnsupportedException();
        }
        // The origin set becomes an array in the set's iteration order. An empty set gives an
        // empty array, and a null set throws NullPointerException.
        return getAdapter(webView).addDocumentStartScript(
                jsObjectName, allowedOriginRules.toArray(new String[0]));
    }

    /**
     * Removes the listener registered for the given {@code jsObjectName}.
     */
    public static void removeScript(WebView webView, String jsObjectName) {
        // This is gated on WEB_MESSAGE_LISTENER, the same flag as addListener, and it calls
        // removeMessageListener.
        if (!WebFeatureFlags.WEB_MESSAGE_LISTENER.isAvailable()) {
            throw WebFeatureFlags.createUnsupportedException();
        }
        getAdapter(webView).removeMessageListener(jsObjectName);
    }

    /**
     * Registers a {@link MessageListener} for a given {@code jsObjectName} and
     * {@code allowedOriginRules}.
     */
    public static void addListener(WebView webView, String jsObjectName,
                                   Set<String> allowedOriginRules,
                                   MessageListener messageListener) {
        if (!WebFeatureFlags.WEB_MESSAGE_LISTENER.isAvailable()) {
            throw WebFeatureFlags.createUnsupportedException();
        }
        // Same conversion of the origin set as addScript. The listener is handed to the adapter
        // without a null check here.
        getAdapter(webView).addMessageListener(
                jsObjectName, allowedOriginRules.toArray(new String[0]), messageListener);
    }

    /**
     * Returns the variations header reported by the WebView statics.
     */
    public static String getVariationsHeader() {
        if (!WebFeatureFlags.VARIATIONS_HEADER.isAvailable()) {
            throw WebFeatureFlags.createUnsupportedException();
        }
        // Statics come from the shared factory, not from any particular WebView.
        return getFactory().getStatics().getVariationsHeader();
    }

    /**
     * Returns whether WebView reports multi-process mode.
     */
    public static boolean isMultiProcessEnabled() {
        if (!WebFeatureFlags.MULTI_PROCESS.isAvailable()) {
            throw WebFeatureFlags.createUnsupportedException();
        }
        return getFactory().getStatics().isMultiProcessEnabled();
    }

    /**
     * Passes the enabled state to the adapter of the given WebView.
     */
    public static void setEnabled(WebView webView, boolean dark) {
        if (!WebFeatureFlags.SET_ENABLED.isAvailable()) {
            throw WebFeatureFlags.createUnsupportedException();
        }
        // The boolean named dark is passed through unchanged.
        getAdapter(webView).setEnabled(dark);
    }

    private static WebViewProviderBoundaryInterface createWebViewProvider(WebView webView) {
        return getFactory().createWebView(webView);
    }

    private static ProviderFactory getFactory() {
        return WebViewGlue.getFactory();
    }

    /**
     * A new adapter and provider lookup happens on every call. Nothing is cached, so this class
     * keeps no per-WebView state.
     */
    private static WebViewAdapter getAdapter(WebView webView) {
        return new WebViewAdapter(createWebViewProvider(webView));
    }
}
