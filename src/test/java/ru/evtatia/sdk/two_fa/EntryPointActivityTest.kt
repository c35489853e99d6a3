package ru.evtatia.sdk.two_fa

import host.composeRoot
import host.texts
import host.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EntryPointActivityTest {

    @Test
    fun aConfirmationWithoutTheServerShowsItsFailureAndReload() {
        val context = RuntimeEnvironment.getApplication()
        val intent = EvtaTiaTwoFa.confirm(context, Config("process-1", "http://127.0.0.1/", null, true, null))
        val activity = Robolectric.buildActivity(EntryPointActivity::class.java, intent).setup().get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val failure = context.getString(R.string.two_fa_no_internet_failure)
        val reload = context.getString(R.string.two_fa_reload_action)
        val shown = waitFor {
            texts(root.semanticsOwner.unmergedRootSemanticsNode).takeIf { failure in it && reload in it }
        }
        assertNotNull(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString(), shown)
    }
}
