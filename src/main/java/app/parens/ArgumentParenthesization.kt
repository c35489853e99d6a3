package app.parens

/**
 * Encodes three modes as flag pairs, with each flag defaulting to false.
 */
enum class ArgumentParenthesization(
    val parenthesizeArguments: Boolean = false,
    val alwaysParenthesized: Boolean = false
) {
    NO_ARGUMENTS,

    UNLESS_EMPTY(true),

    ALWAYS_PARENTHESIZED(true, true),
}
