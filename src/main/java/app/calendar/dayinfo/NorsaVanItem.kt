package app.calendar.dayinfo

import app.content.NorsaVanEntity

/**
 * Each subtype wraps one NorsaVanEntity. The fragment picks which child screen to show by
 * subtype.
 */
sealed class NorsaVanItem(private val story: NorsaVanEntity) {

    data class DayOfCycleItem(
        val story: NorsaVanEntity,
    ) : NorsaVanItem(story) {
        override fun toString() = "DayOfCycle(story=$story)"
    }

    data class PhaseItem(
        val story: NorsaVanEntity,
    ) : NorsaVanItem(story) {
        override fun toString() = "Phase(story=$story)"
    }

    /**
     * story is private here. The symptoms screen is built from an entry point only, not from this
     * entity.
     */
    data class SymptomsItem(
        private val story: NorsaVanEntity,
    ) : NorsaVanItem(story) {
        override fun toString() = "Symptoms(story=$story)"
    }

}
