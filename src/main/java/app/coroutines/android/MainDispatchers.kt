/*
 * Builds Handler-backed coroutine dispatchers, either for the main looper or for a handler the
 * caller gives.
 */
package app.coroutines.android

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatchers {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * If building the main dispatcher throws, for example from the reflective call, main is left
     * null instead of failing object initialization.
     */
    val main: AbstractMainDispatcher? = runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @SuppressLint("PrivateApi")
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // Handler.createAsync is reached by reflection; a handler made this way posts
            // asynchronous messages, which sync barriers do not hold back.
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        return Handler(looper)
    }

    fun createDispatcher(handler: Handler, name: String): AbstractMainDispatcher {
        return HandlerDispatcher(handler, name)
    }

}
