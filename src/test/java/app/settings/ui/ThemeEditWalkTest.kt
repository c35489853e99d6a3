package app.settings.ui

import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingsScreenBinding
import app.di2.AppComponent
import app.dradario.Theme
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import settings.theme.ui.ThemeEditDialog

@RunWith(RobolectricTestRunner::class)
class ThemeEditWalkTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun pickingTheDarkThemeStoresItAndTheSettingsShowIt() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        val activity = controller.get()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frContainer, ProfileAppSettingsFragment.newInstance())
            .commit()
        val fragment = waitFor {
            (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileAppSettingsFragment)?.takeIf { it.view != null }
        }!!
        val binding = ProfileAppSettingsFragment::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(fragment) as SettingsScreenBinding

        binding.itemView16.performClick()
        val dialog = waitFor { fragment.childFragmentManager.fragments.filterIsInstance<ThemeEditDialog>().firstOrNull()?.takeIf { it.view != null } }!!
        val recycler = dialog.requireView().findViewById<RecyclerView>(R.id.recycler)
        val dark = waitFor { recycler.findViewHolderForAdapterPosition(Theme.DARK.ordinal) }
        assertNotNull(dark)
        dark!!.itemView.findViewById<CompoundButton>(R.id.rbSelected).isChecked = true
        waitFor { dialog.requireView().findViewById<TextView>(R.id.button).takeIf { it.isEnabled } }!!.performClick()

        // The theme is stored and the screen is rebuilt with it; the settings show the new theme.
        assertEquals(Theme.DARK, waitFor { profiles.current.theme.takeIf { it == Theme.DARK } })
        val expected = activity.getString(R.string.theme_preview_dark_theme)
        val shown = waitFor {
            val settings = controller.get().supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileAppSettingsFragment
            settings?.takeIf { it.view != null }
        }
        assertNotNull(shown)
        val newBinding = ProfileAppSettingsFragment::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(shown) as SettingsScreenBinding
        // The item's second line (SettingsItemView.setSubtitle) is its tvTitle view.
        assertNotNull(waitFor { newBinding.itemView16.findViewById<TextView>(R.id.tvTitle)?.takeIf { it.text.toString() == expected } })
        // The theme that RootActivity and the other screens are given when they are built again.
        assertTrue((app.dependencies as AppComponent).getThemeProvider().isDark)
    }
}
