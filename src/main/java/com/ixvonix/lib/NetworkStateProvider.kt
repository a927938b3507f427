/*
 * Reports the connection type each time networkState is read, by querying the system connectivity
 * service for the active network and its capabilities. Wi-Fi is checked before cellular, so a
 * network that reports both transports counts as Wifi. A cellular result carries the country from
 * deviceInfoService. No active network, no capabilities or any other transport all give Unknown.
 */
package com.ixvonix.lib

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class NetworkStateProvider(
    private val appContext: Context,
    private val deviceInfoService: DeviceInfoService
) : NetworkStateSource {

    override val networkState: NetworkState?
        get() {
            val connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (connectivityManager.activeNetwork == null) {
                NetworkState.Unknown
            } else {
                val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (nc == null) {
                    NetworkState.Unknown
                } else {
                    when {
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.Wifi
                        // deviceInfoService is invoked on every cellular read, so the country is
                        // fetched fresh each time rather than cached.
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.Cellular(deviceInfoService().country)
                        else -> NetworkState.Unknown
                    }
                }
            }
        }
}
