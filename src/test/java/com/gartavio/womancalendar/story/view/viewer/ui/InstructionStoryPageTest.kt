/*
 * Opens the story viewer on a local instruction story, with no back end, and checks that the text
 * of its first page appears. Choreographer frames stay paused while the viewer runs. The
 * controller is kept so that closeViewer can pause, stop and destroy it, and then unpause frames
 * for later tests.
 */
package com.gartavio.womancalendar.story.view.viewer.ui

import android.view.View
import app.content.PromoStory
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import host.waitFor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InstructionStoryPageTest {

    /**
     * Set only once the viewer has been built, so closeViewer skips the teardown if building
     * failed.
     */
    private var viewer: ActivityController<StoryViewerActivity>? = null

    @After
    fun closeViewer() {
        viewer?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theExerciseInstructionOpensOnItsFirstPage() {
        // Opened as the exercise level picker opens it: the local promo story, alone.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(
            StoryViewerActivity::class.java,
            StoryViewerActivity.createIntent(
                RuntimeEnvironment.getApplication(), PromoStory.instructionLandadorId, LocalDate.now(),
                true, viewerType = ViewerType.SinglePromoLocal
            ),
        ).also { viewer = it }.setup().get()

        // Polls for up to 20000 ms, idling the main looper for 50 ms on each try, until any view
        // in the window shows the first page's title.
        val title = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            ArrayList<View>().apply {
                activity.window.decorView.findViewsWithText(this, "Promo story title 1", View.FIND_VIEWS_WITH_TEXT)
            }.firstOrNull()
        }
        assertNotNull(title)
    }
}
