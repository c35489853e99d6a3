/*
 * Deletes one weight entry as a Completable. A null entry fails at once with a validation error;
 * otherwise the suspend delete runs only when the Completable is subscribed.
 */
package weight.chart

import app.common.CompletableUseCase
import app.payments.WeightEntity
import app.payments.WeightRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import kotlinx.coroutines.runBlocking

class RemoveWeightUseCase(private val weightRepository: WeightRepository) : CompletableUseCase<WeightEntity?>() {

    override fun execute(weight: WeightEntity?): Completable {
        if (weight == null) return Completable.error(ValidationException("Failed to remove weight: weight is null"))

        // The repository call is wrapped in a lambda handed to Completable.fromAction rather than made here.
        return Completable.fromAction { deleteWeight(weight) }
    }

    /**
     * runBlocking holds the subscribing thread until the delete finishes, so completion follows
     * deletion and an exception from delete becomes the Completable's error.
     */
    private fun deleteWeight(weight: WeightEntity) {
        runBlocking { weightRepository.delete(weight) }
    }
}
