/*
 * Round-trips onboarding answers (medications, lifestyle and the weight metric flag) through one
 * SharedPreferencesStorage. It checks the defaults on an empty store, the values read back after
 * saving, and how unknown stored medication names are read.
 */
package app.onboarding4

import app.dradario.Lifestyle
import app.profile.interactor.GetUserLifestyleUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.profile.interactor.SaveUserLifestyleUseCase
import app.profile.interactor.SaveWeightMetricSystemUseCase
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import onboarding7.Medication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SaveUserMedicationsActionTest {

    private val storage = SharedPreferencesStorage(RuntimeEnvironment.getApplication())

    @Test
    fun onboardingAnswersAreReadBackAsSavedWithDefaultsWhenUnanswered() {
        // Defaults when nothing is saved: an empty medication list, Lifestyle.NONE, and true for
        // the metric flag.
        assertEquals(emptyList<Medication>(), GetUserMedicationsAction(storage).executeCatching(Unit).getOrThrow())
        assertEquals(Lifestyle.NONE, GetUserLifestyleUseCase(storage).executeCatching(null).getOrThrow())
        assertTrue(GetWeightMetricSystemUseCase(storage).executeRaw(null))

        val medications = listOf(Medication.SEDATIVES, Medication.VITAMINS)
        SaveUserMedicationsAction(storage).executeCatching(medications).getOrThrow()
        SaveUserLifestyleUseCase(storage).executeCatching(Lifestyle.SEDENTARY).getOrThrow()
        // Saving false is what makes the later read of the metric flag differ from its default.
        SaveWeightMetricSystemUseCase(storage).executeRaw(false)

        assertEquals(medications, GetUserMedicationsAction(storage).executeCatching(Unit).getOrThrow())
        assertEquals(Lifestyle.SEDENTARY, GetUserLifestyleUseCase(storage).executeCatching(null).getOrThrow())
        // Each value reads back exactly as saved, including the medication list's order.
        assertFalse(GetWeightMetricSystemUseCase(storage).executeRaw(null))
        // A stored name the app no longer knows is dropped
        storage.setStringList("onboarding.user_medications", listOf("UNKNOWN", "ANTIBIOTICS"))
        // Raw names written under the key bypass the save action. The reader keeps only names that
        // match a Medication constant, so UNKNOWN is dropped and ANTIBIOTICS stays.
        assertEquals(listOf(Medication.ANTIBIOTICS), GetUserMedicationsAction(storage).executeCatching(Unit).getOrThrow())
    }
}
