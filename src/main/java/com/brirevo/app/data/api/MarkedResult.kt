/*
 * Single-flag result telling whether something was marked; false by default.
 */
package com.brirevo.app.data.api

data class MarkedResult(
    val marked: Boolean = false,
)
