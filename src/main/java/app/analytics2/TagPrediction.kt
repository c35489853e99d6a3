/*
 * Wraps predicted tag lists in two variants, AnyDay and FertilitySex; default is an AnyDay holding
 * SymptomSuggestionsUseCase.defaultSymptoms, built once.
 */
package app.analytics2

import app.library.SymptomSuggestionsUseCase

sealed interface TagPrediction {
    val predictedTags: List<Tag>

    data class AnyDay(override val predictedTags: List<Tag>) : TagPrediction

    companion object PredictionDefaults {
        val default: AnyDay = AnyDay(SymptomSuggestionsUseCase.defaultSymptoms)
    }

    data class FertilitySex(override val predictedTags: List<Tag>) : TagPrediction
}
