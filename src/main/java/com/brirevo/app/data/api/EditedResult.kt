package com.brirevo.app.data.api

/** Result of an edit request */
data class EditedResult(
    val edited: Boolean = false
)
