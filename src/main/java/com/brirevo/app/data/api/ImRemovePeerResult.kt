/*
 * Remove-peer response with removed id, nullable recipients and a peers list.
 */
package com.brirevo.app.data.api

data class ImRemovePeerResult(
    val removed: Int = 0,
    val recipients: Int? = null,
    val peers: List<ImPeerDto> = emptyList(),
)
