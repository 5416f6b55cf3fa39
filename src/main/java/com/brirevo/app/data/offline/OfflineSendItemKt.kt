/*
 * Derives an ordering lane from an item's type and target id, so that items with the same lane
 * string fall into one ordering group.
 */
package com.brirevo.app.data.offline

/** Per-conversation / per-thread ordering key. */
val OfflineSendItem.lane: String
    get() = when (type) {
        // The three IM types share one lane per conversation. A null convoId becomes "im:null".
        OfflineSendType.TEXT_IM,
        OfflineSendType.VOICE_IM,
        OfflineSendType.CIRCLE_IM,
        -> "im:$convoId"
        OfflineSendType.POST_COMMENT -> "post_comment:$postId"
        OfflineSendType.GROUP_POST_COMMENT -> "group_post_comment:$topicId"
        OfflineSendType.PROFILE_COMMENT -> "profile_comment:$userId"
        OfflineSendType.GROUP_POST -> "group_post:$groupId"
        // All three blog post types share one lane that carries no id.
        OfflineSendType.TEXT_POST,
        OfflineSendType.VOICE_POST,
        OfflineSendType.CIRCLE_POST,
        -> "blog"
    }
