/*
 * Drives a web content screen through an Orbit container, with screen state plus side effects. An
 * incoming Base64 link is decoded and URL-checked; a valid one is stored with the current time and
 * params and logged as a start event, while an invalid one posts Close. Inner link clicks are
 * forwarded as OpenLink side effects. On close, the elapsed seconds since the stored start are
 * logged with the link before Close is posted.
 */
package webcontent

import android.util.Base64
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import app.analytics.webview.WebviewCloseEvent
import app.analytics.webview.WebviewStartEvent
import app.common.ValueMap
import app.content2.TrackEventUseCase
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import webcontentmodel.WebContentSideEffect as WebContentAction

class WebContentViewModel(
    private val trackEventUseCase: TrackEventUseCase
) : ViewModel(), ContainerHost<WebContentViewState, WebContentAction> {

    override val container =
        container<WebContentViewState, WebContentAction>(
            initialState = WebContentViewState()
        ) {}

    // The link arrives as URL-safe Base64 without line wraps.
    private fun decodeLink(targetLinkDecoded: String): String {
        // Malformed Base64 raises IllegalArgumentException; the empty result is returned instead,
        // leaving the caller's URL check to decide.
        val data = try {
            Base64.decode(targetLinkDecoded, Base64.URL_SAFE or Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            return ""
        }
        return String(data, charset("UTF-8"))
    }

    fun onWebContentParsed(targetLinkDecoded: String, webContentParams: ValueMap) = intent {
        val decodedLink = decodeLink(targetLinkDecoded)
        val isValidLink = URLUtil.isValidUrl(decodedLink)
        if (isValidLink) {
            reduce {
                state.copy(
                    link = decodedLink,
                    startTimeMs = System.currentTimeMillis(),
                    webContentParams = webContentParams
                )
            }
            trackEventUseCase.executeOrDefault(
                WebviewStartEvent(
                    url = decodedLink,
                    webContentParams = webContentParams
                ),
                null
            )
        } else {
            postSideEffect(WebContentAction.Close)
        }
    }

    fun onInnerLinkClicked(link: String) = intent {
        postSideEffect(WebContentAction.OpenLink(link))
    }

    fun onCloseRequested() = intent {
        val currentState = state
        val currentTimeMs = System.currentTimeMillis()
        // Whole seconds, truncated and floored at zero if the clock went back; for example 2500 ms
        // gives 2. With no start time recorded it is 0.
        val durationMs = currentState.startTimeMs?.let {
            return@let ((currentTimeMs - it) / 1000).coerceAtLeast(0)
        } ?: 0L

        // The close event needs a stored link, so it is only logged after a valid link was parsed;
        // Close is posted either way.
        currentState.link?.let {
            trackEventUseCase.executeOrDefault(
                WebviewCloseEvent(
                    url = it,
                    engagementTimeSec = durationMs,
                    webContentParams = currentState.webContentParams
                ),
                null
            )
        }
        postSideEffect(WebContentAction.Close)
    }
}
