/*
 * Turns symptom tags into Android string and drawable resource ids for two display modes. The
 * sealed base class holds the label table that both singletons share, and each singleton adds its
 * own icon table. SymptomsPresentation gives icons for the same 34 symptoms the label table
 * covers. PredictedSymptomPresentation gives icons for only eleven of them. Neither table has a
 * fallback id: a tag that matches no branch throws RuntimeException, so a new symptom must be
 * added to every table that should accept it.
 */
package app.symptom.mapping

import app.analytics2.SymptomType
import app.analytics2.Tag
import com.gartavio.womancalendar.R

/**
 * Being sealed, the only presentations of this kind are the two nested objects, so a `when` over
 * SymptomPresentation can cover every case without an else branch.
 */
sealed class SymptomPresentation : TagPresentation {
    /**
     * Each branch compares the tag by equality with one SymptomType constant. For example,
     * HEADACHE yields R.string.symptom_headache in both modes. Any other tag reaches the else
     * branch and throws, with the tag's `tag` value in the message. This means a predicted-mode
     * label lookup still succeeds for symptoms that PredictedSymptomPresentation has no icon for.
     */
    override fun getLabelRes(tag: Tag): Int =
        when (tag) {
            SymptomType.FINE -> R.string.symptom_fine
            SymptomType.ACNE -> R.string.symptom_acne
            SymptomType.HEADACHE -> R.string.symptom_headache
            SymptomType.BACKACHE -> R.string.symptom_backache
            SymptomType.MUSCLE_PAIN -> R.string.symptom_muscle_pain
            SymptomType.CRAMPS -> R.string.symptom_cramps
            SymptomType.LOWER_ABDOMINAL_PULLING -> R.string.symptom_lower_abdominal_pulling
            SymptomType.FATIGUE -> R.string.symptom_fatigue
            SymptomType.INSOMNIA -> R.string.symptom_insomnia
            SymptomType.INCREASED_APPETITE -> R.string.symptom_increased_appetite
            SymptomType.SENSITIVE_BREASTS -> R.string.symptom_sensitive_breasts
            SymptomType.BLOATING -> R.string.symptom_bloating
            SymptomType.NAUSEA -> R.string.symptom_nausea
            SymptomType.COLIC_GAS -> R.string.symptom_colic_gas
            SymptomType.CONSTIPATION -> R.string.symptom_constipation
            SymptomType.DIARRHEA -> R.string.symptom_diarrhea
            SymptomType.CHILLS -> R.string.symptom_chills
            SymptomType.OVULATION_PAIN_LEFT -> R.string.symptom_ovulation_pain_left
            SymptomType.OVULATION_PAIN_RIGHT -> R.string.symptom_ovulation_pain_right

            SymptomType.LOWER_BACK_PAIN -> R.string.symptom_lower_back_pain
            SymptomType.MIGRAINE -> R.string.symptom_migraine
            SymptomType.DIZZINESS -> R.string.symptom_dizziness
            SymptomType.FEVER -> R.string.symptom_fever
            SymptomType.MUSCLE_CRAMPS -> R.string.symptom_muscle_cramps
            SymptomType.NIGHT_SWEATS -> R.string.symptom_night_sweats
            SymptomType.HOT_FLASHES -> R.string.symptom_hot_flashes
            SymptomType.VAGINA_DRYNESS -> R.string.symptom_vaginal_dryness
            SymptomType.FREQUENT_URINATION -> R.string.symptom_frequent_urination
            SymptomType.VAGINA_ITCHING -> R.string.symptom_vagina_itching
            SymptomType.VAGINA_BURNING -> R.string.symptom_vagina_burning
            SymptomType.SKIN_RASH -> R.string.symptom_skin_rash
            SymptomType.LEGS_SWELLING -> R.string.symptom_legs_swelling
            SymptomType.FACE_SWELLLING -> R.string.symptom_face_swelling
            SymptomType.PAINFUL_SEX -> R.string.symptom_painful_sex

            else -> throw RuntimeException("Tag is not a symptom: ${tag.tag}")
        }

