/*
 * Connects Android network callbacks to PlaybackControl listeners. addListener wraps each listener
 * in a ForwardingCallback, stores the wrapper in a map keyed by that listener and registers it
 * with the connectivity service. removeListener looks up the same wrapper to unregister it.
 * isActive polls the current active network directly and does not rely on the callbacks.
 */
package com.dradario.guitar.catalog.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.util.ArrayMap
import app.net.playback.PlaybackControl
import app.net.playback.PlaybackListenerRegistry

class NetworkMonitor(
    private val context: Context
) : PlaybackListenerRegistry {

    /**
     * Holds the wrapper registered for each listener, so removeListener can unregister exactly
     * that callback.
     */
    private val callbacks: MutableMap<PlaybackControl, ConnectivityManager.NetworkCallback> = ArrayMap()
    private val connectivityManager: ConnectivityManager by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    override fun removeListener(networkCallback: PlaybackControl) {
        val callback = callbacks[networkCallback]
        // A listener that was never added has no wrapper, so nothing is unregistered.
        if (callback != null) connectivityManager.unregisterNetworkCallback(callback)
        callbacks.remove(networkCallback)
    }

    override fun addListener(networkCallback: PlaybackControl) {
        // Built without adding any transport or capability, so it uses the builder's defaults.
        val request = NetworkRequest.Builder().build()
        val callback = ForwardingCallback(
            networkCallback
        )
        callbacks[networkCallback] = callback
        connectivityManager.registerNetworkCallback(request, callback)
    }

    override fun isActive(): Boolean {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    // Forwards network availability changes to the registered listener.
    private class ForwardingCallback(
        private val listener: PlaybackControl
    ) : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Runs for each network that becomes available, so start may be called more than once.
            listener.start()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            listener.stop()
        }

    }
}
