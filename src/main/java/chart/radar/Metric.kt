/*
 * Defines a fixed set of 96 metric constants. Each pairs a private English label with an Android
 * string resource ID that supplies the localized display text, and SuperPower attaches a Float
 * value to one of them. Declaration order fixes ordinal and the order of values(), so inserting a
 * constant shifts every later ordinal while appending keeps them. Nineteen constant names also
 * appear in SuperPowerKind with the same label and the same resource, so editing one of those
 * strings changes the text of both enums.
 */
package chart.radar

import com.gartavio.womancalendar.R

/**
 * All possible metrics, e.g. mood, cravings, appetite, strength, etc.
 */
enum class Metric(private val contentId: String, val stringRes: Int) {
    /**
     * First declared, so its ordinal is 0 and values()[0] returns it; FOCUS_RETURN further down is
     * a separate constant with its own resource.
     */
    FOCUS(
        contentId = "Focus",
        stringRes = R.string.cycle_decode_superpowers_focus
    ),
    /**
     * SALT_CRAVINGS and CRAVE_CONTROL below are separate constants with their own resources, so
     * changing this text leaves theirs untouched.
     */
    CRAVINGS(
        contentId = "Cravings",
        stringRes = R.string.cycle_decode_superpowers_cravings
    ),
    ENERGY(
        contentId = "Energy",
        stringRes = R.string.cycle_decode_superpowers_energy
    ),
    CONFIDENCE(
        contentId = "Confidence",
        stringRes = R.string.cycle_decode_superpowers_confidence
    ),
    COMMUNICATION(
        contentId = "Communication",
        stringRes = R.string.cycle_decode_superpowers_communication
    ),
    LIGHTNESS(
        contentId = "Lightness",
        stringRes = R.string.cycle_decode_superpowers_lightness
    ),
    /**
     * Five constants end in CLARITY (this one plus MENTAL_, EMOTIONAL_, IDEA_ and THOUGHT_); of
     * these, only MENTAL_, EMOTIONAL_ and THOUGHT_CLARITY have a same-named SuperPowerKind
     * constant.
     */
    CLARITY(
        contentId = "Clarity",
        stringRes = R.string.cycle_decode_superpowers_clarity
    ),
    /**
     * valueOf matches the upper-case constant name, not the label: Metric.valueOf("HUNGER")
     * resolves here, while Metric.valueOf("Hunger") throws IllegalArgumentException.
     */
    HUNGER(
        contentId = "Hunger",
        stringRes = R.string.cycle_decode_superpowers_hunger
    ),
    CALM(
        contentId = "Calm",
        stringRes = R.string.cycle_decode_superpowers_calm
    ),
    COMFORT(
        contentId = "Comfort",
        stringRes = R.string.cycle_decode_superpowers_comfort
    ),
    SENSITIVITY(
        contentId = "Sensitivity",
        stringRes = R.string.cycle_decode_superpowers_sensitivity
    ),
    APPETITE(
        contentId = "Appetite",
        stringRes = R.string.cycle_decode_superpowers_appetite
    ),
    /**
     * FATIGUE, FATIGUE_RISK and MENTAL_FATIGUE are three independent constants, each with its own
     * label and resource.
     */
    FATIGUE(
        contentId = "Fatigue",
        stringRes = R.string.cycle_decode_superpowers_fatigue
    ),
    MOTIVATION(
        contentId = "Motivation",
        stringRes = R.string.cycle_decode_superpowers_motivation
    ),
    STRENGTH(
        contentId = "Strength",
        stringRes = R.string.cycle_decode_superpowers_strength
    ),
    /**
     * Its ordinal is 15 here but 0 in SuperPowerKind, although both share the same label and
     * resource. Converting between the two enums by ordinal would pick a different constant;
     * matching by name pairs them.
     */
    INTUITION(
        contentId = "Intuition",
        stringRes = R.string.cycle_decode_superpowers_intuition
    ),
    /**
     * Shows the label rule every constant here follows: the name with underscores turned into
     * spaces and only the first letter upper-case, so EMOTIONAL_DEPTH becomes "Emotional depth".
     * The resource name is cycle_decode_superpowers_ plus the lower-cased constant name.
     */
    EMOTIONAL_DEPTH(
        contentId = "Emotional depth",
        stringRes = R.string.cycle_decode_superpowers_emotional_depth
    ),
    FLEXIBILITY(
        contentId = "Flexibility",
        stringRes = R.string.cycle_decode_superpowers_flexibility
    ),
    /**
     * MOOD and MOOD_STABILITY are separate constants; only MOOD_STABILITY has a counterpart in
     * SuperPowerKind.
     */
    MOOD(
        contentId = "Mood",
        stringRes = R.string.cycle_decode_superpowers_mood
    ),
    CREATIVITY(
        contentId = "Creativity",
        stringRes = R.string.cycle_decode_superpowers_creativity
    ),
    STABILITY(
        contentId = "Stability",
        stringRes = R.string.cycle_decode_superpowers_stability
    ),
    /**
     * Points to the same string resource as SuperPowerKind.CURIOSITY, so a translation change
     * shows up under both enums.
     */
    CURIOSITY(
        contentId = "Curiosity",
        stringRes = R.string.cycle_decode_superpowers_curiosity
    ),
    INSPIRATION(
        contentId = "Inspiration",
        stringRes = R.string.cycle_decode_superpowers_inspiration
    ),
    GRATITUDE(
        contentId = "Gratitude",
        stringRes = R.string.cycle_decode_superpowers_gratitude
    ),
    /**
     * BLOATING_RELIEF and GAS_SENSITIVITY further down are distinct constants, not variants of
     * this one.
     */
    BLOATING(
        contentId = "Bloating",
        stringRes = R.string.cycle_decode_superpowers_bloating
    ),
    PAIN(
        contentId = "Pain",
        stringRes = R.string.cycle_decode_superpowers_pain
    ),
    /**
     * Ordinal 26 here but 28 in SuperPowerKind, another case where same-named constants sit at
     * different positions.
     */
    APPETITE_BALANCE(
        contentId = "Appetite balance",
        stringRes = R.string.cycle_decode_superpowers_appetite_balance
    ),
    DIGESTIVE_EASE(
        contentId = "Digestive ease",
        stringRes = R.string.cycle_decode_superpowers_digestive_ease
    ),
    ENERGY_RISE(
        contentId = "Energy rise",
        stringRes = R.string.cycle_decode_superpowers_energy_rise
    ),
    /**
     * WEAK_FULLNESS_SIGNALS two entries below is a distinct constant; its WEAK_ prefix carries
     * into both its label and its resource name.
     */
    FULLNESS_SIGNALS(
        contentId = "Fullness signals",
        stringRes = R.string.cycle_decode_superpowers_fullness_signals
    ),
    SALT_CRAVINGS(
        contentId = "Salt cravings",
        stringRes = R.string.cycle_decode_superpowers_salt_cravings
    ),
    WEAK_FULLNESS_SIGNALS(
        contentId = "Weak fullness signals",
        stringRes = R.string.cycle_decode_superpowers_weak_fullness_signals
    ),
    BODY_LIGHTNESS(
        contentId = "Body lightness",
        stringRes = R.string.cycle_decode_superpowers_body_lightness
    ),
    /**
     * Shares its label and resource with SuperPowerKind.MOBILITY.
     */
    MOBILITY(
        contentId = "Mobility",
        stringRes = R.string.cycle_decode_superpowers_mobility
    ),
    MUSCLE_SENSITIVITY(
        contentId = "Muscle sensitivity",
        stringRes = R.string.cycle_decode_superpowers_muscle_sensitivity
    ),
    STRENGTH_RESERVE(
        contentId = "Strength reserve",
        stringRes = R.string.cycle_decode_superpowers_strength_reserve
    ),
    TENSION_AWARENESS(
        contentId = "Tension awareness",
        stringRes = R.string.cycle_decode_superpowers_tension_awareness
    ),
    /**
     * Shares its label and resource with SuperPowerKind.MENTAL_CLARITY, unlike the plain CLARITY
     * constant above.
     */
    MENTAL_CLARITY(
        contentId = "Mental clarity",
        stringRes = R.string.cycle_decode_superpowers_mental_clarity
    ),
    DECISION_EASE(
        contentId = "Decision ease",
        stringRes = R.string.cycle_decode_superpowers_decision_ease
    ),
    ATTENTION_STAMINA(
        contentId = "Attention stamina",
        stringRes = R.string.cycle_decode_superpowers_attention_stamina
    ),
    /**
     * Also declared in SuperPowerKind with the identical label and resource.
     */
    IRON_UPTAKE(
        contentId = "Iron uptake",
        stringRes = R.string.cycle_decode_superpowers_iron_uptake
    ),
    ENERGY_STABILITY(
        contentId = "Energy stability",
        stringRes = R.string.cycle_decode_superpowers_energy_stability
    ),
    APPETITE_STEADINESS(
        contentId = "Appetite steadiness",
        stringRes = R.string.cycle_decode_superpowers_appetite_steadiness
    ),
    BITTER_SENSITIVITY(
        contentId = "Bitter sensitivity",
        stringRes = R.string.cycle_decode_superpowers_bitter_sensitivity
    ),
    CAFFEINE_SENSITIVITY(
        contentId = "Caffeine sensitivity",
        stringRes = R.string.cycle_decode_superpowers_caffeine_sensitivity
    ),
    LIGHT_ENERGY(
        contentId = "Light energy",
        stringRes = R.string.cycle_decode_superpowers_light_energy
    ),
    ENDURANCE_START(
        contentId = "Endurance start",
        stringRes = R.string.cycle_decode_superpowers_endurance_start
    ),
    /**
     * Shares its resource with SuperPowerKind.BREATH_COMFORT, so the two always display the same
     * text.
     */
    BREATH_COMFORT(
        contentId = "Breath comfort",
        stringRes = R.string.cycle_decode_superpowers_breath_comfort
    ),
    MUSCLE_READINESS(
        contentId = "Muscle readiness",
        stringRes = R.string.cycle_decode_superpowers_muscle_readiness
    ),
    /**
     * Unrelated to FATIGUE above apart from the name; it has its own resource.
     */
    FATIGUE_RISK(
        contentId = "Fatigue risk",
        stringRes = R.string.cycle_decode_superpowers_fatigue_risk
    ),
    /**
     * One of the nineteen names shared with SuperPowerKind; both constants reference the same
     * string resource.
     */
    MOOD_STABILITY(
        contentId = "Mood stability",
        stringRes = R.string.cycle_decode_superpowers_mood_stability
    ),
    EMOTIONAL_CLARITY(
        contentId = "Emotional clarity",
        stringRes = R.string.cycle_decode_superpowers_emotional_clarity
    ),
    SOCIAL_OPENNESS(
        contentId = "Social openness",
        stringRes = R.string.cycle_decode_superpowers_social_openness
    ),
    OVERWHELM_RISK(
        contentId = "Overwhelm risk",
        stringRes = R.string.cycle_decode_superpowers_overwhelm_risk
    ),
    /**
     * Also declared in SuperPowerKind with the identical label and resource.
     */
    GLUCOSE_STABILITY(
        contentId = "Glucose stability",
        stringRes = R.string.cycle_decode_superpowers_glucose_stability
    ),
    HUNGER_PREDICTABILITY(
        contentId = "Hunger predictability",
        stringRes = R.string.cycle_decode_superpowers_hunger_predictability
    ),
    CRAVE_CONTROL(
        contentId = "Crave control",
        stringRes = R.string.cycle_decode_superpowers_crave_control
    ),
    LATE_HUNGER_CUES(
        contentId = "Late hunger cues",
        stringRes = R.string.cycle_decode_superpowers_late_hunger_cues
    ),
    SWEET_SENSITIVITY(
        contentId = "Sweet sensitivity",
        stringRes = R.string.cycle_decode_superpowers_sweet_sensitivity
    ),
    /**
     * Also declared in SuperPowerKind with the identical label and resource.
     */
    CIRCULATION_FLOW(
        contentId = "Circulation flow",
        stringRes = R.string.cycle_decode_superpowers_circulation_flow
    ),
    WARMTH_RETURN(
        contentId = "Warmth return",
        stringRes = R.string.cycle_decode_superpowers_warmth_return
    ),
    MUSCLE_OXYGENATION(
        contentId = "Muscle oxygenation",
        stringRes = R.string.cycle_decode_superpowers_muscle_oxygenation
    ),
    SWELLING_SENSITIVITY(
        contentId = "Swelling sensitivity",
        stringRes = R.string.cycle_decode_superpowers_swelling_sensitivity
    ),
    DIZZINESS_RISK(
        contentId = "Dizziness risk",
        stringRes = R.string.cycle_decode_superpowers_dizziness_risk
    ),
    IDEA_CLARITY(
        contentId = "Idea clarity",
        stringRes = R.string.cycle_decode_superpowers_idea_clarity
    ),
    DECISION_ENERGY(
        contentId = "Decision energy",
        stringRes = R.string.cycle_decode_superpowers_decision_energy
    ),
    OVERTHINKING(
        contentId = "Overthinking",
        stringRes = R.string.cycle_decode_superpowers_overthinking
    ),
    /**
     * DIGESTIVE_EASE earlier is a different constant; only DIGESTIVE_COMFORT has a matching
     * SuperPowerKind entry.
     */
    DIGESTIVE_COMFORT(
        contentId = "Digestive comfort",
        stringRes = R.string.cycle_decode_superpowers_digestive_comfort
    ),
    BLOATING_RELIEF(
        contentId = "Bloating relief",
        stringRes = R.string.cycle_decode_superpowers_bloating_relief
    ),
    GUT_MOTILITY(
        contentId = "Gut motility",
        stringRes = R.string.cycle_decode_superpowers_gut_motility
    ),
    FIBER_TOLERANCE(
        contentId = "Fiber tolerance",
        stringRes = R.string.cycle_decode_superpowers_fiber_tolerance
    ),
    GAS_SENSITIVITY(
        contentId = "Gas sensitivity",
        stringRes = R.string.cycle_decode_superpowers_gas_sensitivity
    ),
    /**
     * Shares its label and resource with SuperPowerKind.POSTURE_EASE.
     */
    POSTURE_EASE(
        contentId = "Posture ease",
        stringRes = R.string.cycle_decode_superpowers_posture_ease
    ),
    CORE_AWARENESS(
        contentId = "Core awareness",
        stringRes = R.string.cycle_decode_superpowers_core_awareness
    ),
    BODY_STABILITY(
        contentId = "Body stability",
        stringRes = R.string.cycle_decode_superpowers_body_stability
    ),
    BACK_SENSITIVITY(
        contentId = "Back sensitivity",
        stringRes = R.string.cycle_decode_superpowers_back_sensitivity
    ),
    SLUMP_TENDENCY(
        contentId = "Slump tendency",
        stringRes = R.string.cycle_decode_superpowers_slump_tendency
    ),
    /**
     * Shares its label and resource with SuperPowerKind.THOUGHT_CLARITY.
     */
    THOUGHT_CLARITY(
        contentId = "Thought clarity",
        stringRes = R.string.cycle_decode_superpowers_thought_clarity
    ),
    LEARNING_EASE(
        contentId = "Learning ease",
        stringRes = R.string.cycle_decode_superpowers_learning_ease
    ),
    FOCUS_RETURN(
        contentId = "Focus return",
        stringRes = R.string.cycle_decode_superpowers_focus_return
    ),
    PROCESSING_SPEED(
        contentId = "Processing speed",
        stringRes = R.string.cycle_decode_superpowers_processing_speed
    ),
    MENTAL_FATIGUE(
        contentId = "Mental fatigue",
        stringRes = R.string.cycle_decode_superpowers_mental_fatigue
    ),
    /**
     * Shares its label and resource with SuperPowerKind.HYDRATION_RESPONSE.
     */
    HYDRATION_RESPONSE(
        contentId = "Hydration response",
        stringRes = R.string.cycle_decode_superpowers_hydration_response
    ),
    SKIN_MOISTURE(
        contentId = "Skin moisture",
        stringRes = R.string.cycle_decode_superpowers_skin_moisture
    ),
    THIRST_CUES(
        contentId = "Thirst cues",
        stringRes = R.string.cycle_decode_superpowers_thirst_cues
    ),
    ELECTROLYTE_NEED(
        contentId = "Electrolyte need",
        stringRes = R.string.cycle_decode_superpowers_electrolyte_need
    ),
    DEHYDRATION_SENSITIVITY(
        contentId = "Dehydration sensitivity",
        stringRes = R.string.cycle_decode_superpowers_dehydration_sensitivity
    ),
    /**
     * Separate from CALM above; this one, not CALM, is the constant that SuperPowerKind also
     * declares.
     */
    SENSORY_CALM(
        contentId = "Sensory calm",
        stringRes = R.string.cycle_decode_superpowers_sensory_calm
    ),
    TOUCH_COMFORT(
        contentId = "Touch comfort",
        stringRes = R.string.cycle_decode_superpowers_touch_comfort
    ),
    SOUND_TOLERANCE(
        contentId = "Sound tolerance",
        stringRes = R.string.cycle_decode_superpowers_sound_tolerance
    ),
    LIGHT_SENSITIVITY(
        contentId = "Light sensitivity",
        stringRes = R.string.cycle_decode_superpowers_light_sensitivity
    ),
    OVERSTIMULATION(
        contentId = "Overstimulation",
        stringRes = R.string.cycle_decode_superpowers_overstimulation
    ),
    /**
     * Matches SuperPowerKind.AWARENESS. TENSION_AWARENESS and CORE_AWARENESS here, and
     * BODY_AWARENESS, SELF_AWARENESS and AWARENESS_OF_LIMITS there, have no same-named partner.
     */
    AWARENESS(
        contentId = "Awareness",
        stringRes = R.string.cycle_decode_superpowers_awareness
    ),
    REST(
        contentId = "Rest",
        stringRes = R.string.cycle_decode_superpowers_rest
    ),
    ROUTINE(
        contentId = "Routine",
        stringRes = R.string.cycle_decode_superpowers_routine
    ),
    /**
     * Declared last, so its ordinal is 95 and values().size is 96; SuperPowerKind.BALANCE has
     * ordinal 15.
     */
    BALANCE(
        contentId = "Balance",
        stringRes = R.string.cycle_decode_superpowers_balance
    )
}
