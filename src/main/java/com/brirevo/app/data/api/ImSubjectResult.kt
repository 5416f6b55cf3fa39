/*
 * Subject response carrying both subject and title, each possibly null.
 */
package com.brirevo.app.data.api

data class ImSubjectResult(
    val subject: String? = null,
    val title: String? = null,
)
