package config

/**
 * Switches fixed when the app is built. A release build has them off.
 */
object BuildFlags {

    fun isFlagEnabled(): Boolean = false
}
