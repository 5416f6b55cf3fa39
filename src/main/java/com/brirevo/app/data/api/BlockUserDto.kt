/*
 * Describes one user by numeric id with optional username, name and photo strings; id defaults to
 * zero.
 */
package com.brirevo.app.data.api

data class BlockUserDto(
    val id: Int = 0,
    val username: String? = null,
    val name: String? = null,
    val photo: String? = null,
)
