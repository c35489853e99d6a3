package app.otp

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * A screen whose lifecycle bounds ContextLifecycleCollector.
 */
internal interface ContextCollectingScreen : LifecycleOwner

/**
 * Takes each value ContextLifecycleCollector collects, with the screen's context.
 */
internal fun interface ScreenDataSource {
    suspend fun handle(data: Any?, context: Context)
}
