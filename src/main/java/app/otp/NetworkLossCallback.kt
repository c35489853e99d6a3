/*
 * Connectivity callback that forwards each lost network to the fragment's view model as a
 * NetworkLost event.
 */
package app.otp

import android.net.ConnectivityManager
import android.net.Network

class NetworkLossCallback(
    private val owner: NetworkStateFragment
) : ConnectivityManager.NetworkCallback() {
    override fun onLost(network: Network) {
        super.onLost(network)
        owner.requireViewModel().onEvent(NetworkLost)
    }
}
