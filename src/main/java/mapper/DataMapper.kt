package mapper

/**
 * Converts between a stored row type and its data model, both ways.
 */
interface DataMapper<I, D> {
    fun toData(data: I): D

    fun toInstance(data: D): I
}
