package source

/**
 * Where the cycle details screen (PelviTorActivity) is opened from.
 */
typealias CycleDetailsSource = com.gartavio.womancalendar.cycle.details.CycleDetailsSource
