package com.gartavio.womancalendar.onboarding.premium

import android.app.Activity
import app.di2.AppComponent
import app.onboarding.loading.LoadingStepFragment
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.onboarding.premium.entry.ui.LorviNiaEntryActivity
import com.gartavio.womancalendar.onboarding.premium.flow.main.ui.LorviNiaMainFlowFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LorviNiaEntryActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun thePremiumOnboardingLoadsItsStoryAndClosesWhenThereIsNone() {
        ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository().current
        val intent = LorviNiaEntryActivity.createIntent(RuntimeEnvironment.getApplication(), "Onboarding")
        val activity = Robolectric.buildActivity(LorviNiaEntryActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LorviNiaMainFlowFragment
        flow.childFragmentManager.executePendingTransactions()
        assertTrue(flow.childFragmentManager.findFragmentById(R.id.fragmentContainer) is LoadingStepFragment)

        // The back end's seed holds no lifestyle story, so the flow ends at its loading step.
        val end = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