    /**
     * Presentation that presentationFor returns for symptom tags in the LIST placement.
     */
    object SymptomsPresentation : SymptomPresentation() {
        /**
         * The table holds the same 34 symptoms as getLabelRes, but the drawable names do not
         * always follow the label names, for example FATIGUE uses ic_weakness and FACE_SWELLLING
         * uses ic_facial_swelling. When a symptom is added, both tables need a matching entry, or
         * this method throws for it.
         */
        override fun getIconRes(tag: Tag): Int =
            when (tag) {
                SymptomType.FINE -> R.drawable.ic_fine
                SymptomType.ACNE -> R.drawable.ic_acne
                SymptomType.HEADACHE -> R.drawable.ic_headache
                SymptomType.BACKACHE -> R.drawable.ic_backache
                SymptomType.MUSCLE_PAIN -> R.drawable.ic_muscle_pain
                SymptomType.CRAMPS -> R.drawable.ic_cramps
                SymptomType.LOWER_ABDOMINAL_PULLING -> R.drawable.ic_lower_abdominal_pulling
                SymptomType.FATIGUE -> R.drawable.ic_weakness
                SymptomType.INSOMNIA -> R.drawable.ic_insomnia
                SymptomType.INCREASED_APPETITE -> R.drawable.ic_increased_appetite
                SymptomType.SENSITIVE_BREASTS -> R.drawable.ic_sensitive_breasts
                SymptomType.BLOATING -> R.drawable.ic_bloating
                SymptomType.NAUSEA -> R.drawable.ic_nausea
                SymptomType.COLIC_GAS -> R.drawable.ic_colic_gas
                SymptomType.CONSTIPATION -> R.drawable.ic_constipation
                SymptomType.DIARRHEA -> R.drawable.ic_diarrhea
                SymptomType.CHILLS -> R.drawable.ic_chills
                SymptomType.OVULATION_PAIN_LEFT -> R.drawable.ic_left_ovulation_pain
                SymptomType.OVULATION_PAIN_RIGHT -> R.drawable.ic_right_ovulation_pain

                SymptomType.LOWER_BACK_PAIN -> R.drawable.ic_lower_back_pain
                SymptomType.MIGRAINE -> R.drawable.ic_migraine
                SymptomType.DIZZINESS -> R.drawable.ic_dizziness
                SymptomType.FEVER -> R.drawable.ic_fever
                SymptomType.MUSCLE_CRAMPS -> R.drawable.ic_muscle_cramps
                SymptomType.NIGHT_SWEATS -> R.drawable.ic_night_sweats
                SymptomType.HOT_FLASHES -> R.drawable.ic_hot_flashes
                SymptomType.VAGINA_DRYNESS -> R.drawable.ic_vaginal_dryness
                SymptomType.FREQUENT_URINATION -> R.drawable.ic_frequent_urination
                SymptomType.VAGINA_ITCHING -> R.drawable.ic_vaginal_itching
                SymptomType.VAGINA_BURNING -> R.drawable.ic_vaginal_burning
                SymptomType.SKIN_RASH -> R.drawable.ic_skin_rash
                SymptomType.LEGS_SWELLING -> R.drawable.ic_leg_swelling
                SymptomType.FACE_SWELLLING -> R.drawable.ic_facial_swelling
                SymptomType.PAINFUL_SEX -> R.drawable.ic_painful_sex

                else -> throw RuntimeException("Cannot find icon for tag ${tag.tag}")
            }

        /**
         * Equality holds for any SymptomsPresentation, and as an object it has exactly one
         * instance, so this behaves the same as identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SymptomsPresentation) return false
            return true
        }

        /**
         * A fixed constant keeps the hash stable and consistent with equals.
         */
        override fun hashCode(): Int = 1878715725

        /**
         * Short mode name used when the object is printed or logged.
         */
        override fun toString(): String = "Symptoms"
    }

    /**
     * Presentation that presentationFor returns for symptom tags in the PREDICTED placement.
     */
    object PredictedSymptomPresentation : SymptomPresentation() {
        /**
         * Only eleven symptoms have a predicted icon. Any other symptom, MIGRAINE for example,
         * throws, so callers in this mode must limit themselves to this set. Unlike the other
         * tables, the message formats the tag itself rather than its `tag` value.
         */
        override fun getIconRes(tag: Tag): Int =
            when (tag) {
                SymptomType.FINE -> R.drawable.ic_fine
                SymptomType.CRAMPS -> R.drawable.ic_cramps
                SymptomType.ACNE -> R.drawable.ic_acne
                SymptomType.BACKACHE -> R.drawable.ic_backache
                SymptomType.INCREASED_APPETITE -> R.drawable.ic_increased_appetite
                SymptomType.SENSITIVE_BREASTS -> R.drawable.ic_sensitive_breasts
                SymptomType.DIARRHEA -> R.drawable.ic_diarrhea
                SymptomType.LOWER_ABDOMINAL_PULLING -> R.drawable.ic_lower_abdominal_pulling
                SymptomType.BLOATING -> R.drawable.ic_bloating
                SymptomType.HEADACHE -> R.drawable.ic_headache
                SymptomType.FATIGUE -> R.drawable.ic_weakness

                else -> throw RuntimeException("Symptom = $tag is not supported in symptoms question")
            }

        /**
         * Same singleton equality as SymptomsPresentation, with its own type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PredictedSymptomPresentation) return false
            return true
        }

        /**
         * A different fixed constant from SymptomsPresentation's, so the two singletons hash
         * apart.
         */
        override fun hashCode(): Int = 1059116469

        override fun toString(): String = "Predicted"
    }
}
