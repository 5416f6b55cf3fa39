/*
 * Reads the current connectivity into WorkManager's NetworkState by combining the legacy active
 * network info with capability checks made through compat helpers, logging under NetworkStateTag.
 */
package app.constraints
import app.network.*

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Logger
import app.network.getActiveNetworkCompat
import app.network.getNetworkCapabilitiesCompat
import app.network.hasCapabilityCompat
import androidx.work.impl.constraints.NetworkState

internal val NetworkStateTag: String = Logger.tagWithPrefix("NetworkStateTracker")

internal fun ConnectivityManager.getNetworkState(): NetworkState {
    val networkInfo = activeNetworkInfo
    // With no active network info, the safe call yields null, and null == true is false.
    val connected = networkInfo?.isConnected == true

    // A SecurityException from the capability lookup counts as not validated and is logged.
    val validated = try {
        getNetworkCapabilitiesCompat(getActiveNetworkCompat())?.hasCapabilityCompat(
            NetworkCapabilities.NET_CAPABILITY_VALIDATED,
        ) == true
    } catch (e: SecurityException) {
        Logger.get().error(NetworkStateTag, "Unable to validate active network", e)
        false
    }

    val metered = isActiveNetworkMetered
    // Null info gives null == false, so notRoaming is also false when nothing is active.
    val notRoaming = networkInfo?.isRoaming == false

    return NetworkState(connected, validated, metered, notRoaming)
}
