/*
 * Lists the kinds of offline send; the lane extension groups them into ordering lanes.
 */
package com.brirevo.app.data.offline

enum class OfflineSendType {
    TEXT_IM,
    TEXT_POST,
    VOICE_IM,
    CIRCLE_IM,
    GROUP_POST,
    POST_COMMENT,
    GROUP_POST_COMMENT,
    VOICE_POST,
    CIRCLE_POST,
    PROFILE_COMMENT,
}
