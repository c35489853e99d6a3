package app.config

/**
 * Defaults that depend on the build variant. The experiment checks start from these before a
 * stored or remote value is known; a release build has them off.
 */
object AppConfig {

    /**
     * True only in a test variant of the build.
     */
    fun isTestVariant(): Boolean = false

    /**
     * Default group of an experiment before the split test assigns one.
     */
    fun defaultFlag(): Boolean = false
}
