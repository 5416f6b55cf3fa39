/*
 * Holds a list of received gifts with total, start and limit; limit defaults to 20.
 */
package com.brirevo.app.data.api

data class GiftReceivedResult(
    val items: List<GiftReceivedItemDto> = emptyList(),
    val total: Int = 0,
    val start: Int = 0,
    val limit: Int = 20
)
