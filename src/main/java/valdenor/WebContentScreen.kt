/*
 * Shows a web page from the view model's link inside a WebView under a collapsing toolbar.
 * WebContentScreen reads the latest view state and passes the link and two callbacks to the body.
 * The body shows a full-screen spinner until the link is non-null. It then builds one remembered
 * WebView that loads the link, writes progress and page title into saveable state, sends
 * navigation to other URLs out through onInnerLinkClicked, and drives the toolbar from its scroll
 * position. Back presses walk the WebView history before closing.
 */
package valdenor

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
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
import app.theme2.CloverTheme
import org.orbitmvi.orbit.compose.collectAsState
import ui.toolbar.CollapsingToolbar
import ui.toolbar.CollapsingToolbarText
import webcontent.WebContentViewModel
import webcontent.WebContentViewState

@Composable
fun WebContentScreen(isLight: Boolean, viewModel: WebContentViewModel) {
    CloverTheme(darkTheme = !isLight) {
        // collectAsState recomposes this block on each new view state, so the body always gets the
        // current link.
        val state = viewModel.collectAsState().readViewState()
        WebContentScreenBody(state.link, { viewModel.onCloseRequested() }, { viewModel.onInnerLinkClicked(it) })
    }
}

private fun State<WebContentViewState>.readViewState(): WebContentViewState = value

@Suppress("ComplexCondition")
@SuppressLint("SetJavaScriptEnabled")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WebContentScreenBody(
    url: String? = null,
    onCloseRequested: () -> Unit = {},
    onInnerLinkClicked: (url: String) -> Unit = {},
) {
    val context = LocalContext.current
    val colors = CloverTheme.colors
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Progress and title are kept by rememberSaveable across recreation, while the WebView below
    // is only remembered and so is built again, loading the page anew.
    val progressState = rememberSaveable {
        mutableIntStateOf(0)
    }
    val titleState = rememberSaveable {
        mutableStateOf("")
    }
    // A null link shows the spinner on the opaque background colour, so nothing behind it shows
    // through.
    if (url == null) ProgressLoader(colors.c6) else {
        // remember has no keys, so the WebView is built once and a later change of url does not
        // reload it; the url captured here is also what shouldOverrideUrlLoading compares against.
        val webView = remember {
            WebView(context).apply {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadsImagesAutomatically = true
                    mediaPlaybackRequiresUserGesture = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    builtInZoomControls = false
                    displayZoomControls = false
                }

                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        // Values 1 to 99 show the overlay spinner further down; the initial 0 and
                        // the final 100 hide it.
                        progressState.intValue = newProgress
                    }

                    override fun onReceivedTitle(view: WebView, newTitle: String?) {
                        // A null title is stored as an empty string, so the toolbar text is never
                        // null.
                        titleState.value = if (newTitle == null) "" else newTitle
                    }
                }
                webViewClient = object : WebViewClient() {
                    // Nothing is done on finish; progress reaching 100 is what hides the loading
                    // overlay.
                    override fun onPageFinished(view: WebView, url: String) = Unit

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ): Boolean {
                        // Only a request whose URL string equals the original link, or has no URL,
                        // returns false and loads inside the WebView. Any other URL goes to
                        // onInnerLinkClicked, and returning true cancels the in-view load, so the
                        // WebView stays on its page.
                        return request.url?.toString()?.let { setUrl ->
                            if (setUrl == url) false else {
                                onInnerLinkClicked(setUrl)
                                true
                            }
                        } ?: false
                    }
                }
                loadUrl(url)
                // The vertical scroll position is fed into the toolbar's scroll state as a
                // negative offset, e.g. y = 40 sets heightOffset to -40f.
                setOnScrollChangeListener { _, _, y, _, _ ->
                    scrollBehavior.state.heightOffset = -y.toFloat()
                }
            }
        }

        // With the Unit key this runs once; the returned disposer runs when the screen leaves
        // composition.
        DisposableEffect(Unit) {
            WebViewDisposer(webView)
        }

        BackHandler {
            // Back steps through the page history first and asks to close only when no earlier
            // page is left.
            if (webView.canGoBack()) webView.goBack() else onCloseRequested()
        }

        Column(
            modifier = Modifier
                .background(colors.c6)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The isBlank check below turns a whitespace-only title into an empty one.
            val collapsedText = titleState.value
            CollapsingToolbar(
                modifier = Modifier.fillMaxWidth(),
                title = CollapsingToolbarText(
                    if (collapsedText.isBlank()) "" else collapsedText,
                    colors.c2,
                    CloverTheme.typography.toolbarTitle,
                ),
                containerColor = colors.collapsedToolbar.copy(alpha = 0F),
                scrolledContainerColor = colors.collapsedToolbar,
                closeIcon = painterResource(id = R.drawable.ic_close_black),
                onCloseClick = onCloseRequested,
                scrollBehavior = scrollBehavior,
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
            ) {
                AndroidView(
                    factory = { webView },
                    modifier = Modifier.fillMaxSize(),
                )
                // While loading, a spinner with a transparent background is laid over the page, so
                // partial content stays visible.
                if (progressState.intValue in (1..99)) {
                    ProgressLoader(colors.c6.copy(alpha = 0F))
                }
            }
        }
    }
}

/**
 * Fills the given area with the background colour and centres a 32 dp accent spinner on a faint
 * accent track.
 */
@Composable
private fun ProgressLoader(background: Color) {
    val colors = CloverTheme.colors
    Box(
        modifier = Modifier
            .background(background)
            .fillMaxSize(),
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Center),
            color = colors.accent,
            strokeWidth = 3.dp,
            trackColor = colors.accent.copy(0.1F),
        )
    }
}
