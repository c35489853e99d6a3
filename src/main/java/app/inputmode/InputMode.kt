package app.inputmode

/**
 * Input mode, touch or keyboard.
 */
@Suppress("unused")
@JvmInline
value class InputMode private constructor(private val value: Int) {
    /**
     * Any underlying value other than the two constants prints "Error".
     */
    override fun toString() = when (this) {
        Touch -> "Touch"
        Keyboard -> "Keyboard"
        else -> "Error"
    }

    /**
     * Equality compares the wrapped Int, so 1 and 2 are what distinguish the modes.
     */
    companion object {

        /**
         * Constants for input mode representation.
         */
        val Touch = InputMode(1)
        val Keyboard = InputMode(2)
    }
}
