/*
 * Picks which tags to suggest for logging from the cycle phase and, for one kind of request, the
 * fertile window and the user profile. execute dispatches on the sealed SymptomsParam. Full and
 * Short map the phase to a fixed five-item or four-item list wrapped in TagPrediction.AnyDay.
 * SexOrSymptoms may return sex options as TagPrediction.FertilitySex, and otherwise falls back to
 * the full phase list; only this path reads the profile.
 */
package app.library

import app.analytics2.DischargeType
import app.analytics2.MoodType
import app.analytics2.SexType
import app.analytics2.SymptomType
import app.analytics2.TagPrediction
import app.cycle3.CyclePhase
import app.cycle3.FollicularSubPhase
import app.cycle3.LutealPhase
import app.profile.interactor.GetUserUseCase
import usecase.SafeUseCase

class SymptomSuggestionsUseCase(
    private val getProfileUseCase: GetUserUseCase
) : SafeUseCase<SymptomSuggestionsUseCase.SymptomsParam, TagPrediction>() {

    /**
     * Fallback of the full lookup, used when the phase is null or matches no branch; the short
     * lookup keeps its own four-item copy without CRAMPS.
     */
    companion object {
        val defaultSymptoms = listOf(
            SymptomType.ACNE,
            SymptomType.HEADACHE,
            SymptomType.BACKACHE,
            SymptomType.SENSITIVE_BREASTS,
            SymptomType.CRAMPS
        )
    }

    /**
     * Branches are tried top to bottom and the first match wins, and each one returns five tags. A
     * FollicularPhase or LutealPhase whose subPhase matches none of the listed subtypes falls
     * through to defaultSymptoms.
     */
    private fun getSymptomsForPhase(cyclePhase: CyclePhase?): List<app.analytics2.Tag> {
        return when {
            cyclePhase is CyclePhase.MenstruationPhase -> {
                listOf(
                    SymptomType.CRAMPS,
                    SymptomType.BACKACHE,
                    SymptomType.INCREASED_APPETITE,
                    SymptomType.DIARRHEA,
                    MoodType.STRESS,
                )
            }

            cyclePhase is CyclePhase.FollicularPhase &&
                    cyclePhase.subPhase is FollicularSubPhase.HighFollicularSubPhase -> {
                listOf(
                    SymptomType.FINE,
                    SymptomType.FATIGUE,
                    MoodType.HAPPY,
                    MoodType.NEUTRAL,
                    DischargeType.STICKY,
                )
            }

            // Since && binds tighter than ||, this reads as (FollicularPhase with
            // LowFollicularSubPhase) or OvulationPhase, so ovulation shares the low follicular
            // list.
            cyclePhase is CyclePhase.FollicularPhase &&
                    cyclePhase.subPhase is FollicularSubPhase.LowFollicularSubPhase ||
                    cyclePhase is CyclePhase.OvulationPhase -> {
                listOf(
                    SymptomType.FINE,
                    SymptomType.LOWER_ABDOMINAL_PULLING,
                    MoodType.HAPPY,
                    MoodType.NEUTRAL,
                    DischargeType.CREAMY,
                )
            }

            cyclePhase is CyclePhase.LutealPhase && (cyclePhase.subPhase is LutealPhase.LowLuteal ||
                    cyclePhase.subPhase is LutealPhase.HighLuteal) -> {
                listOf(
                    SymptomType.BLOATING,
                    SymptomType.HEADACHE,
                    SymptomType.ACNE,
                    SymptomType.FATIGUE,
                    MoodType.NEUTRAL,
                )
            }

            cyclePhase is CyclePhase.LutealPhase && cyclePhase.subPhase is LutealPhase.PmsLuteal -> {
                listOf(
                    SymptomType.LOWER_ABDOMINAL_PULLING,
                    SymptomType.HEADACHE,
                    SymptomType.ACNE,
                    SymptomType.SENSITIVE_BREASTS,
                    MoodType.CHANGEABLE,
                )
            }

            else -> defaultSymptoms
        }
    }

    /**
     * Sex options come back only when isFertileWindow is exactly true and the fetched profile is
     * non-null with isLimitedStage true. A false or null window, a null profile or a false flag
     * all give the full phase symptoms. Example: a true window with isLimitedStage false in the
     * menstruation phase gives AnyDay with CRAMPS, BACKACHE, INCREASED_APPETITE, DIARRHEA and
     * STRESS.
     */
    private fun resolveSexOrSymptoms(
        isFertileWindow: Boolean?,
        cyclePhase: CyclePhase?
    ): TagPrediction {
        if (isFertileWindow == true) {
            // The profile is fetched only inside the fertile window, so other requests never call
            // GetUserUseCase.
            val profile = getProfileUseCase.executeRaw(null)
            if (profile?.isLimitedStage == true) {
                return TagPrediction.FertilitySex(
                    listOf(SexType.SEX_WITHOUT_PROTECTION, SexType.SEX_WITH_PROTECTION)
                )
            }
        }
        return TagPrediction.AnyDay(getSymptomsForPhase(cyclePhase))
    }

    /**
     * Uses the same branch order and phase matching as getSymptomsForPhase, but with four tags
     * each. Most branches are the full list minus one entry, while the low follicular and
     * ovulation branch swaps in INSPIRED and EGG_WHITE.
     */
    private fun getShortSymptomsForPhase(cyclePhase: CyclePhase?): List<app.analytics2.Tag> = when {
        cyclePhase is CyclePhase.MenstruationPhase -> {
            listOf(
                SymptomType.CRAMPS,
                SymptomType.BACKACHE,
                SymptomType.INCREASED_APPETITE,
                SymptomType.DIARRHEA,
            )
        }

        cyclePhase is CyclePhase.FollicularPhase &&
                cyclePhase.subPhase is FollicularSubPhase.HighFollicularSubPhase -> {
            listOf(
                SymptomType.FATIGUE,
                MoodType.HAPPY,
                MoodType.NEUTRAL,
                DischargeType.STICKY,
            )
        }

        cyclePhase is CyclePhase.FollicularPhase &&
                cyclePhase.subPhase is FollicularSubPhase.LowFollicularSubPhase ||
                cyclePhase is CyclePhase.OvulationPhase -> {
            listOf(
                SymptomType.LOWER_ABDOMINAL_PULLING,
                MoodType.HAPPY,
                MoodType.INSPIRED,
                DischargeType.EGG_WHITE,
            )
        }

        cyclePhase is CyclePhase.LutealPhase && (cyclePhase.subPhase is LutealPhase.LowLuteal ||
                cyclePhase.subPhase is LutealPhase.HighLuteal) -> {
            listOf(
                SymptomType.BLOATING,
                SymptomType.HEADACHE,
                SymptomType.ACNE,
                SymptomType.FATIGUE,
            )
        }

        cyclePhase is CyclePhase.LutealPhase && cyclePhase.subPhase is LutealPhase.PmsLuteal -> {
            listOf(
                SymptomType.LOWER_ABDOMINAL_PULLING,
                SymptomType.HEADACHE,
                SymptomType.ACNE,
                SymptomType.SENSITIVE_BREASTS,
            )
        }

        else -> listOf(
            SymptomType.ACNE,
            SymptomType.HEADACHE,
            SymptomType.BACKACHE,
            SymptomType.SENSITIVE_BREASTS
        )
    }

    /**
     * The when covers every SymptomsParam subclass without an else, so a new subclass needs a
     * branch here before this compiles.
     */
    override fun execute(param: SymptomsParam): TagPrediction {
        return when (param) {
            is SymptomsParam.Full -> {
                TagPrediction.AnyDay(getSymptomsForPhase(param.cyclePhase))
            }

            is SymptomsParam.Short -> {
                TagPrediction.AnyDay(getShortSymptomsForPhase(param.cyclePhase))
            }

            is SymptomsParam.SexOrSymptoms -> resolveSexOrSymptoms(
                param.isFertileWindow,
                param.cyclePhase
            )
        }
    }

    /**
     * Each subclass overrides cyclePhase as its own constructor property, so it takes part in the
     * generated equals and toString.
     */
    sealed class SymptomsParam(open val cyclePhase: CyclePhase?) {

        data class Full(override val cyclePhase: CyclePhase?) : SymptomsParam(cyclePhase)

        data class Short(override val cyclePhase: CyclePhase?) : SymptomsParam(cyclePhase)

        data class SexOrSymptoms(
            override val cyclePhase: CyclePhase?,
            val isFertileWindow: Boolean?
        ) : SymptomsParam(cyclePhase)
    }
}
