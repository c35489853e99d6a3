package app.navigation.args

/**
 * Arguments read by key, whatever holds them.
 */
internal abstract class NavArgs {
    abstract fun containsArg(key: String): Boolean

    abstract fun getArgValue(key: String): Any?
}
