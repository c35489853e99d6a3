package pf

/**
 * A value that may be missing, so that a nullable result can travel through an Rx stream (which
 * carries no nulls).
 */
class Optional<T>(private val value: T?) {

    fun isEmpty(): Boolean = value == null

    /**
     * Throws NoSuchElementException when the value is missing; callers check isEmpty first.
     */
    fun get(): T = value ?: throw NoSuchElementException("No value present")
}
