/*
 * Checks that the symptom-logging hint is shown until it is marked shown, using real
 * SharedPreferences storage. Because the default is false, a failed execution would make the first
 * assertion fail rather than pass.
 */
package app.hint.usecase

import app.symptoms.SymptomLogMode
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShouldShowHintUseCaseTest {

    @Test
    fun loggingHintShowsOnceUntilMarkedShown() {
        val storage = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
        val shouldShow = ShouldShowHintUseCase(storage)
        assertTrue(shouldShow.executeOrDefault(SymptomLogMode.LOG_SYMPTOMS, false))

        MarkHintShownUseCase(storage).executeRaw(SymptomLogMode.LOG_SYMPTOMS)
        assertFalse(shouldShow.executeOrDefault(SymptomLogMode.LOG_SYMPTOMS, false))
    }
}
