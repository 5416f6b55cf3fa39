package com.brirevo.app.data.api

/** Result of a delete request */
data class DeletedResult(
    val deleted: Boolean = false
)
