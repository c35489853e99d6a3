package app.util.cache

import java.util.NoSuchElementException

// Each helper always throws the matching exception with the given message.

internal fun checkArgument(errorMessage: String): Nothing {
    // The Nothing return type lets callers use these as expressions, for example after an elvis
    // operator.
    throw IllegalArgumentException(errorMessage)
}

internal fun checkState(errorMessage: String): Nothing {
    throw IllegalStateException(errorMessage)
}

internal fun checkIndex(errorMessage: String): Nothing {
    throw IndexOutOfBoundsException(errorMessage)
}

internal fun checkElement(errorMessage: String): Nothing {
    throw NoSuchElementException(errorMessage)
}
