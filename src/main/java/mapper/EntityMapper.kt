package mapper

/**
 * Maps a domain value D to its stored form E and back.
 */
interface EntityMapper<D, E> {
    fun toDomain(data: D): E

    fun toEntity(data: E): D
}
