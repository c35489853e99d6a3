/*
 * Lists the guidance variants in groups, each group sharing one cycle3 day phase: six for
 * menstruation, eighteen for low follicular, four for high follicular, one for ovulation, two for
 * high luteal, six for low luteal, five for PMS and one for late luteal. Each group is a
 * contiguous run, so a phase's variants follow one another in ordinal order. Adding or moving an
 * entry changes the ordinal of every entry after it.
 */
package app.cycle.decode2

import app.cycle3.FollicularSubPhase
import app.cycle3.LutealPhase

/**
 * The guidance variants, each for the day phase named by its prefix. DecodeGuidanceProvider
 * steps through the variants of a phase in this declaration order.
 */
enum class CyclePhase(val cyclePhase: app.cycle3.CyclePhase) {
    /**
     * Menstruation variants all map to the plain MenstruationPhase object.
     */
    MENSTRUATION_RESET(app.cycle3.CyclePhase.MenstruationPhase),
    MENSTRUATION_WARM(app.cycle3.CyclePhase.MenstruationPhase),
    MENSTRUATION_SLOW_THOUGHTS(app.cycle3.CyclePhase.MenstruationPhase),
    MENSTRUATION_SLOW_BODY(app.cycle3.CyclePhase.MenstruationPhase),
    MENSTRUATION_GENTLE(app.cycle3.CyclePhase.MenstruationPhase),
    MENSTRUATION_ENERGY(app.cycle3.CyclePhase.MenstruationPhase),
    /**
     * Low follicular variants each build their own FollicularPhase around LowFollicularSubPhase;
     * this is the longest run, eighteen entries.
     */
    LOW_FOLLICULAR_CLEARER(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_BUILD(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_JOY(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_ORGANIZE(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_TODAY_PLATE(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_TUNE_BODY(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_MAP_STEPS(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_SUPPORT_RECOVERY(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_MOVE_WITH_SOFTNESS(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_UNDERSTAND_MOOD(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_KEEP_ENERGY(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_BOOST_VITALITY(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_KINDNESS(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_BOOST_FEED_GENTLY(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_SUPPORT_POSTURE(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_THINK_WITH_EASE(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_HYDRATE(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    LOW_FOLLICULAR_HONOR_RHYTHM(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)),
    /**
     * High follicular variants wrap HighFollicularSubPhase, so they follow the low run but belong
     * to a different sub-phase.
     */
    HIGH_FOLLICULAR_FOCUS(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.HighFollicularSubPhase)),
    HIGH_FOLLICULAR_MOTION(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.HighFollicularSubPhase)),
    HIGH_FOLLICULAR_THINK(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.HighFollicularSubPhase)),
    HIGH_FOLLICULAR_CONNECT(app.cycle3.CyclePhase.FollicularPhase(FollicularSubPhase.HighFollicularSubPhase)),
    /**
     * The only entry for the ovulation phase.
     */
    OVULATION_GLOWING(app.cycle3.CyclePhase.OvulationPhase),
    /**
     * High luteal has two variants, both wrapping HighLuteal.
     */
    HIGH_LUTEAL_BALANCED(app.cycle3.CyclePhase.LutealPhase(LutealPhase.HighLuteal)),
    HIGH_LUTEAL_CLARITY(app.cycle3.CyclePhase.LutealPhase(LutealPhase.HighLuteal)),
    /**
     * Low luteal variants wrap LowLuteal; six entries run in order from focus to rest.
     */
    LOW_LUTEAL_FOCUS(app.cycle3.CyclePhase.LutealPhase(LutealPhase.LowLuteal)),
    LOW_LUTEAL_REST_THOUGHTS(app.cycle3.CyclePhase.LutealPhase(LutealPhase.LowLuteal)),
    LOW_LUTEAL_PRESSURE(app.cycle3.CyclePhase.LutealPhase(LutealPhase.LowLuteal)),
    LOW_LUTEAL_GENTLE(app.cycle3.CyclePhase.LutealPhase(LutealPhase.LowLuteal)),
    LOW_LUTEAL_SOFTNESS(app.cycle3.CyclePhase.LutealPhase(LutealPhase.LowLuteal)),
    LOW_LUTEAL_REST_BODY_AND_MIND(app.cycle3.CyclePhase.LutealPhase(LutealPhase.LowLuteal)),
    /**
     * PMS variants wrap PmsLuteal, a luteal sub-phase separate from the high, low and late ones.
     */
    PMS_SOOTHE(app.cycle3.CyclePhase.LutealPhase(LutealPhase.PmsLuteal)),
    PMS_EASE(app.cycle3.CyclePhase.LutealPhase(LutealPhase.PmsLuteal)),
    PMS_CALM(app.cycle3.CyclePhase.LutealPhase(LutealPhase.PmsLuteal)),
    PMS_EMBRACE(app.cycle3.CyclePhase.LutealPhase(LutealPhase.PmsLuteal)),
    PMS_FULL_CIRCLE(app.cycle3.CyclePhase.LutealPhase(LutealPhase.PmsLuteal)),
    /**
     * The only variant for LateLuteal and the last entry, so it has the highest ordinal.
     */
    LATE_PERIOD_REASONS(app.cycle3.CyclePhase.LutealPhase(LutealPhase.LateLuteal))
}
