/*
 * Returns true for 36 characters that split on dashes into five groups holding 8, 4, 4, 4 and 12
 * letters or digits. For example, 123e4567-e89b-12d3-a456-426614174000 passes.
 */
package app.otp

/**
 * Валидация UUID.
 */
internal fun String.isValidUuid(): Boolean {
    if (length != 36) {
        return false
    }

    val uuidGroups = split('-')

    if (uuidGroups.size != 5) {
        return false
    }

    uuidGroups.zip(listOf(8, 4, 4, 4, 12)).forEach { (g, n) ->
        if (g.count { it.isLetterOrDigit() } != n) {
            return false
        }
    }

    return true
}
