/*
 * Robolectric tests that walk the theme picker of the app settings screen and check what follows a
 * choice. Each test opens RootActivity through openRoot and puts a settings fragment into
 * frContainer. pickTheme then opens the theme dialog from binding.itemView16, checks the row at
 * the theme's ordinal and presses the dialog's button once it is enabled. The tests wait for the
 * profile repository to hold the new theme and for the screen to be rebuilt. They then check the
 * shown subtitle and the theme provider, or that the rebuilt tab still hosts exactly one settings
 * list.
 */
package app.settings.ui

import android.view.View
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

    /**
     * Field initialisers run for each test instance, and JUnit makes a new instance per test
     * method, so every test starts its own server and stopBackend stops it afterwards.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    private val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
    private val profiles = (app.dependencies as AppComponent).getProfileRepository()

    /**
     * The also block runs after the controller is built but before setup() drives create, start
     * and resume. The profile is written back with a fresh timestamp before the activity first
     * reads it.
     */
    private fun openRoot() = Robolectric.buildActivity(RootActivity::class.java).also {
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
    }.setup()

    @Test
    fun pickingTheDarkThemeStoresItAndTheSettingsShowIt() {
        val controller = openRoot()
        val activity = controller.get()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frContainer, ProfileAppSettingsFragment.newInstance())
            .commit()
        // Waits until the fragment's view exists, so the private binding read through reflection
        // in pickTheme is already set; the !! turns a null waitFor result into a failure.
        val fragment = waitFor {
            (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileAppSettingsFragment)?.takeIf { it.view != null }
        }!!
        pickTheme(fragment, Theme.DARK)

        // The theme is stored and the screen is rebuilt with it; the settings show the new theme.
        assertEquals(Theme.DARK, waitFor { profiles.current.theme.takeIf { it == Theme.DARK } })
        val expected = activity.getString(R.string.theme_preview_dark_theme)
        // Looks the fragment up through controller.get() rather than the earlier activity
        // reference, because the screen is rebuilt after the theme is stored.
        val shown = waitFor {
            val settings = controller.get().supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileAppSettingsFragment
            settings?.takeIf { it.view != null }
        }
        assertNotNull(shown)
        // Reads the private field named "binding" through reflection, so renaming that field in
        // ProfileAppSettingsFragment breaks this test at run time, not at compile time.
        val newBinding = ProfileAppSettingsFragment::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(shown) as SettingsScreenBinding
        // The item's second line (SettingsItemView.setSubtitle) is its tvTitle view.
        assertNotNull(waitFor { newBinding.itemView16.findViewById<TextView>(R.id.tvTitle)?.takeIf { it.text.toString() == expected } })
        // The theme that RootActivity and the other screens are given when they are built again.
        assertTrue((app.dependencies as AppComponent).getThemeProvider().isDark)
    }

    @Test
    fun afterEachThemeChangeTheProfileTabsSettingsShowOneListWithItsRows() {
        val controller = openRoot()
        // As the profile tab opens them: the settings screen hosts the settings list in its own container.
        controller.get().supportFragmentManager.beginTransaction()
            .replace(R.id.frContainer, settings.profile.ui.ProfileAppSettingsFragment.newInstance())
            .addToBackStack(null)
            .commit()
        // Evaluated again on every call: it reads the current activity's container fragment and
        // keeps only its child lists, so it follows the activity across recreations.
        val lists = {
            controller.get().supportFragmentManager.findFragmentById(R.id.frContainer)
                ?.childFragmentManager?.fragments.orEmpty().filterIsInstance<ProfileAppSettingsFragment>()
        }
        // Goes to DARK and then back to LIGHT, so the walk covers a recreation in each direction.
        for (theme in listOf(Theme.DARK, Theme.LIGHT)) {
            // Kept by reference; the identity check below tells a recreated activity from the one
            // that was showing before the pick.
            val before = controller.get()
            // singleOrNull gives null for zero lists and for two or more, so the wait holds until
            // exactly one visible list is present.
            pickTheme(waitFor { lists().singleOrNull()?.takeIf { it.view?.isShown == true } }!!, theme)
            // The theme is stored and the activity is recreated with it.
            assertNotNull(waitFor { controller.get().takeIf { it !== before && profiles.current.theme == theme } })
            val shown = waitFor { lists().singleOrNull()?.takeIf { it.view?.isShown == true } }
            // Checked again after the wait, so a second list added during the rebuild fails the
            // test.
            assertEquals(1, lists().size)
            assertTrue(shown!!.requireView().findViewById<View>(R.id.svGoal).isShown)
        }
    }

    /**
     * Reads the fragment's private binding, clicks the theme item and waits for the
     * ThemeEditDialog that it adds as a child fragment. It then selects the row for the given
     * theme and confirms.
     */
    private fun pickTheme(fragment: ProfileAppSettingsFragment, theme: Theme) {
        val binding = ProfileAppSettingsFragment::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(fragment) as SettingsScreenBinding
        binding.itemView16.performClick()
        val dialog = waitFor { fragment.childFragmentManager.fragments.filterIsInstance<ThemeEditDialog>().firstOrNull()?.takeIf { it.view != null } }!!
        val recycler = dialog.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The row is picked by theme.ordinal, so this relies on the dialog's adapter listing
        // themes in the enum's declared order.
        val item = waitFor { recycler.findViewHolderForAdapterPosition(theme.ordinal) }
        assertNotNull(item)
        // Sets the radio button's checked state directly instead of clicking the row; the dialog's
        // button is expected to become enabled from that change.
        item!!.itemView.findViewById<CompoundButton>(R.id.rbSelected).isChecked = true
        // Polls until the confirm button is enabled, so the click is not lost on a still-disabled
        // button.
        waitFor { dialog.requireView().findViewById<TextView>(R.id.button).takeIf { it.isEnabled } }!!.performClick()
    }
}
