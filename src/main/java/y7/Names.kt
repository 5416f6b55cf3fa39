/*
 * Aliases coil's EventListener and RealImageLoader, and exposes the interceptor list kept in a
 * loader's component registry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package y7

import coil.EventListener
import coil.RealImageLoader
import coil.intercept.Interceptor

// Renamed names of coil (see /work/shared/names.tsv).

typealias c_2 = EventListener
typealias i_2 = RealImageLoader

/** RealImageLoader's interceptors, those of its ComponentRegistry. */
val RealImageLoader.i: List<Interceptor> get() = components.interceptors
