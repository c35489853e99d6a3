/*
 * Drives the theme edit presenter against a real profile repository and checks what it stores and
 * what it tells a recording view. Each test sets the current profile, builds a fresh presenter
 * with presenter() and attaches a View. It then calls onThemeSelected, onSystemThemeSelected and
 * saveTheme in turn. The view keeps every setAvailable and close call in order, so the assertions
 * compare whole call histories. Services outside the theme change are dynamic proxies that throw
 * on any method call, so reaching one fails the test.
 */
package settings.theme.ui

import analytics.SetParamsTask
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.billing.StoryRepository
import app.common.StoryId
import app.content2.TrackEventUseCase
import app.di2.DatabaseModule
import app.dradario.SubscriptionStatusListener
import app.dradario.Theme
import app.dradario.UserProfile
import app.installation.HoursSinceInstall
import app.paramtree.ParamRepository
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.story.UpdateStoryUseCase
import app.theme2.ThemeOption
import app.themes.view.ThemeView
import com.gartavio.womancalendar.data.profile.ProfileThemeProvider
import install.InstallationServiceImpl
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import restriction.AddRestrictionActionUseCase
import theme.di.ThemeEditModule

@RunWith(RobolectricTestRunner::class)
class ThemeEditDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Storage and the profile repository both come from DatabaseModule, so the presenter writes to
     * the same profile store that the assertions read back through profiles.
     */
    private val storage = DatabaseModule().provideStorage(app)
    private val profiles = DatabaseModule().provideProfileRepository(storage)
    /**
     * Events go to a listener that drops them, yet the use case still gets a real
     * HoursSinceInstall built on the same storage.
     */
    private val track = TrackEventUseCase(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) {}
    }, HoursSinceInstall(InstallationServiceImpl(storage, app, 317)))

    // Back-end services (stories, product params, premium sync) stand outside; a theme change doesn't reach them.
    private inline fun <reified T> outside(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("outside: ${m.name}") } as T

    // The presenter the dialog's provider hands out, as the theme edit module builds it.
    private fun presenter() = ThemeEditModule().let { m ->
        m.createThemeEditPresenter(AddRestrictionActionUseCase(storage), GetUserUseCase(profiles),
            m.createSaveProfileUseCase(ProfileThemeProvider(app, profiles), profiles, track,
                m.createInvalidateStoriesUseCase(outside<StoryRepository>()),
                m.createUpdateProductParamsUseCase(GetUserUseCase(profiles), SetParamsTask(outside<ParamRepository>())),
                SyncPremiumChangedUseCase(outside<SubscriptionStatusListener>())), track)
    }

    /**
     * Records calls instead of drawing: available gets one entry per setAvailable call and closed
     * one per close call, in call order, while showThemes is ignored.
     */
    private class View : ThemeView {
        val available = mutableListOf<Boolean>()
        val closed = mutableListOf<Boolean>()
        override fun showThemes(themes: List<ThemeOption>) {}
        override fun close(isThemeChanged: Boolean) { closed += isThemeChanged }
        override fun setAvailable(isAvailable: Boolean) { available += isAvailable }
    }

    @Test
    fun choosingAnotherThemeAndSavingStoresItInTheProfile() {
        profiles.setCurrent(UserProfile(StoryId.newId()))
        val view = View()
        // The view is attached before any selection; the second test shows that attaching already
        // reports one setAvailable(false).
        val presenter = presenter().also { it.attachView(view) }

        presenter.onThemeSelected(Theme.DARK)
        presenter.saveTheme()

        // The !! holds because setCurrent ran above; a single true in closed means saveTheme
        // closed the view once and reported a changed theme.
        assertEquals(Theme.DARK, profiles.current!!.theme)
        assertEquals(listOf(true), view.closed)
    }

    @Test
    fun saveIsOfferedOnlyWhenTheChoiceDiffersFromTheStoredOne() {
        // With DARK stored, each later selection is compared against DARK.
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { theme = Theme.DARK })
        val view = View()
        val presenter = presenter().also { it.attachView(view) }
        presenter.onThemeSelected(Theme.LIGHT)
        presenter.onThemeSelected(Theme.DARK)
        presenter.onSystemThemeSelected()
        // Nothing changed on attach; LIGHT differs; DARK is the stored one; the system option differs.
        assertEquals(listOf(false, true, false, true), view.available)

        // The last choice was the system option; after saving, the profile is expected to be
        // flagged while its theme field still reads DARK.
        presenter.saveTheme()
        assertTrue(profiles.current!!.isFlagged)
        assertEquals(Theme.DARK, profiles.current!!.theme)
    }
}
