/*
 * A function-typed factory. It builds a MilestoneDetailViewModel from the MilestoneProgress stored
 * under KEY in CreationExtras, plus an injected TrackEventUseCase.
 */
package viewmodel2

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.milestone2.MilestoneDetailViewModel

class TrackEventViewModelFactory(private val trackEventUseCase: TrackEventUseCase) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        val key = KEY
        // A missing extra fails fast with an IllegalStateException from error(), whose message
        // names the key.
        val milestoneProgress = extras[key]
            ?: error("Missing CreationExtra for key: ${key::class.simpleName} ($key)")
        return MilestoneDetailViewModel(
            progress = milestoneProgress,
            trackEventUseCase = trackEventUseCase
        )
    }
}
