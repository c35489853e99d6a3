package ru.fp.sdk.corext

/**
 * Tells the path where the story [id] is kept.
 */
interface StoryPathResolver {
    fun resolvePath(id: String): String
}
