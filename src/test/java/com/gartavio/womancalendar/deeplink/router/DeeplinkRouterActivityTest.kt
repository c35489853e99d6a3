/*
 * Checks that DeeplinkRouterActivity, given a view intent for an https link it does not recognise,
 * starts LauncherActivity and finishes itself. If the launcher intent carries a nested
 * "target_intent", that intent must name RootActivity.
 */
package com.gartavio.womancalendar.deeplink.router

import android.content.Intent
import android.net.Uri
import backend.BackendServer
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeeplinkRouterActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aLinkNoResolverNamesOpensTheAppThroughTheLauncherAndTheRouterLeaves() {
        // Any link whose path no resolver matches is enough; the host and path carry no meaning
        // here.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/unknown"))
        val controller = Robolectric.buildActivity(DeeplinkRouterActivity::class.java, link).setup()

        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, started?.component?.className)
        @Suppress("DEPRECATION")
        val target = started?.getParcelableExtra<Intent>("target_intent")
        // A missing target is accepted; only a target that is present is checked.
        if (target != null) assertEquals(RootActivity::class.java.name, target.component?.className)
        assertTrue(controller.get().isFinishing)
    }
}
