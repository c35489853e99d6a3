package com.gartavio.womancalendar.ad.service

import android.content.Intent
import app.di2.AppComponent
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdProgressActivityTest {

    @Test
    fun theWaitScreenClosesOnceTheInterstitialReportsBack() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        // AdInitializer starts it from the application just before an interstitial shows.
        val intent = Intent(app, AdProgressActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(AdProgressActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)

        // The interstitial manager reports on the app's one AdInitializer when the ad shows, fails or closes.
        (app.dependencies as AppComponent).getNotificationService().interstitialReadySubject.onNext(false)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
