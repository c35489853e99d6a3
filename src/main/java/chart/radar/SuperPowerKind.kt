/*
 * Defines 40 constants, each with a private English label and an Android string resource ID, laid
 * out the same way as Metric. Nineteen names, such as INTUITION and SENSORY_CALM, also occur in
 * Metric with identical label and resource; the other 21 exist only here. Neither enum refers to
 * the other, and SuperPower carries a Metric, not one of these. Metric.valueOf called with a name
 * unique to this enum, for example VITALITY, throws IllegalArgumentException.
 */
package chart.radar

import com.gartavio.womancalendar.R

enum class SuperPowerKind(private val contentId: String, val stringRes: Int) {
    /**
     * Ordinal 0 here versus 15 for Metric.INTUITION, so only the name links the two.
     */
    INTUITION(
        contentId = "Intuition",
        stringRes = R.string.cycle_decode_superpowers_intuition
    ),
    BODY_AWARENESS(
        contentId = "Body awareness",
        stringRes = R.string.cycle_decode_superpowers_body_awareness
    ),
    EMOTIONAL_CLARITY(
        contentId = "Emotional clarity",
        stringRes = R.string.cycle_decode_superpowers_emotional_clarity
    ),
    /**
     * Here the label gets a hyphen, "Self-listening", while the resource name keeps the
     * underscore; SELF_COMPASSION and SELF_AWARENESS use the same hyphenated form.
     */
    SELF_LISTENING(
        contentId = "Self-listening",
        stringRes = R.string.cycle_decode_superpowers_self_listening
    ),
    REFLECTION(
        contentId = "Reflection",
        stringRes = R.string.cycle_decode_superpowers_reflection
    ),
    /**
     * RENEWAL_THROUGH_REST further down is a separate constant with its own resource.
     */
    RENEWAL(
        contentId = "Renewal",
        stringRes = R.string.cycle_decode_superpowers_renewal
    ),
    MENTAL_CLARITY(
        contentId = "Mental clarity",
        stringRes = R.string.cycle_decode_superpowers_mental_clarity
    ),
    STRENGTH_BUILDING(
        contentId = "Strength building",
        stringRes = R.string.cycle_decode_superpowers_strength_building
    ),
    VITALITY(
        contentId = "Vitality",
        stringRes = R.string.cycle_decode_superpowers_vitality
    ),
    CURIOSITY(
        contentId = "Curiosity",
        stringRes = R.string.cycle_decode_superpowers_curiosity
    ),
    CONSISTENCY(
        contentId = "Consistency",
        stringRes = R.string.cycle_decode_superpowers_consistency
    ),
    RADIANCE(
        contentId = "Radiance",
        stringRes = R.string.cycle_decode_superpowers_radiance
    ),
    VISION(
        contentId = "Vision",
        stringRes = R.string.cycle_decode_superpowers_vision
    ),
    MAGNETISM(
        contentId = "Magnetism",
        stringRes = R.string.cycle_decode_superpowers_magnetism
    ),
    EXPRESSION(
        contentId = "Expression",
        stringRes = R.string.cycle_decode_superpowers_expression
    ),
    /**
     * Ordinal 15 here against 95 for Metric.BALANCE, while both use the same resource.
     */
    BALANCE(
        contentId = "Balance",
        stringRes = R.string.cycle_decode_superpowers_balance
    ),
    INSIGHT(
        contentId = "Insight",
        stringRes = R.string.cycle_decode_superpowers_insight
    ),
    DEEP_FOCUS(
        contentId = "Deep focus",
        stringRes = R.string.cycle_decode_superpowers_deep_focus
    ),
    EMOTIONAL_INSIGHT(
        contentId = "Emotional insight",
        stringRes = R.string.cycle_decode_superpowers_emotional_insight
    ),
    SERENITY(
        contentId = "Serenity",
        stringRes = R.string.cycle_decode_superpowers_serenity
    ),
    AWARENESS(
        contentId = "Awareness",
        stringRes = R.string.cycle_decode_superpowers_awareness
    ),
    INTUITIVE_THINKING(
        contentId = "Intuitive thinking",
        stringRes = R.string.cycle_decode_superpowers_intuitive_thinking
    ),
    SELF_COMPASSION(
        contentId = "Self-compassion",
        stringRes = R.string.cycle_decode_superpowers_self_compassion
    ),
    /**
     * The label keeps the joining word lower-case: "Awareness of limits".
     */
    AWARENESS_OF_LIMITS(
        contentId = "Awareness of limits",
        stringRes = R.string.cycle_decode_superpowers_awareness_of_limits
    ),
    SELF_AWARENESS(
        contentId = "Self-awareness",
        stringRes = R.string.cycle_decode_superpowers_self_awareness
    ),
    STILLNESS(
        contentId = "Stillness",
        stringRes = R.string.cycle_decode_superpowers_stillness
    ),
    EMOTIONAL_DEPTH(
        contentId = "Emotional depth",
        stringRes = R.string.cycle_decode_superpowers_emotional_depth
    ),
    RENEWAL_THROUGH_REST(
        contentId = "Renewal through rest",
        stringRes = R.string.cycle_decode_superpowers_renewal_through_rest
    ),
    /**
     * From here to the end, all twelve constants also exist in Metric, in the same relative order,
     * each with the same label and resource.
     */
    APPETITE_BALANCE(
        contentId = "Appetite balance",
        stringRes = R.string.cycle_decode_superpowers_appetite_balance
    ),
    MOBILITY(
        contentId = "Mobility",
        stringRes = R.string.cycle_decode_superpowers_mobility
    ),
    IRON_UPTAKE(
        contentId = "Iron uptake",
        stringRes = R.string.cycle_decode_superpowers_iron_uptake
    ),
    BREATH_COMFORT(
        contentId = "Breath comfort",
        stringRes = R.string.cycle_decode_superpowers_breath_comfort
    ),
    MOOD_STABILITY(
        contentId = "Mood stability",
        stringRes = R.string.cycle_decode_superpowers_mood_stability
    ),
    GLUCOSE_STABILITY(
        contentId = "Glucose stability",
        stringRes = R.string.cycle_decode_superpowers_glucose_stability
    ),
    CIRCULATION_FLOW(
        contentId = "Circulation flow",
        stringRes = R.string.cycle_decode_superpowers_circulation_flow
    ),
    DIGESTIVE_COMFORT(
        contentId = "Digestive comfort",
        stringRes = R.string.cycle_decode_superpowers_digestive_comfort
    ),
    POSTURE_EASE(
        contentId = "Posture ease",
        stringRes = R.string.cycle_decode_superpowers_posture_ease
    ),
    THOUGHT_CLARITY(
        contentId = "Thought clarity",
        stringRes = R.string.cycle_decode_superpowers_thought_clarity
    ),
    HYDRATION_RESPONSE(
        contentId = "Hydration response",
        stringRes = R.string.cycle_decode_superpowers_hydration_response
    ),
    /**
     * Declared last, so its ordinal is 39 and values().size is 40; appending after it keeps
     * existing ordinals.
     */
    SENSORY_CALM(
        contentId = "Sensory calm",
        stringRes = R.string.cycle_decode_superpowers_sensory_calm
    )
}
