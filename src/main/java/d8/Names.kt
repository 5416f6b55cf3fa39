/*
 * Names Coil's interceptor chain and lets callers pass a request on to the next interceptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package d8

import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest

// Renamed names of coil.intercept (see /work/shared/names.tsv).

typealias j = RealInterceptorChain
/**
 * Suspends until the rest of the chain yields a result for request.
 */
suspend fun j.b(request: ImageRequest) = proceed(request)
