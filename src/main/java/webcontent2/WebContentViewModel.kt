/*
 * Drives a web content screen through an Orbit container: onWebContentParsed checks and opens a
 * link, and onCloseRequested reports the time spent and closes. The link and start time that the
 * first stores in state are what the second uses to build the close event. A close with no
 * successful parse posts Close without tracking. Any failure while opening posts Close and leaves
 * state unchanged.
 */
package webcontent2

import android.util.Base64
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import storage.SettingsMap
import webcontent.UrlSanitizer
import webview.WebviewCloseEvent
import webview.WebviewStartEvent
import webcontentmodel.WebContentSideEffect

class WebContentViewModel(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
) : ViewModel(), ContainerHost<WebContentViewState, WebContentSideEffect> {

    override val container = container<WebContentViewState, WebContentSideEffect>(
        initialState = WebContentViewState(),
        onCreate = { },
    )

    /**
     * Expects URL-safe Base64 without line wraps; the decoded bytes become text in the platform
     * default charset.
     */
    private fun decodeBase64(value: String) = String(Base64.decode(value, Base64.URL_SAFE or Base64.NO_WRAP))

    fun onWebContentParsed(
        targetLinkDecoded: String,
        webContentParams: SettingsMap,
    ) = intent {
        // Base64.decode throws IllegalArgumentException on malformed input, which ends the intent
        // with Close.
        val decodedLink = try {
            decodeBase64(targetLinkDecoded)
        } catch (e: IllegalArgumentException) {
            postSideEffect(WebContentSideEffect.Close)
            return@intent
        }

        if (URLUtil.isValidUrl(decodedLink).not()) {
            postSideEffect(WebContentSideEffect.Close)
            return@intent
        }

        // The profile uuid is needed for sanitizing, so without a profile the screen closes
        // instead of opening.
        val profile = getProfileUseCase.execute(null)
        if (profile == null) {
            postSideEffect(WebContentSideEffect.Close)
            return@intent
        }

        val sanitizedDecodedLink = UrlSanitizer.stripUtmUserUuid(
            url = decodedLink,
            userUuid = profile.uuid.toString()
        )

        reduce {
            state.copy(
                link = sanitizedDecodedLink,
                startTimeMs = System.currentTimeMillis(),
                webContentParams = webContentParams,
            )
        }

        trackEventUseCase.trackWithDefault(
            WebviewStartEvent(
                url = sanitizedDecodedLink,
                webContentParams = webContentParams,
            ),
            null
        )
    }

    fun onCloseRequested() = intent {
        val startTimeMs = state.startTimeMs
        // Whole seconds, rounded down: a start at 10_000 ms and a close at 12_900 ms gives 2. A
        // clock that moved backward gives 0, and so does a missing start time.
        val durationSec = startTimeMs
            ?.let { ((System.currentTimeMillis() - it) / 1000).coerceAtLeast(0L) }
            ?: 0L
        val link = state.link

        if (link != null) {
            trackEventUseCase.trackWithDefault(
                WebviewCloseEvent(
                    url = link,
                    engagementTimeSec = durationSec,
                    webContentParams = state.webContentParams,
                ),
                null
            )
        }

        postSideEffect(WebContentSideEffect.Close)
    }

    /**
     * The link is forwarded as is, without the decoding or sanitizing done in onWebContentParsed.
     */
    fun onInnerLinkClicked(link: String) = intent {
        postSideEffect(WebContentSideEffect.OpenLink(link))
    }

}
