/*
 * On construction, launches a ContextLoadTask for the given context in the shared SDK coroutine
 * scope.
 */
package app.otp

import android.content.Context
import kotlinx.coroutines.launch

class AppContextInitializer(
    val context: Context
) {
    init {
        val loader = ContextLoader
        val scope = SdkCoroutines.scope
        scope.launch(block = ContextLoadTask(context))
    }
}
