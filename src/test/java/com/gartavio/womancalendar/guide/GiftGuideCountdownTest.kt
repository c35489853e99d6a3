/*
 * Stores a trial start time of now through SaveTrialActivatedAtUseCase, backed by
 * SharedPreferencesStorage. It then opens GuidePdfActivity in its countdown mode and waits for the
 * first unit's ones digit to read "7". The time is saved before the activity is built, so the
 * activity can find it when it is set up.
 */
package com.gartavio.womancalendar.guide

import android.widget.TextView
import app.cards.SaveTrialActivatedAtUseCase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class GiftGuideCountdownTest {

    @Test
    fun aFreshTrialShowsSevenDaysLeftToTheGuide() {
        val app = RuntimeEnvironment.getApplication()
        // The purchase flow stores the trial's start; the guide opens eight days later.
        runBlocking {
            // getOrThrow makes a failed save fail here, rather than later as a wrong countdown.
            SaveTrialActivatedAtUseCase(SharedPreferencesStorage(app)).executeForResult(LocalDateTime.now()).getOrThrow()
        }

        val activity = Robolectric.buildActivity(
            GuidePdfActivity::class.java,
            GuidePdfActivity.buildIntent(app, GuideContent.Countdown),
        ).setup().get()

        assertNotNull(waitFor {
            // Each poll first drains the main looper so that posted UI updates land before the
            // digit is read; the view lookup may give null until the countdown layout is shown.
            ShadowLooper.idleMainLooper()
            activity.findViewById<TextView>(R.id.tvFirstUnitOnes)?.takeIf { it.text.toString() == "7" }
        })
    }
}
