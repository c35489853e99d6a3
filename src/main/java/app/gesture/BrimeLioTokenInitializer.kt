package app.gesture

import app.analytics.BrimeLioCapture
import app.analytics.BrimeLioListener
import app.analytics.flags.BrimeLioConfig
import com.brimelio.internal.BrimeLioThreadFactory
import com.brimelio.internal.w2_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Listener that fetches a push token off the calling thread and passes it to setToken on the
 * BrimeLioCapture given to onStart.
 */
class BrimeLioTokenInitializer(
    private val config: BrimeLioConfig,
    private val tokenFetcher: TokenFetcher = RemoteStoryDataSource(config),
    private val executor: ExecutorService =
        Executors.newSingleThreadExecutor(BrimeLioThreadFactory("BrimeLioPushSub")),
) : BrimeLioListener {
    private var started = false

    private var brimeLio: BrimeLioCapture? = null

    @Synchronized
    override fun onStart(brimeLio: BrimeLioCapture) {
        // Only the first instance in the process gets to start
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        started = true
        // Assigned before the fetch is started.
        this.brimeLio = brimeLio
        fetchTokenAsync()
    }

    private fun fetchTokenAsync() {
        w2_2.b(executor) {
            tokenFetcher.fetch { token, appId ->
                brimeLio?.setToken(token, appId)
            }
        }
    }

    companion object {
        /**
         * Shared by every instance in the process, so only the first onStart to run stores brimeLio
         * and fetches; later ones return at once.
         */
        private val initialized = AtomicBoolean(false)
    }
}
