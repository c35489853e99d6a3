package mapper

/**
 * Converts a value of type [From] into a value of type [To].
 */
interface Mapper<From, To> {
    fun map(data: From): To
}
