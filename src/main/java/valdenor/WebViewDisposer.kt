/*
 * Releases a WebView when a DisposableEffect ends: it stops loading, clears history, blanks the
 * page, replaces both clients, then destroys the view.
 */
package valdenor

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.DisposableEffectResult

class WebViewDisposer(private val view: WebView) : DisposableEffectResult {
    override fun dispose() {
        view.stopLoading()
        view.clearHistory()
        view.loadUrl("about:blank")
        view.webViewClient = WebViewClient()
        view.webChromeClient = WebChromeClient()
        view.destroy()
    }
}
