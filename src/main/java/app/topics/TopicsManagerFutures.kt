/*
 * Wraps the coroutine-based TopicsManager so Java callers get topic results as a Guava
 * ListenableFuture. The create function returns an implementation only when a manager can be
 * obtained for the context.
 */
package app.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import fm0.c1_2
import fm0.g_2
import fm0.n0_2

abstract class TopicsManagerFutures() 
{
    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    private class CommonApiJavaImpl(private val topicsManager: TopicsManager) : app.topics.TopicsManagerFutures() 
    {
        override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Runs the suspending topics call on the main dispatcher and exposes it as a future
            return e6.b_2.c(
                g_2.b(n0_2.a(c1_2.c()), block={ topicsManager.getTopics(request) })
            )
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): TopicsManagerFutures? {
            var topicsManager = TopicsManager.obtain(context)
            // A null manager from obtain yields null here rather than an exception, so callers
            // must check the result before requesting topics.
            return if (topicsManager != null) CommonApiJavaImpl(topicsManager = topicsManager) else null
        }
    }
}
