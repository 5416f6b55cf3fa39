/*
 * Wraps a peers array of ImPeerDto entries, defaulting to empty.
 */
package com.brirevo.app.data.api

data class ImPeersResult(
    val peers: List<ImPeerDto> = emptyList(),
)
