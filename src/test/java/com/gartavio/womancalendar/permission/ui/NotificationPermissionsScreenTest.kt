/*
 * Checks that the later button on the notification permission prompt closes it. The prompt is
 * opened with the same intent the app builds through newIntent.
 */
package com.gartavio.womancalendar.permission.ui

import android.view.View
import com.gartavio.womancalendar.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionsScreenTest {

    @Test
    fun laterClosesThePrompt() {
        // The notifications banner opens the prompt with this intent.
        val activity = Robolectric.buildActivity(
            NotificationPermissionsActivity::class.java,
            NotificationPermissionsActivity.newIntent(RuntimeEnvironment.getApplication()),
        ).setup().get()

        activity.findViewById<View>(R.id.laterButton).performClick()
        // The click's effect may be posted to the main looper, so the looper is drained before
        // isFinishing is read.
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
    }
}
