package media

/**
 * A media player that follows a screen's lifecycle (MediaLifecycleObserver drives it).
 */
interface MediaHelper {
    fun prepare()

    fun play()

    fun pause()

    fun release()
}
