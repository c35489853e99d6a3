/*
 * Renders a view-model link in a single WebView under a collapsing toolbar, showing a full-screen
 * loader until the link is non-null. The WebView's clients feed load progress and page title into
 * saveable state, which drives the toolbar text and a progress overlay. The page's vertical scroll
 * drives the toolbar's collapse offset. Navigation to any URL other than the initial one is handed
 * to the view model instead of loading in place. Back first walks the WebView history, and leaving
 * the composition tears the WebView down.
 */
package webcontent

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.gartavio.womancalendar.R
import org.orbitmvi.orbit.compose.collectAsState
import theme.AppTheme
import theme.AppThemeAccessor
import ui.toolbar.CollapsingToolbar
import ui.toolbar.CollapsingToolbarText
import webcontent2.WebContentViewModel

@Composable
fun showScreen(
    useDarkTheme: Boolean,
    viewModel: WebContentViewModel
) {
    AppTheme(useDarkTheme) {
        contentBody(viewModel)
    }
}

@Composable
private fun contentBody(viewModel: WebContentViewModel) {
    val state by viewModel.collectAsState()
    content(
        url = state.link,
        onBack = viewModel::onCloseRequested,
        onLinkClick = viewModel::onInnerLinkClicked
    )
}

/**
 * Builds the screen from one remembered WebView whose callbacks write into the progress and title
 * holders, so page events trigger recomposition of the toolbar and overlay.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@SuppressLint("SetJavaScriptEnabled")
private fun content(
    url: String? = null,
    onBack: () -> Unit = {},
    onLinkClick: (String) -> Unit = {}
) {
    val context = LocalContext.current
    val colors = AppThemeAccessor.colors
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val progressHolder = rememberSaveable { createProgressState() }
    val titleHolder = rememberSaveable { createTitleState() }

    // The early return comes before the WebView is remembered, so no WebView exists until a link
    // arrives.
    if (url == null) {
        showLoader(colors.Color6)
        return
    }

    // Because remember has no key, the WebView is built once with the first non-null url, and
    // later url values neither reload it nor change the comparison in shouldOverrideUrlLoading.
    val webView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.mediaPlaybackRequiresUserGesture = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.builtInZoomControls = false
            settings.displayZoomControls = false

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    setProgress(progressHolder, newProgress)
                }

                override fun onReceivedTitle(view: WebView, title: String?) {
                    setTitle(titleHolder, title.orEmpty())
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Nothing to do when a page finishes loading.
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Returning false lets the WebView load the request itself, which is also the
                    // fallback when the request has no URL.
                    val requestUrl = request.url?.toString()
                        ?: return false

                    return when {
                        // Only an exact string match with the initial url loads in place. Every
                        // other link is cancelled by returning true and reported through
                        // onLinkClick.
                        requestUrl == url -> false
                        else -> {
                            onLinkClick(requestUrl)
                            true
                        }
                    }
                }
            }

            loadUrl(url)
            // The toolbar offset follows the page's own scroll, because scrolling inside a WebView
            // does not reach the Compose nested-scroll system that pinnedScrollBehavior listens
            // to.
            setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(scrollBehavior, view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }

    // Keyed on Unit, so the WebView is disposed only once, when this screen leaves the
    // composition.
    DisposableEffect(Unit) {
        createWebViewEffect(webView, this)
    }

    // Back navigates within the WebView history while it can and closes the screen only when that
    // history is empty.
    BackHandler(onBack = { handleBack(webView, onBack) })

    Column(
        modifier = Modifier
            .background(colors.Color6)
            .fillMaxSize()
    ) {
        CollapsingToolbar(
            modifier = Modifier.fillMaxWidth(),
            title = CollapsingToolbarText(
                text = getTitle(titleHolder).ifBlank { "" },
                textColor = colors.Color2,
                textStyle = AppThemeAccessor.typography.Title
            ),
            containerColor = colors.CollapsedToolbar.copy(alpha = 0f),
            scrolledContainerColor = colors.CollapsedToolbar,
            closeIcon = painterResource(R.drawable.ic_close_black),
            onCloseClick = onBack,
            scrollBehavior = scrollBehavior
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            AndroidView(
                factory = { provideWebView(webView, it) },
                modifier = Modifier.fillMaxSize()
            )

            // The spinner appears only mid-load: progress 0 before loading starts and 100 after it
            // finishes both hide it. Its transparent backdrop keeps the page visible underneath.
            val progress = getProgress(progressHolder)
            if (progress in 1..99) {
                showLoader(colors.Color6.copy(alpha = 0f))
            }
        }
    }
}

@Composable
private fun showLoader(color: Color) {
    Box(
        modifier = Modifier
            .background(color)
            .fillMaxSize()
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Center),
            color = AppThemeAccessor.colors.Accent.Primary,
            strokeWidth = 3.dp,
            trackColor = AppThemeAccessor.colors.Accent.Secondary.copy(alpha = 0.1f)
        )
    }
}

private fun createProgressState() = mutableIntStateOf(0)

private fun getProgress(state: MutableIntState) = state.intValue

private fun setProgress(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun createTitleState() = mutableStateOf("")

private fun getTitle(state: MutableState<String>) = state.value

private fun setTitle(state: MutableState<String>, value: String) {
    state.value = value
}

private fun createWebViewEffect(
    webView: WebView,
    effectScope: DisposableEffectScope
): DisposableEffectResult {
    return WebViewDisposable(webView)
}

private fun handleBack(
    webView: WebView,
    onBack: () -> Unit
) {
    if (webView.canGoBack()) {
        webView.goBack()
    } else {
        onBack()
    }
}

/**
 * Ignores the factory's context and returns the remembered instance, so AndroidView hosts the same
 * WebView the callbacks and disposal refer to.
 */
private fun provideWebView(
    webView: WebView,
    context: Context
): WebView {
    return webView
}

@OptIn(ExperimentalMaterial3Api::class)
private fun onScrollChanged(
    scrollBehavior: TopAppBarScrollBehavior,
    view: View,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
) {
    // A page scrolled 120 pixels down sets the offset to -120, collapsing the toolbar by that
    // amount; the offset is absolute rather than accumulated from the scroll delta.
    scrollBehavior.state.heightOffset = -scrollY.toFloat()
}

private class WebViewDisposable(
    private val webView: WebView
) : DisposableEffectResult {

    /**
     * Stops loading and blanks the page before destroy, and swaps in plain clients so later
     * WebView callbacks no longer write into this screen's state holders or call onLinkClick.
     * destroy comes last because the WebView must not be used after it.
     */
    override fun dispose() {
        webView.stopLoading()
        webView.clearHistory()
        webView.loadUrl("about:blank")
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.destroy()
    }
}
