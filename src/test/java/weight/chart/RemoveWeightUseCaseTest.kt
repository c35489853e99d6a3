/*
 * Saves two weights a day apart through the app's own component, removes today's with
 * RemoveWeightUseCase.runSafe and checks that only the other one is left. Every write runs on the
 * io scheduler and is awaited, so the reads that follow see it.
 */
package weight.chart

import app.di2.AppComponent
import app.payments.WeightEntity
import com.gartavio.womancalendar.WomanCalendarApp
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class RemoveWeightUseCaseTest {

    @Test
    fun aStoredWeightIsRemovedFromTheAppsWeights() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val weights = (app.dependencies as AppComponent).getPushService()
        // Room refuses the main thread, so the writes run on the io scheduler as the app's own do.
        Completable.fromAction {
            weights.save(WeightEntity(value = 61f, createdAt = LocalDate.now().atTime(9, 0)))
            weights.save(WeightEntity(value = 62f, createdAt = LocalDate.now().minusDays(1).atTime(9, 0)))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        // single picks the saved row by its value and throws if none or more than one matches, so
        // the entity passed on carries the id that storage gave it.
        val today = weights.getAll().blockingGet().single { it.value == 61f }

        RemoveWeightUseCase(weights).runSafe(today).subscribeOn(Schedulers.io()).blockingAwait()

        assertEquals(listOf(62f), weights.getAll().blockingGet().map { it.value })
    }
}
