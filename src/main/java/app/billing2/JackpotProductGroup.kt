package app.billing2

/**
 * Helper class to keep product ids beautifully grouped
 */
data class JackpotProductGroup(
    val productIdSubYear: String,
    val productIdSubMonth: String
)
