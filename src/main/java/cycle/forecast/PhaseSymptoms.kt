/*
 * Maps each cycle phase, and for follicular and luteal phases their sub-phase, to a fixed list of
 * tags that forecast points draw symptoms from. ForecastPointSampler shuffles the list returned by
 * symptomsForPhase, keeps three, and then picks its icon among those three. Each list holds nine
 * or ten distinct tags, so the three kept are always distinct. Tags such as FATIGUE or
 * SENSITIVE_BREASTS recur across lists, so different phases can show the same tag.
 */
package cycle.forecast

import app.analytics2.DischargeType as Discharge
import app.analytics2.MoodType as Mood
import app.analytics2.SexType as Sex
import app.analytics2.SymptomType as SymptomTag
import app.analytics2.Tag
import app.cycle3.FollicularSubPhase
import app.cycle3.CyclePhase
import app.cycle3.LutealPhase

object PhaseSymptoms {

    /** 月经期症状 */
    private val MENSTRUAL_SYMPTOMS = listOf(
        SymptomTag.CRAMPS,
        SymptomTag.LOWER_ABDOMINAL_PULLING,
        SymptomTag.LOWER_BACK_PAIN,
        SymptomTag.MUSCLE_PAIN,
        SymptomTag.FATIGUE,
        SymptomTag.DIZZINESS,
        SymptomTag.DIARRHEA,
        SymptomTag.NAUSEA,
        SymptomTag.CHILLS,
        SymptomTag.INSOMNIA,
    )

    /** 卵泡期 · 低受孕概率 */
    private val FOLLICULAR_SYMPTOMS: List<Tag> = listOf(
        SymptomTag.LOWER_BACK_PAIN,
        SymptomTag.FATIGUE,
        SymptomTag.INSOMNIA,
        SymptomTag.HEADACHE,
        SymptomTag.CONSTIPATION,
        SymptomTag.SENSITIVE_BREASTS,
        SymptomTag.DIZZINESS,
        Mood.INDIFFERENT,
        Mood.NEUTRAL,
        Discharge.NO_DISCHARGE,
    )

    /** 卵泡期 · 高受孕概率 */
    private val FERTILE_SYMPTOMS: List<Tag> = listOf(
        SymptomTag.SKIN_RASH,
        SymptomTag.INCREASED_APPETITE,
        Mood.HAPPY,
        Mood.EXCITED,
        Mood.INSPIRED,
        Sex.HIGH_SEX_DRIVE,
        Discharge.WATERY,
        Discharge.EGG_WHITE,
        SymptomTag.ACNE,
        SymptomTag.SENSITIVE_BREASTS,
    )

    /** 黄体早期 */
    private val LUTEAL_SYMPTOMS: List<Tag> = listOf(
        SymptomTag.SENSITIVE_BREASTS,
        SymptomTag.BLOATING,
        SymptomTag.CONSTIPATION,
        SymptomTag.ACNE,
        SymptomTag.FATIGUE,
        Mood.NEUTRAL,
        SymptomTag.MUSCLE_PAIN,
        SymptomTag.LOWER_ABDOMINAL_PULLING,
        Discharge.CREAMY,
    )

    /** 黄体后期 */
    private val LATE_LUTEAL_SYMPTOMS: List<Tag> = listOf(
        SymptomTag.BLOATING,
        SymptomTag.CONSTIPATION,
        SymptomTag.VAGINA_DRYNESS,
        SymptomTag.INSOMNIA,
        SymptomTag.FATIGUE,
        SymptomTag.COLIC_GAS,
        SymptomTag.LEGS_SWELLING,
        Mood.MELANCHOLY,
        Mood.ANXIOUS,
        SymptomTag.FREQUENT_URINATION,
    )

    /** 压力期 */
    private val STRESS_SYMPTOMS: List<Tag> = listOf(
        SymptomTag.CRAMPS,
        SymptomTag.HEADACHE,
        SymptomTag.LOWER_ABDOMINAL_PULLING,
        SymptomTag.BLOATING,
        SymptomTag.MUSCLE_CRAMPS,
        SymptomTag.INSOMNIA,
        SymptomTag.NIGHT_SWEATS,
        Mood.ANXIOUS,
        Mood.STRESS,
        Mood.ANGRY,
    )

    /** 获取该阶段的预测症状 */
    fun symptomsForPhase(phase: CyclePhase): List<Tag> = when (phase) {
        // The when is an expression with no else, so it compiles only while its branches cover
        // every CyclePhase and sub-phase, and a new phase needs a branch here. MENSTRUAL_SYMPTOMS
        // is inferred as a list of SymptomType and still fits List<Tag> because Kotlin's List is
        // covariant.
        CyclePhase.MenstruationPhase -> MENSTRUAL_SYMPTOMS
        is CyclePhase.FollicularPhase -> when (phase.subPhase) {
            // The low follicular sub-phase gets the plain follicular list, and the high one gets
            // the fertile list.
            FollicularSubPhase.LowFollicularSubPhase -> FOLLICULAR_SYMPTOMS
            FollicularSubPhase.HighFollicularSubPhase -> FERTILE_SYMPTOMS
        }
        is CyclePhase.LutealPhase -> when (phase.subPhase) {
            LutealPhase.HighLuteal -> LUTEAL_SYMPTOMS
            LutealPhase.LowLuteal -> LATE_LUTEAL_SYMPTOMS
            LutealPhase.PmsLuteal -> STRESS_SYMPTOMS
            // Delay days have no symptom list (the forecast candidates leave them out).
            LutealPhase.LateLuteal -> emptyList()
        }
        // An empty list here makes the sampler's symptoms.random throw NoSuchElementException, so
        // ovulation must have no dates in the candidates passed to generate.
        CyclePhase.OvulationPhase -> emptyList()
    }
}
