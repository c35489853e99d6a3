/*
 * Tests BannerSlotLauncher's queue against the activity lifecycle. Banners enqueued while no
 * activity is resumed wait, and are shown once one resumes. ShownSlot keeps the completion
 * callback instead of opening anything, so the test decides when a banner finishes. Launch states
 * for the first slot are collected on an unconfined scope, which appends each state as soon as it
 * is emitted.
 */
package app.launcher

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.analytics.placement.PaywallCategory
import banner.cache.Banner
import banner.cache.Slot
import banners.virtual.ActivityVirtualSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BannerSlotLauncherTest {

    /**
     * Both test banners use slot A and priority 1; only the name tells them apart.
     */
    private class TestBanner(override val name: String) : Banner {
        override val slot: Slot = PaywallCategory.A
        override val priority = 1
    }

    private class ShownSlot(banner: Banner) : ActivityVirtualSlot(banner) {
        var onComplete: (() -> Unit)? = null
        override fun showActivity(activity: Activity, onComplete: () -> Unit) {
            // Holding the callback marks the slot as shown; a null value means it was never shown.
            this.onComplete = onComplete
        }
    }

    @Test
    fun queuedBannersWaitForAResumedActivityAndReportCompletion() {
        val launcher = BannerSlotLauncher(BannerSlotLauncherConfig())
        val application = RuntimeEnvironment.getApplication()
        // The launcher learns about resumed activities only through these callbacks, so they are
        // registered before the activity starts.
        application.registerActivityLifecycleCallbacks(launcher.lifecycleCallbacks)
        // Created and started but not resumed, so queued banners must wait.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start()
        val rate = TestBanner("rate")
        val first = ShownSlot(rate)
        val second = ShownSlot(TestBanner("backup"))
        val states = mutableListOf<StateEntry.LaunchState>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { launcher.observeState(first).collect { states += it.state } }

        assertTrue(launcher.enqueueBanner(first))
        // A new slot for the same banner object is refused while the first is still queued.
        assertFalse(launcher.enqueueBanner(ShownSlot(rate)))
        assertTrue(launcher.enqueueBanner(second))
        ShadowLooper.idleMainLooper()
        // Nothing is shown yet, because no activity is resumed.
        assertNull(first.onComplete)

        // Resuming the activity lets the queue run.
        controller.resume()
        ShadowLooper.idleMainLooper()
        // Both queued banners are shown once the activity resumes, while only Launched has been
        // reported for the first slot.
        assertNotNull(first.onComplete)
        assertNotNull(second.onComplete)
        assertEquals(listOf<StateEntry.LaunchState>(StateEntry.LaunchState.Launched), states)

        // Invoking the kept callback reports completion, which arrives as Complete carrying null.
        first.onComplete!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(StateEntry.LaunchState.Launched, StateEntry.LaunchState.Complete(null)), states)
        // Once completed, the same banner may be queued again; the other is still queued
        assertTrue(launcher.enqueueBanner(ShownSlot(rate)))
        // The second banner never completed, so a new slot for it is still refused.
        assertFalse(launcher.enqueueBanner(ShownSlot(second.schemeBanner)))
        // Cancels the collector and unregisters the callbacks, so neither lasts beyond this test.
        collecting.cancel()
        application.unregisterActivityLifecycleCallbacks(launcher.lifecycleCallbacks)
    }
}
