package app.mapper

/**
 * Maps a stored row D to the app's entity E and back.
 */
interface EntityMapper<D, E> {

    fun toEntity(data: D): E

    fun toDbEntity(data: E): D
}
