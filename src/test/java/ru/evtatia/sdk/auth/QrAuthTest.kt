/*
 * Hosts the QR sign-in navigation inside a plain ComponentActivity, wired to the in-memory sign-in
 * server through QrAuthComponent. The first test approves a request: it expects the success screen
 * and the request marked approved, and the success button finishes the activity with RESULT_OK.
 * The second test presses back: the activity finishes cancelled and the server records a decline.
 * The third test opens an unknown request: the default error shows, closing finishes the activity,
 * and a WorkManager job runs to success. These tests do not pause the choreographer.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import host.composeRoot
import host.find
import host.texts
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Scope
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavHost
import ru.evtatia.sdk.auth.utils.ResourceMapper

@RunWith(RobolectricTestRunner::class)
class QrAuthTest {

    /**
     * A single config shared by all three tests; only the process id changes between them.
     */
    private val config = Config(Config.ProcessType.LOGIN, Config.ProductType.WEBBANKIR, "http://localhost/")

    // Nothing in the SDK starts the QR sign-in yet: a plain activity holds its navigation host here.
    private fun open(processId: String): ComponentActivity {
        // setup takes the activity to the resumed state before any content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The host gets the fake server as its backend, and a ResourceMapper that turns failures
        // into screen text.
        activity.setContent { QrAuthNavHost(QrAuthComponent(SignInServer), config, processId, ResourceMapper(activity)) }
        return activity
    }

    private fun ComponentActivity.click(text: String) {
        // The Compose root is looked up again on each click, since the content is set after setup.
        val root = waitFor { composeRoot(window.decorView) }!!
        waitFor { find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && text in texts(it) } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun ComponentActivity.shows(text: String) = waitFor {
        // A text matches as a substring of any shown string, so a fragment of a longer line is
        // enough.
        composeRoot(window.decorView)?.let { root -> true.takeIf { texts(root.semanticsOwner.unmergedRootSemanticsNode).any { text in it } } }
    }

    @Test
    fun anApprovedRequestSignsTheOtherDeviceInAndTheSuccessScreenClosesWithOk() {
        // The request names an application and one scope holding a single item, which the info
        // screen lists.
        val processId = SignInServer.openQrLogin(ApplicationInfo("Web cabinet", listOf(Scope(listOf("Your name")))))
        val activity = open(processId)

        assertNotNull(activity.shows("Web cabinet"))
        // The scope item appears after a dash, and the substring match finds it inside the longer
        // line.
        assertNotNull(activity.shows("— Your name"))
        activity.click(activity.getString(R.string.qr_auth_info_confirm))

        assertNotNull(activity.shows(activity.getString(R.string.authQrSuccessTitle)))
        // qrLoginApproved is true after confirming; in the later tests it is false once declined
        // and null for an unknown id.
        assertEquals(true, SignInServer.qrLoginApproved(processId))
        activity.click(activity.getString(R.string.authQrSuccessButton))
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun leavingTheRequestDeclinesItAndClosesCancelled() {
        val processId = SignInServer.openQrLogin(ApplicationInfo("Web cabinet", emptyList()))
        val activity = open(processId)
        assertNotNull(activity.shows("Web cabinet"))

        // Leaving through back, rather than through a button, must also count as declining.
        activity.onBackPressedDispatcher.onBackPressed()

        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Gives true only when the server holds false, so the wait ends once the decline is
        // recorded.
        assertNotNull(waitFor { SignInServer.qrLoginApproved(processId)?.let { !it }?.takeIf { it } })
    }

    @Test
    fun anUnknownRequestCanOnlyBeClosed() {
        val activity = open("no-such-process")
        assertNotNull(activity.shows(activity.getString(R.string.auth_default_error)))
        activity.click(activity.getString(R.string.qr_auth_info_close))
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        // An unknown id has no record on the server, so the answer is null rather than false.
        assertTrue(SignInServer.qrLoginApproved("no-such-process") == null)
        // Closing still declines the request in the background.
        assertNotNull(waitFor {
            // Any succeeded work item meets this check; the query filters by state only, not by
            // tag or id.
            true.takeIf { WorkManager.getInstance(activity).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.SUCCEEDED)).get().isNotEmpty() }
        })
    }
}
