/*
 * Two stateless helpers: one asks the system whether the active network has internet capability,
 * and one guesses whether an error came from connectivity.
 */
package com.brirevo.app.data.offline

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Context.isNetworkConnected(): Boolean {
  // Without a connectivity service the check answers true, so it never reports offline.
  val manager = (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager) ?: return true
  val network = manager.activeNetwork ?: return false
  val caps = manager.getNetworkCapabilities(network) ?: return false
  return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** The same check in the call form `isNetworkConnected(context)`. */
@JvmName("isNetworkConnectedOf")
fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()

/**
 * Any IOException counts, including both named subclasses; otherwise a lower-cased message match
 * decides, e.g. "Connect TIMEOUT" matches.
 */
fun Throwable.isNetworkLike(): Boolean {
  return when (this) {
    is UnknownHostException, is SocketTimeoutException -> true
    is IOException -> true
    else -> {
      val msg = message.orEmpty().lowercase()
      msg.contains("unable to resolve host") ||
        msg.contains("failed to connect") ||
        msg.contains("timeout") ||
        msg.contains("network")
    }
  }
}
