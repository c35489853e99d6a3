/*
 * Checks when partner mode is offered. With the remote flag on it is shown until it is marked as
 * opened from settings, and marks from any other source leave it shown. With the app's real remote
 * config and nothing fetched, it is hidden. The marks go to storage backed by the application's
 * SharedPreferences.
 */
package domain.partner.interactor

import app.payments.config.PrefsReader
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import partner.PartnerCodeSource
import remoteconfig.RemoteConfigServiceImpl

@RunWith(RobolectricTestRunner::class)
class ShouldShowPartnerModeUseCaseTest {

    /**
     * Robolectric gives each test a fresh application, so marks set by one test do not reach the
     * other.
     */
    private val storage = SharedPreferencesStorage(RuntimeEnvironment.getApplication())

    // Remote config is an outside service: here it has the partner flag switched on.
    private val partnerFlagOn = object : PrefsReader {
        override fun readString(key: String) = ""
        override fun readLong(key: String) = 0L
        // Only this key reads as on; every other flag is off, and string and long reads give empty
        // and zero.
        override fun get(id: String) = id == "cl_android_partner_mode"
    }

    @Test
    fun partnerModeShowsWhileRemotelyOnUntilOpenedFromSettings() {
        val shouldShow = ShouldShowPartnerModeUseCase(IsPartnerModeRemoteEnabledUseCase(partnerFlagOn), storage)
        val markOpened = MarkPartnerOpenedFromSettingsUseCase(storage)
        assertTrue(shouldShow.execute(Unit, false))

        // Opened from elsewhere: still offered.
        PartnerCodeSource.entries.filter { it != PartnerCodeSource.SETTINGS }.forEach { markOpened.execute(it, Unit) }
        assertTrue(shouldShow.execute(Unit, false))

        markOpened.execute(PartnerCodeSource.SETTINGS, Unit)
        assertFalse(shouldShow.execute(Unit, false))
    }

    @Test
    fun partnerModeStaysHiddenWhileTheRemoteFlagIsUnfetched() {
        // The app's own remote config, nothing fetched: the key reads its default.
        assertFalse(ShouldShowPartnerModeUseCase(IsPartnerModeRemoteEnabledUseCase(RemoteConfigServiceImpl()), storage).execute(Unit, false))
    }
}
