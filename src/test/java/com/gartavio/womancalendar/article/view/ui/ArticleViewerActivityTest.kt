/*
 * Opens the article viewer for a signed-in user with an article id and a source, against a backend
 * server started for each test instance. It waits for the title and content from the article
 * response and checks that back finishes the screen.
 */
package com.gartavio.womancalendar.article.view.ui

import android.widget.TextView
import article.ArticleSource
import articleid.ArticleId
import backend.BackendServer
import backend.signedInTokenService
import com.gartavio.womancalendar.R
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArticleViewerActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theArticleFromTheContentApiIsShownAndBackCloses() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher has signed the user in, so the article request is authorized.
        signedInTokenService()
        // The article banner opens the viewer with the article's id and its source.
        val intent = ArticleViewerActivity.newIntent(app, ArticleId.fromString("article-pms"), ArticleSource.CALENDAR)
        val activity = Robolectric.buildActivity(ArticleViewerActivity::class.java, intent).setup().get()

        // The title view is empty until the article arrives, so an empty string is mapped to null
        // to keep waiting.
        val title = waitFor { activity.findViewById<TextView>(R.id.tvTitle).text.toString().ifEmpty { null } }
        assertEquals("Easing PMS", title)
        assertTrue(activity.findViewById<TextView>(R.id.tvContent).text.contains("Gentle movement"))

        // Back goes through the dispatcher, the same path a system back press takes, not through
        // finish().
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
