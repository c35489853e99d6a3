package analytics.replay

/**
 * Turns a drawable into what session replay captures; held by [ReplayConfig].
 */
interface DrawableConverter
