/*
 * Add-peers response mapping convo_id, a list of added ids, recipients and peers.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class ImAddPeersResult(
    @Json(name = "convo_id") val convoId: Int = 0,
    val added: List<Int> = emptyList(),
    val recipients: Int = 0,
    val peers: List<ImPeerDto> = emptyList(),
)
