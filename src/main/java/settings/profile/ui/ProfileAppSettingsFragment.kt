/*
 * Hosts the profile settings screen as a Compose view inside a fragment and hides the root
 * activity's navigation while the fragment is resumed. The screen receives this fragment's child
 * fragment manager and a navigate-up callback that pops this fragment off its parent's back stack.
 */
package settings.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.gartavio.womancalendar.root.ui.RootActivity
import compose.ComposeViewFactory

/**
 * Fragment with profile application settings.
 */
internal class ProfileAppSettingsFragment : Fragment() {

    companion object {

        /**
         * @return A new instance of the fragment
         */
        fun newInstance(): ProfileAppSettingsFragment {
            return ProfileAppSettingsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeViewFactory.createFragmentView(
            fragment = this,
            content = { drawContent(fragment = this@ProfileAppSettingsFragment) }
        )
    }

    /**
     * Shows the navigation again when the fragment leaves the foreground. Because of the as? cast,
     * both this and onResume do nothing under any activity other than RootActivity.
     */
    override fun onPause() {
        super.onPause()
        (activity as? RootActivity)?.setNavigationVisible(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as? RootActivity)?.setNavigationVisible(false)
    }

    @Composable
    private fun drawContent(fragment: ProfileAppSettingsFragment) {
        ProfileAppSettingsScreen(
            parentFragmentManager = childFragmentManager,
            navigateUp = { fragment.popBackStackFromFragment(fragment = fragment) }
        )
    }

    /**
     * Pops the manager that holds this fragment, not the child manager that is handed to the
     * screen.
     */
    private fun popBackStackFromFragment(fragment: ProfileAppSettingsFragment) {
        fragment.parentFragmentManager.popBackStack()
    }
}
