/*
 * Chooses which TagPresentation displays a tag. It branches first on the placement mode and then
 * on the tag's runtime type. The result is always a singleton from a presentation or mapper type.
 * A pair of tag type and mode that has no entry throws RuntimeException instead of returning a
 * default presentation.
 */
package app.symptom.mapping

import app.analytics2.DischargeType
import app.analytics2.FlowType
import app.analytics2.MoodType
import app.analytics2.OvulationTestType
import app.analytics2.PillType
import app.analytics2.PregnancyTestType
import app.analytics2.SexType
import app.analytics2.SymptomType
import app.analytics2.Tag
import app.cycle.mode.PredictionMode

/** Picks how this tag is shown in the given placement. */
fun Tag.presentationFor(placement: PredictionMode = PredictionMode.LIST): TagPresentation =
    when (placement) {
        // LIST mode is the default and covers eight tag types. A tag of any other type throws, and
        // the message names its runtime class and the placement.
        PredictionMode.LIST -> when (this) {
            is SexType -> SexMapper.Symptoms
            is MoodType -> MoodMapper.Symptoms
            is SymptomType -> SymptomPresentation.SymptomsPresentation
            is DischargeType -> VaginalDischargeMapper.Symptoms
            is PregnancyTestType -> PregnancyTestMapper.Symptoms
            is FlowType -> MenstruationFlowMapper.Symptoms
            is OvulationTestType -> OvulationTestMapper.Symptoms
            is PillType -> OralContraceptiveMapper.Symptoms

            else -> throw RuntimeException("Tag ${this::class.java.simpleName} do not have implementation in placement: $placement")
        }
        // PREDICTED mode covers only mood, symptom, discharge and sex tags, so flow, pill,
        // pregnancy-test and ovulation-test tags throw here even though LIST mode accepts them.
        PredictionMode.PREDICTED -> when (this) {
            is MoodType -> MoodMapper.Predicted
            is SymptomType -> SymptomPresentation.PredictedSymptomPresentation
            is DischargeType -> VaginalDischargeMapper.Predicted
            is SexType -> SexMapper.Predicted

            else -> throw RuntimeException("Tag ${this::class.java.simpleName} do not have implementation in placement: $placement")

        }
    }
