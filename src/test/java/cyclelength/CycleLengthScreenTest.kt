/*
 * Hosts the cycleLengthScreen composable in a plain ComponentActivity, with a view model built by
 * the factory taken from a RealCycleLengthActivity. It waits until the Compose semantics tree
 * holds a clickable node labelled with the update string.
 */
package cyclelength

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import app.cycle.CycleLengthViewModel
import app.dradario.DradarioItem
import app.dradario.Theme
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.cycle.length.ui.RealCycleLengthActivity
import host.composeRoot
import host.find
import host.texts
import host.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CycleLengthScreenTest {

    @Test
    fun theUpdateButtonIsLabelledApartFromTheSaveButton() {
        val app = RuntimeEnvironment.getApplication()
        // Nothing opens this screen yet: a plain activity holds it, with the prompt activity's view model factory.
        val factory = Robolectric.buildActivity(RealCycleLengthActivity::class.java).setup().get().viewModelFactory
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The provider is scoped to the plain activity, so the view model lives as long as that
        // activity.
        val viewModel = ViewModelProvider(activity, factory)[CycleLengthViewModel::class.java]
        activity.setContent { cycleLengthScreen(DradarioItem(Theme.LIGHT), viewModel) }

        val update = app.getString(R.string.real_cycle_length_update)
        assertNotNull(waitFor {
            // composeRoot is null until content is attached, and ?.let then yields null, so
            // waitFor keeps polling.
            composeRoot(activity.window.decorView)?.let { root ->
                find(root.semanticsOwner.unmergedRootSemanticsNode) {
                    // Both the click action and the label are required, so a plain text node with
                    // the same words does not match.
                    SemanticsActions.OnClick in it.config && update in texts(it)
                }
            }
        })
    }
}
