/*
 * Republishes three WorkManager network helpers in this package as public extension functions. The
 * file-level Suppress list lets the file reach and expose them despite their visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.utils.getActiveNetworkCompat as workActiveNetwork
import androidx.work.impl.utils.getNetworkCapabilitiesCompat as workNetworkCapabilities
import androidx.work.impl.utils.hasCapabilityCompat as workHasCapability

// Renamed names of androidx.work.impl.utils (NetworkApi21 / NetworkApi23; see /work/shared/names.tsv).

fun ConnectivityManager.getActiveNetworkCompat(): Network? = workActiveNetwork()
/**
 * network may be null and is passed to the helper as given.
 */
fun ConnectivityManager.getNetworkCapabilitiesCompat(network: Network?): NetworkCapabilities? = workNetworkCapabilities(network)
/**
 * capability takes a NetworkCapabilities.NET_CAPABILITY_* constant, as hasCapability does.
 */
fun NetworkCapabilities.hasCapabilityCompat(capability: Int): Boolean = workHasCapability(capability)
