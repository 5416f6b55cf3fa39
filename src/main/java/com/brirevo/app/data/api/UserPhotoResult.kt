/*
 * Holds the JSON reply of a photo request, with snake_case keys mapped to camel-case fields.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class UserPhotoResult(
  val ok: Boolean = false,
  val deleted: Boolean = false,
  @Json(name = "photo_url") val photoUrl: String? = null,
  val photo: String? = null,
  @Json(name = "group_id") val groupId: Int? = null,
)
