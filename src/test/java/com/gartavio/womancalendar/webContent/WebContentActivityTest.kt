/*
 * Checks that the web-content screen, given a link as URL-safe Base64, loads that link in a
 * WebView with the user's id appended. A backend server runs for each test and is stopped after
 * it. The test stores a profile, builds the intent through createIntent and starts the activity.
 * It then pumps the main looper until a WebView shows up in the view tree, and reads the last URL
 * that view loaded.
 */
package com.gartavio.womancalendar.webContent

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class WebContentActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theScreenLoadsTheLinkItIsGiven() {
        // The link is sent with the stored user's id, so a user is stored first.
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val link = "https://example.org/terms?lang=en"
        // URL_SAFE swaps '+' and '/' for '-' and '_', and NO_WRAP leaves out line breaks, so the
        // link travels as one token that is safe in an intent extra.
        val target = Base64.encodeToString(link.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        val intent = WebContentActivity.createIntent(RuntimeEnvironment.getApplication(), target, Bundle())
        val activity = Robolectric.buildActivity(WebContentActivity::class.java, intent).setup().get()

        var webView: WebView? = null
        val end = System.currentTimeMillis() + 20_000
        // The loop stops when a WebView is found, when the activity finishes (for example, if it
        // turns the target down), or after 20 seconds; in the last two cases the assertNotNull
        // below fails.
        while (webView == null && !activity.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            webView = findWebView(activity.window.decorView)
            // The short sleep gives work on other threads time to move on between idles of the
            // main looper.
            Thread.sleep(20)
        }
        assertNotNull(webView)
        val loaded = shadowOf(webView).lastLoadedUrl
        // The loaded URL is the failure message, so a mismatch shows what was actually loaded. The
        // link's own query is kept, and since it already has '?', the id is joined with '&'.
        assertTrue(loaded, loaded.startsWith("https://example.org/terms?lang=en&utm_user_uuid="))
    }

    /**
     * Searches the tree depth first and returns the first WebView met; a view that is neither a
     * WebView nor a group yields null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
