/*
 * Reads connectivity from the system ConnectivityManager and enables or disables the raw queue to
 * match. When the state can't be read, the queue is left unchanged.
 */
package ru.fp.sdk.corext

import android.content.Context
import android.net.ConnectivityManager
import java.util.concurrent.CancellationException

internal class NetworkStateChecker(private val sdk: SdkState) {
    fun checkNetwork() {
        val context = (sdk.contextProvider as ConfigSource).context
        // Any failure other than cancellation yields null, which leaves available null and skips
        // the update.
        val manager = try {
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        val available = manager?.activeNetworkInfo?.isConnected

        if (available != null) {
            sdk.rawQueue.value.setEnabled(available)
        }
    }
}
