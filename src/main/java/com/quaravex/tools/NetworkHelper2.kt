/*
 * Tracks internet connectivity and holds back queued work until a connection appears. The
 * singleton is itself the network callback. register() subscribes it once for Wi-Fi or cellular
 * networks with internet capability, and unregister() removes it and clears the flag so it can
 * subscribe again. Work from executeOnMainOnceConnected waits in a FIFO queue until onAvailable
 * confirms connectivity, then runs on the main thread.
 */
package com.quaravex.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import java.util.LinkedList
import java.util.Queue

object NetworkHelper2 : ConnectivityManager.NetworkCallback() {

    /**
     * Pending tasks in arrival order; only execute removes them, so they stay queued across any
     * number of disconnected callbacks.
     */
    private val callbacks: Queue<() -> Unit> = LinkedList()

    fun isConnected(): Boolean {
        val context = Utils.applicationContext ?: return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any null along the chain (no service, no active network, no capabilities) yields
            // false.
            cm?.activeNetwork?.let { cm.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
                    ?: false
        } else {
            // pre Marshmallow implementation
            val activeNetwork = cm?.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting
        }
    }

    fun unregister() {
        val context = Utils.applicationContext ?: return
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(this)
        registered = false
    }

    fun executeOnMainOnceConnected(function: () -> Unit) {
        callbacks.add(function)
    }

    /**
     * Set only after registerNetworkCallback returns, so a failed attempt leaves it false and a
     * later register() retries.
     */
    private var registered = false

    fun register() {
        if (!registered)
            try {
                (Utils.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(
                        NetworkRequest.Builder()
                                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                                .build(), this)
                registered = true
            } catch (e: Exception) {
                AnalyticsLog.logFailedNetworkMonitorRegister(Utils.applicationContext)
            }
    }

    // Drains every queued callback on the main thread
    private fun execute() = Utils.runOnMain {
        // Polls until empty, so a task that queues another task during the drain gets it run in
        // the same pass.
        while (callbacks.iterator().hasNext()) {
            callbacks.poll()?.invoke()
        }
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // onAvailable can fire for a network while isConnected still reports false, so the queue
        // drains only after this re-check passes.
        if (isConnected())
            execute()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        isConnected()
    }
}
