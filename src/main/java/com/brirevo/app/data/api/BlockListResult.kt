/*
 * Holds a list of BlockUserDto entries and a total count, which default to empty and zero.
 */
package com.brirevo.app.data.api

data class BlockListResult(
    val items: List<BlockUserDto> = emptyList(),
    val total: Int = 0,
)
