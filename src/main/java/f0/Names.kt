/*
 * Asks a bring-into-view requester to scroll a region into view; the opt-in covers the
 * experimental foundation API.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package f0
import androidx.compose.foundation.*

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

// Renamed names of androidx.compose.foundation.relocation (see /work/shared/names.tsv).

typealias c_2 = BringIntoViewRequester
/**
 * A null rect means the whole bounds of the node.
 */
suspend fun c_2.a(rect: Rect?) = bringIntoView(rect)
