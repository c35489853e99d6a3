package compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * Makes the root view of a fragment whose whole screen is drawn with Compose.
 */
object ComposeViewFactory {

    /**
     * The composition is disposed with the fragment's view lifecycle.
     */
    fun createFragmentView(fragment: Fragment, content: @Composable () -> Unit): View {
        val composeView = ComposeView(fragment.requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent(content)
        return composeView
    }
}
