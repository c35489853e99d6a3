package settings.profile.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.gartavio.womancalendar.R
import app.settings.ui.ProfileAppSettingsFragment as AppSettingsFragment

/**
 * Hosts the application settings fragment in the given fragment manager. System back calls
 * navigateUp.
 */
@Composable
internal fun ProfileAppSettingsScreen(
    parentFragmentManager: FragmentManager,
    navigateUp: () -> Unit,
) {
    BackHandler { navigateUp() }

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            FragmentContainerView(context).apply { id = R.id.fragmentContainer }
        },
        update = { container ->
            // Added once. After recreation the fragment manager restores it before this container
            // exists, so its view has no parent and it is replaced.
            if (parentFragmentManager.findFragmentById(container.id)?.view?.parent == null) {
                parentFragmentManager.beginTransaction()
                    .replace(container.id, AppSettingsFragment.newInstance())
                    .commitNow()
            }
        },
    )
}
