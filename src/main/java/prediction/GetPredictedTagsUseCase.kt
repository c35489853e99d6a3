package prediction

import app.common.SafeUseCase
import app.library.SymptomSuggestionsUseCase
import tag.Tag
import javax.inject.Inject

/**
 * The tags to recommend on the older symptom list (SymptomListExpPresenter), from the symptom
 * suggestions (SymptomSuggestionsUseCase, which the DI modules provide as the
 * "GetPredictedTagsUseCase"). The suggestions go by cycle phase; a cycle named only by its id
 * gives no phase, so they are the full suggestions for an unknown phase.
 */
class GetPredictedTagsUseCase @Inject constructor(
    private val symptomSuggestionsUseCase: SymptomSuggestionsUseCase,
) : SafeUseCase<GetPredictedTagsUseCase.Param, List<Tag>>() {

    sealed class Param {
        data class Cycle(val cycleId: Int?) : Param()
    }

    override fun execute(param: Param): List<Tag> =
        when (param) {
            is Param.Cycle -> symptomSuggestionsUseCase.executeCatching(
                SymptomSuggestionsUseCase.SymptomsParam.Full(null)
            ).getOrThrow().predictedTags
        }
}
