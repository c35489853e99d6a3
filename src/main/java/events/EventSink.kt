package events

/** Takes the events a screen sends to its store. */
interface EventSink<T> {
    suspend fun handle(event: T)
}
