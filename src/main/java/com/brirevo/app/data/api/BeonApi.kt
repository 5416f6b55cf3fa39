/*
 * Declares the client side of one server endpoint, `api.php`, as a Retrofit interface in which
 * each suspend method selects an operation through its fixed `act` value. Reads are GET requests
 * with query strings, and writes are form-encoded or multipart POST bodies. Retrofit builds the
 * implementation at runtime, so callers invoke these methods from coroutines and get the decoded
 * body typed as a Resp of the operation's result. Nothing is stored here, and no token or session
 * value appears in any signature, so identifying the caller is left to the client that creates the
 * proxy. Retrofit drops null @Field and @Query values, so nullable parameters act as optional
 * arguments, while Kotlin defaults fill in the paging windows and flags a caller leaves out.
 */
package com.brirevo.app.data.api

import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit endpoints of the `api.php?act=...` API. Every call returns its
 * payload wrapped in a [Resp] envelope.
 */
interface BeonApi {

    // ---- Auth ----------------------------------------------------------------

    @GET("api.php?act=auth_me")
    suspend fun authMe(): Resp<UserDto>

    /** Issues an API token for the given credentials. */
    @FormUrlEncoded
    @POST("api.php?act=auth_token_issue")
    suspend fun tokenIssue(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("persistent") persistent: Int = 1,
    ): Resp<TokenResult>

    @FormUrlEncoded
    @POST("api.php?act=auth_token_revoke")
    suspend fun tokenRevoke(@Field("_") unused: String = ""): Resp<Map<String, Any>>

    /**
     * Retrofit drops a null username, invite code or captcha from the form rather than sending it
     * empty, while agree is always sent, as 1 unless overridden. Both password fields go to the
     * server unchanged, so no match check between them happens here.
     */
    @FormUrlEncoded
    @POST("api.php?act=auth_signup")
    suspend fun authSignup(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("password2") password2: String,
        @Field("username") username: String? = null,
        @Field("agree") agree: Int = 1,
        @Field("invite_code") inviteCode: String? = null,
        @Field("g-recaptcha-response") captcha: String? = null,
    ): Resp<SignupResult>

    /**
     * Takes only the email address. The reply is an untyped map, so callers read any result fields
     * by key.
     */
    @FormUrlEncoded
    @POST("api.php?act=auth_password_reset_request")
    suspend fun passwordResetRequest(
        @Field("email") email: String,
    ): Resp<Map<String, Any>>

    /** Submits a reCAPTCHA response. */
    @FormUrlEncoded
    @POST("api.php?act=account_captcha_submit")
    suspend fun accountCaptchaSubmit(
        @Field("g-recaptcha-response") captcha: String,
    ): Resp<UserDto>

    /**
     * Second step of the reset that passwordResetRequest starts. All four parameters are required,
     * non-null strings, so every one of them is always present in the form.
     */
    @FormUrlEncoded
    @POST("api.php?act=auth_password_reset_confirm")
    suspend fun passwordResetConfirm(
        @Field("user") user: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("password2") password2: String,
    ): Resp<Map<String, Any>>

    // ---- Account -------------------------------------------------------------

    @FormUrlEncoded
    @POST("api.php?act=account_delete")
    suspend fun accountDelete(@Field("_") unused: String = ""): Resp<AccountDeleteResult>

    /**
     * Sends only the new address as a single form field, and the reply is its own result type
     * rather than the user.
     */
    @FormUrlEncoded
    @POST("api.php?act=account_email_change")
    suspend fun accountEmailChange(@Field("email") email: String): Resp<AccountEmailResult>

    /**
     * Returns the same AccountNotifyResult shape that accountNotifySet replies with, so one model
     * can serve both the read and the write.
     */
    @GET("api.php?act=account_notify_get")
    suspend fun accountNotifyGet(): Resp<AccountNotifyResult>

    @FormUrlEncoded
    @POST("api.php?act=account_notify_set")
    suspend fun accountNotifySet(
        @Field("name") name: String? = null,
        @Field("enabled") enabled: Int? = null,
    ): Resp<AccountNotifyResult>

    /**
     * The old password and the new one twice are all required, so all three fields are always
     * posted.
     */
    @FormUrlEncoded
    @POST("api.php?act=account_password_change")
    suspend fun accountPasswordChange(
        @Field("password_old") passwordOld: String,
        @Field("password_new") passwordNew: String,
        @Field("password_new2") passwordNew2: String,
    ): Resp<AccountPasswordResult>

    /**
     * Decodes the same AccountPrivacyDto that accountPrivacySet returns, so the set reply can
     * stand in for a fresh read.
     */
    @GET("api.php?act=account_privacy_get")
    suspend fun accountPrivacyGet(): Resp<AccountPrivacyDto>

    /**
     * Each setting is a nullable Int, so only the ones passed reach the server. For example,
     * accountPrivacySet(search = 0) posts just search=0 and leaves the other six fields out of the
     * body. The meaning of each integer is defined by the server.
     */
    @FormUrlEncoded
    @POST("api.php?act=account_privacy_set")
    suspend fun accountPrivacySet(
        @Field("privacy") privacy: Int? = null,
        @Field("comments") comments: Int? = null,
        @Field("search") search: Int? = null,
        @Field("invisible") invisible: Int? = null,
        @Field("saveviews") saveviews: Int? = null,
        @Field("show_nsfw") showNsfw: Int? = null,
        @Field("block_nsfw") blockNsfw: Int? = null,
    ): Resp<AccountPrivacyDto>

    // ---- Profile -------------------------------------------------------------

    @GET("api.php?act=user_get")
    suspend fun userGet(
        @Query("id") id: Int? = null,
        @Query("username") username: String? = null,
    ): Resp<ProfileDto>

    /**
     * Partial profile update in which only the non-null name and status fields are posted. Every
     * parameter defaults to null, so a call with no arguments sends an empty form.
     */
    @FormUrlEncoded
    @POST("api.php?act=user_update")
    suspend fun userUpdate(
        @Field("displayname") displayname: String? = null,
        @Field("fname") fname: String? = null,
        @Field("lname") lname: String? = null,
        @Field("status") status: String? = null,
    ): Resp<ProfileDto>

    /**
     * Multipart upload of one prebuilt part. The annotation gives no part name, so the caller's
     * MultipartBody.Part must carry its own form name, file name and media type.
     */
    @Multipart
    @POST("api.php?act=user_photo_upload")
    suspend fun userPhotoUpload(
        @Part photo: MultipartBody.Part,
    ): Resp<UserPhotoResult>

    /**
     * Uses the placeholder-field pattern described at tokenRevoke, and returns the same
     * UserPhotoResult as the upload.
     */
    @FormUrlEncoded
    @POST("api.php?act=user_photo_delete")
    suspend fun userPhotoDelete(@Field("_") unused: String = ""): Resp<UserPhotoResult>

    /**
     * start and limit page the request as a whole. The nullable per-section offsets are sent only
     * when set, so a caller can advance one section on its own. Example: search("a", usersStart =
     * 20) adds q=a&start=0&limit=20&users_start=20 after the act parameter.
     */
    @GET("api.php?act=search")
    suspend fun search(
        @Query("q") q: String,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
        /** Per-section offsets. */
        @Query("users_start") usersStart: Int? = null,
        @Query("blogs_start") blogsStart: Int? = null,
        @Query("groups_start") groupsStart: Int? = null,
    ): Resp<UnifiedSearchResult>

    /**
     * Users-only search with plain start/limit paging. q is required and is sent even when it is
     * blank.
     */
    @GET("api.php?act=user_search")
    suspend fun userSearch(
        @Query("q") q: String,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<SearchUsersResult>

    /**
     * The (type, id) pair names the target, and likeToggle and likeList take the same pair.
     */
    @GET("api.php?act=like_check")
    suspend fun likeCheck(
        @Query("type") type: String,
        @Query("id") id: Int,
    ): Resp<LikeCheckResult>

    /**
     * The request carries no desired state, only the target, so two quick calls flip the like
     * twice. The resulting state comes back in LikeResult.
     */
    @FormUrlEncoded
    @POST("api.php?act=like_toggle")
    suspend fun likeToggle(
        @Field("type") type: String,
        @Field("id") id: Int,
    ): Resp<LikeResult>

    /**
     * Pages with the name offset rather than the start used elsewhere, and defaults to 50 items,
     * so a first call sends offset=0&limit=50.
     */
    @GET("api.php?act=like_list")
    suspend fun likeList(
        @Query("type") type: String,
        @Query("id") id: Int,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 50,
    ): Resp<LikeListResult>

    // ---- Subscriptions == following -----------------------------------------

    @GET("api.php?act=subs_list")
    suspend fun subsList(
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<SubsListResult>

    /** People who follow the caller. */
    @GET("api.php?act=subs_followers")
    suspend fun subsFollowers(
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<SubsListResult>

    /**
     * Takes only the target's numeric id. The reply is an untyped map.
     */
    @FormUrlEncoded
    @POST("api.php?act=subs_add")
    suspend fun subsAdd(@Field("user_id") userId: Int): Resp<Map<String, Any>>

    /**
     * Inverse of subsAdd, using the same single user_id field.
     */
    @FormUrlEncoded
    @POST("api.php?act=subs_remove")
    suspend fun subsRemove(@Field("user_id") userId: Int): Resp<Map<String, Any>>

    // ---- Blog ----------------------------------------------------------------

    @GET("api.php?act=blog_list")
    suspend fun blogList(
        @Query("user_id") userId: Int? = null,
        @Query("username") username: String? = null,
        @Query("cat_id") catId: Int? = null,
        @Query("q") q: String? = null,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<BlogListResult>

    /**
     * The owner can be given by user_id or by username, and each is omitted when null. manage is
     * an optional integer passed through unchanged.
     */
    @GET("api.php?act=blog_cats")
    suspend fun blogCats(
        @Query("user_id") userId: Int? = null,
        @Query("username") username: String? = null,
        @Query("manage") manage: Int? = null,
    ): Resp<BlogCatsResult>

    /**
     * Fetches one post by id. Its comments are paged separately through postCommentsList with the
     * same id.
     */
    @GET("api.php?act=post_get")
    suspend fun postGet(@Query("id") id: Int): Resp<BlogEntryRawDto>

    /**
     * The fields with Int defaults (main, main_show, post_type) are always posted, as 1, 1 and 0
     * unless overridden. The nullable ones, including the voice and circle ids and client_msg_id,
     * are omitted when null.
     */
    @FormUrlEncoded
    @POST("api.php?act=post_create")
    suspend fun postCreate(
        @Field("title") title: String,
        @Field("body") body: String,
        @Field("privacy") privacy: Int? = null,
        @Field("comments") comments: Int? = null,
        @Field("search") search: Int? = null,
        @Field("main") main: Int = 1,
        @Field("main_show") mainShow: Int = 1,
        @Field("cat_id") catId: Int? = null,
        @Field("post_type") postType: Int = 0,
        @Field("voice_id") voiceId: Int? = null,
        @Field("circle_id") circleId: Int? = null,
        @Field("client_msg_id") clientMsgId: String? = null,
    ): Resp<BlogEntryIdResult>

    /**
     * title and body are nullable but have no default, so every caller must pass them explicitly,
     * and passing null leaves them out. main defaults to 1 and is therefore sent on every edit,
     * while main_show is sent only when given. images is a single string field.
     */
    @FormUrlEncoded
    @POST("api.php?act=post_edit")
    suspend fun postEdit(
        @Field("id") id: Int,
        @Field("title") title: String?,
        @Field("body") body: String?,
        @Field("privacy") privacy: Int? = null,
        @Field("comments") comments: Int? = null,
        @Field("search") search: Int? = null,
        @Field("cat_id") catId: Int? = null,
        @Field("main") main: Int = 1,
        @Field("main_show") mainShow: Int? = null,
        @Field("images") images: String? = null,
    ): Resp<BlogEntryIdResult>

    /**
     * Deletes by post id and reports through DeletedResult, which the other delete calls also use.
     */
    @FormUrlEncoded
    @POST("api.php?act=post_delete")
    suspend fun postDelete(@Field("id") id: Int): Resp<DeletedResult>

    /** Pins (`fixed=1`) or unpins (`fixed=0`) a post. */
    @FormUrlEncoded
    @POST("api.php?act=post_set_fixed")
    suspend fun postSetFixed(
        @Field("id") id: Int,
        @Field("fixed") fixed: Int,
    ): Resp<PostFixedResult>

    /**
     * id is the post id, not a comment id. Results are paged with start/limit, 20 by default.
     */
    @GET("api.php?act=post_comments_list")
    suspend fun postCommentsList(
        @Query("id") id: Int,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<CommentsListResult>

    /**
     * secure is always posted, and client_msg_id only when it is non-null. The reply is an untyped
     * map, so the new comment's data has to be read by key.
     */
    @FormUrlEncoded
    @POST("api.php?act=post_comment_add")
    suspend fun postCommentAdd(
        @Field("id") id: Int,
        @Field("body") body: String,
        @Field("secure") secure: String = "",
        @Field("client_msg_id") clientMsgId: String? = null,
    ): Resp<Map<String, Any>>

    /**
     * Addresses the comment by the post id together with the comment id, and body carries the new
     * text.
     */
    @FormUrlEncoded
    @POST("api.php?act=post_comment_edit")
    suspend fun postCommentEdit(
        @Field("id") id: Int,
        @Field("comment_id") commentId: Int,
        @Field("body") body: String,
    ): Resp<Map<String, Any>>

    /**
     * Takes the same id pair as postCommentEdit and returns DeletedResult.
     */
    @FormUrlEncoded
    @POST("api.php?act=post_comment_delete")
    suspend fun postCommentDelete(
        @Field("id") id: Int,
        @Field("comment_id") commentId: Int,
    ): Resp<DeletedResult>

    // Custom blog categories

    @FormUrlEncoded
    @POST("api.php?act=blog_cat_create")
    suspend fun blogCatCreate(@Field("title") title: String): Resp<BlogCatDto>

    /**
     * Both fields are required. Like blogCatCreate it returns a BlogCatDto, so the caller gets the
     * renamed entry back.
     */
    @FormUrlEncoded
    @POST("api.php?act=blog_cat_rename")
    suspend fun blogCatRename(
        @Field("cat_id") catId: Int,
        @Field("title") title: String,
    ): Resp<BlogCatDto>

    /**
     * Sends only the category id. The reply is an untyped map, unlike the BlogCatDto returned by
     * create and rename.
     */
    @FormUrlEncoded
    @POST("api.php?act=blog_cat_delete")
    suspend fun blogCatDelete(@Field("cat_id") catId: Int): Resp<Map<String, Any>>

    // ---- Profile comments ----------------------------------------------------

    @GET("api.php?act=profile_comments_list")
    suspend fun profileCommentsList(
        @Query("user_id") userId: Int,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<CommentsListResult>

    /**
     * Same field set as postCommentAdd, but keyed by the profile owner's user_id instead of a post
     * id.
     */
    @FormUrlEncoded
    @POST("api.php?act=profile_comment_add")
    suspend fun profileCommentAdd(
        @Field("user_id") userId: Int,
        @Field("body") body: String,
        @Field("secure") secure: String = "",
        @Field("client_msg_id") clientMsgId: String? = null,
    ): Resp<Map<String, Any>>

    /**
     * Unlike the post and group comment edits, only comment_id identifies the target, and no owner
     * or post id is sent.
     */
    @FormUrlEncoded
    @POST("api.php?act=profile_comment_edit")
    suspend fun profileCommentEdit(
        @Field("comment_id") commentId: Int,
        @Field("body") body: String,
    ): Resp<Map<String, Any>>

    /**
     * Deletes by comment_id alone, matching profileCommentEdit.
     */
    @FormUrlEncoded
    @POST("api.php?act=profile_comment_delete")
    suspend fun profileCommentDelete(
        @Field("comment_id") commentId: Int,
    ): Resp<DeletedResult>

    // ---- Home feed -----------------------------------------------------------

    @GET("api.php?act=home_list")
    suspend fun homeList(
        @Query("o") o: String? = null,
        @Query("c") c: Int? = null,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<HomeListResult>

    /**
     * Posts the same o value that homeList takes as a query parameter. The reply is typed as a
     * string-to-string map, which is narrower than the Any maps used elsewhere.
     */
    @FormUrlEncoded
    @POST("api.php?act=home_set_type")
    suspend fun homeSetType(
        @Field("o") o: String,
    ): Resp<Map<String, String>>

    // ---- Notifications -------------------------------------------------------

    @GET("api.php?act=notify_summary")
    suspend fun notifySummary(): Resp<NotifySummaryDto>

    /**
     * Has no parameters and returns its own NotifyCountersDto, separate from the notifySummary
     * payload.
     */
    @GET("api.php?act=notify_counters")
    suspend fun notifyCounters(): Resp<NotifyCountersDto>

    /**
     * notifytype_id is required, and notify_grouped is an optional string that is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("api.php?act=notify_delete")
    suspend fun notifyDelete(
        @Field("notifytype_id") notifytypeId: Int,
        @Field("notify_grouped") notifyGrouped: String? = null,
    ): Resp<DeletedResult>

    /**
     * Takes no real arguments and uses the placeholder-field pattern described at tokenRevoke.
     */
    @FormUrlEncoded
    @POST("api.php?act=notify_delete_all")
    suspend fun notifyDeleteAll(@Field("_") unused: String = ""): Resp<DeletedResult>

    /** Registers / unregisters a device token. */
    @FormUrlEncoded
    @POST("api.php?act=device_register")
    suspend fun deviceRegister(
        @Field("token") token: String,
        @Field("platform") platform: String = "android",
    ): Resp<Map<String, Any>>

    /**
     * Counterpart of deviceRegister that sends only the token, without a platform field.
     */
    @FormUrlEncoded
    @POST("api.php?act=device_unregister")
    suspend fun deviceUnregister(@Field("token") token: String): Resp<Map<String, Any>>

    // ---- Private messages / IM ----------------------------------------------

    @GET("api.php?act=im_load_users")
    suspend fun imLoadUsers(
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<ConvoListResult>

    /**
     * Conversation search with the same start/limit paging and defaults as imLoadUsers.
     */
    @GET("api.php?act=im_search")
    suspend fun imSearch(
        @Query("q") q: String,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<ImSearchResult>

    /**
     * Defaults to 40 messages per page, more than the 20 used by most lists here. start is an
     * offset into the conversation's history.
     */
    @GET("api.php?act=im_show_history")
    suspend fun imShowHistory(
        @Query("convo_id") convoId: Int,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 40,
    ): Resp<HistoryResult>

    /**
     * convo_id names an existing conversation, such as one returned by imStart or imStartGroup.
     * The three send calls all return ConvoIdResult and accept an optional client_msg_id that is
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_send")
    suspend fun imSend(
        @Field("convo_id") convoId: Int,
        @Field("text") text: String,
        @Field("client_msg_id") clientMsgId: String? = null,
    ): Resp<ConvoIdResult>

    /** Sends a voice message by voice_id. */
    @FormUrlEncoded
    @POST("api.php?act=im_send_voice")
    suspend fun imSendVoice(
        @Field("convo_id") convoId: Int,
        @Field("voice_id") voiceId: Int,
        @Field("client_msg_id") clientMsgId: String? = null,
    ): Resp<ConvoIdResult>

    /** Sends a circle by circle_id. */
    @FormUrlEncoded
    @POST("api.php?act=im_send_circle")
    suspend fun imSendCircle(
        @Field("convo_id") convoId: Int,
        @Field("circle_id") circleId: Int,
        @Field("client_msg_id") clientMsgId: String? = null,
    ): Resp<ConvoIdResult>

    /**
     * Posts only the conversation id. imTypingGet reads the state back for the same convo_id.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_typing")
    suspend fun imTyping(
        @Field("convo_id") convoId: Int,
    ): Resp<Map<String, Any>>

    /**
     * GET counterpart of imTyping, keyed by the same convo_id.
     */
    @GET("api.php?act=im_typing_get")
    suspend fun imTypingGet(@Query("convo_id") convoId: Int): Resp<ImTypingResult>

    /**
     * Targets the conversation as a whole, since no message id is sent.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_mark_read")
    suspend fun imMarkRead(
        @Field("convo_id") convoId: Int,
    ): Resp<MarkedResult>

    /**
     * Addresses a single message by pm_id, with no conversation id.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_edit_pm")
    suspend fun imEditPm(
        @Field("pm_id") pmId: Int,
        @Field("text") text: String,
    ): Resp<EditedResult>

    /**
     * Deletes one message by pm_id and returns the shared DeletedResult.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_delete_pm")
    suspend fun imDeletePm(
        @Field("pm_id") pmId: Int,
    ): Resp<DeletedResult>

    /**
     * Works on the whole conversation by convo_id, unlike imDeletePm.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_delete_convo")
    suspend fun imDeleteConvo(
        @Field("convo_id") convoId: Int,
    ): Resp<DeletedResult>

    /**
     * Both selectors are nullable and are omitted when null, so the caller supplies a user_id or a
     * username. Passing neither posts an empty form.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_start")
    suspend fun imStart(
        @Field("user_id") userId: Int? = null,
        @Field("username") username: String? = null,
    ): Resp<ConvoIdResult>

    /**
     * Reads a conversation's participants, which imAddPeers, imRemovePeer and imLeave change.
     */
    @GET("api.php?act=im_convo_peers")
    suspend fun imConvoPeers(@Query("convo_id") convoId: Int): Resp<ImPeersResult>

    /**
     * user_ids is one form field, so several ids have to be packed into this single string by the
     * caller. subject is omitted when null.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_start_group")
    suspend fun imStartGroup(
        @Field("user_ids") userIds: String,
        @Field("subject") subject: String? = null,
    ): Resp<ConvoIdResult>

    /**
     * Both fields are required, so the subject is always sent, even when it is blank.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_set_subject")
    suspend fun imSetSubject(
        @Field("convo_id") convoId: Int,
        @Field("subject") subject: String,
    ): Resp<ImSubjectResult>

    /**
     * Takes the same single-string user_ids as imStartGroup.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_add_peers")
    suspend fun imAddPeers(
        @Field("convo_id") convoId: Int,
        @Field("user_ids") userIds: String,
    ): Resp<ImAddPeersResult>

    /**
     * Removes one participant, given by numeric id.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_remove_peer")
    suspend fun imRemovePeer(
        @Field("convo_id") convoId: Int,
        @Field("user_id") userId: Int,
    ): Resp<ImRemovePeerResult>

    /**
     * Sends only the conversation id, with no user id, unlike imRemovePeer.
     */
    @FormUrlEncoded
    @POST("api.php?act=im_leave")
    suspend fun imLeave(@Field("convo_id") convoId: Int): Resp<ImLeaveResult>

    @GET("api.php?act=im_unread_total")
    suspend fun imUnreadTotal(): Resp<UnreadResult>

    // ---- Groups --------------------------------------------------------------

    @GET("api.php?act=group_list")
    suspend fun groupList(
        @Query("q") q: String? = null,
        @Query("mine") mine: Int? = null,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<GroupListResult>

    /**
     * Besides the group id, the request pages the group's topics through topics_start and
     * topics_limit, 0 and 10 by default. groupTopicsList pages the same topics separately.
     */
    @GET("api.php?act=group_get")
    suspend fun groupGet(
        @Query("id") id: Int,
        @Query("topics_start") topicsStart: Int = 0,
        @Query("topics_limit") topicsLimit: Int = 10,
    ): Resp<GroupDto>

    /**
     * approval is always posted, 0 unless overridden, while description and privacy are sent only
     * when non-null.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_create")
    suspend fun groupCreate(
        @Field("title") title: String,
        @Field("description") description: String? = null,
        @Field("approval") approval: Int = 0,
        @Field("privacy") privacy: Int? = null,
    ): Resp<GroupDto>

    /**
     * Partial edit in which id is required and every setting is nullable, so only the settings
     * passed appear in the form.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_edit")
    suspend fun groupEdit(
        @Field("id") id: Int,
        @Field("title") title: String? = null,
        @Field("description") description: String? = null,
        @Field("approval") approval: Int? = null,
        @Field("privacy") privacy: Int? = null,
        @Field("discussion") discussion: Int? = null,
        @Field("comments") comments: Int? = null,
        @Field("search") search: Int? = null,
        @Field("invite") invite: Int? = null,
        @Field("upload") upload: Int? = null,
    ): Resp<GroupDto>

    /**
     * Pages topics with start/limit and a default of 20, unlike the topics_limit default of 10 in
     * groupGet.
     */
    @GET("api.php?act=group_topics_list")
    suspend fun groupTopicsList(
        @Query("id") id: Int,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<GroupTopicsResult>

    /**
     * Combines a multipart body with a query parameter, so the group id goes on the URL after act
     * rather than into the form. Example: id = 5 yields api.php?act=group_photo_upload&id=5.
     */
    @Multipart
    @POST("api.php?act=group_photo_upload")
    suspend fun groupPhotoUpload(
        @Part photo: MultipartBody.Part,
        @Query("id") id: Int,
    ): Resp<UserPhotoResult>

    /**
     * Here the group id travels as a form field, unlike the upload, where it is a query parameter.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_photo_delete")
    suspend fun groupPhotoDelete(@Field("id") id: Int): Resp<UserPhotoResult>

    // ---- Group discussions ---------------------------------------------------

    @GET("api.php?act=group_post_get")
    suspend fun groupPostGet(@Query("id") id: Int): Resp<GroupPostDto>

    /**
     * Always posts post_type, main and suggest, as 0, 1 and 0 unless overridden, while the
     * nullable ids and client_msg_id are omitted when null. The heading is sent as subject here
     * but as title in groupPostEdit.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_post_create")
    suspend fun groupPostCreate(
        @Field("group_id") groupId: Int,
        @Field("subject") subject: String,
        @Field("body") body: String,
        @Field("post_type") postType: Int = 0,
        @Field("voice_id") voiceId: Int? = null,
        @Field("circle_id") circleId: Int? = null,
        @Field("cat_id") catId: Int? = null,
        @Field("main") main: Int = 1,
        @Field("suggest") suggest: Int = 0,
        @Field("client_msg_id") clientMsgId: String? = null,
    ): Resp<GroupPostCreateResult>

    /**
     * title and body default to null, so only the ones passed are sent. The reply is an untyped
     * map whose values may be null.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_post_edit")
    suspend fun groupPostEdit(
        @Field("id") id: Int,
        @Field("title") title: String? = null,
        @Field("body") body: String? = null,
    ): Resp<Map<String, Any?>>

    /**
     * Deletes a group post by id and returns DeletedResult.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_post_delete")
    suspend fun groupPostDelete(@Field("id") id: Int): Resp<DeletedResult>

    /**
     * sticky is a plain Int sent as given, together with the post id.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_post_set_sticky")
    suspend fun groupPostSetSticky(
        @Field("id") id: Int,
        @Field("sticky") sticky: Int,
    ): Resp<Map<String, Any?>>

    // ---- Group comments ------------------------------------------------------

    @GET("api.php?act=group_post_comments_list")
    suspend fun groupPostCommentsList(
        @Query("id") id: Int,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<CommentsListResult>

    /**
     * Same field set as postCommentAdd, but the reply map allows null values.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_post_comment_add")
    suspend fun groupPostCommentAdd(
        @Field("id") id: Int,
        @Field("body") body: String,
        @Field("secure") secure: String = "",
        @Field("client_msg_id") clientMsgId: String? = null,
    ): Resp<Map<String, Any?>>

    /**
     * Needs the group post id, the comment id and the new body, and all three are always sent.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_post_comment_edit")
    suspend fun groupPostCommentEdit(
        @Field("id") id: Int,
        @Field("comment_id") commentId: Int,
        @Field("body") body: String,
    ): Resp<Map<String, Any?>>

    /**
     * Uses the same id pair as groupPostCommentEdit.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_post_comment_delete")
    suspend fun groupPostCommentDelete(
        @Field("id") id: Int,
        @Field("comment_id") commentId: Int,
    ): Resp<DeletedResult>

    // ---- Group membership & invitations -------------------------------------

    @GET("api.php?act=group_members")
    suspend fun groupMembers(
        @Query("id") id: Int,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 50,
    ): Resp<GroupMembersResult>

    /**
     * Takes only the group id. The result type is specific to joining.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_join")
    suspend fun groupJoin(@Field("id") id: Int): Resp<GroupJoinResult>

    /**
     * Mirror of groupJoin that takes only the group id.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_leave")
    suspend fun groupLeave(@Field("id") id: Int): Resp<GroupLeaveResult>

    /**
     * user_ids is a single string, packed by the caller as for imStartGroup.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_invite")
    suspend fun groupInvite(
        @Field("id") id: Int,
        @Field("user_ids") userIds: String,
    ): Resp<GroupInviteResult>

    /**
     * emails is one form field, so several addresses have to be joined into this string by the
     * caller. message is omitted when null.
     */
    @FormUrlEncoded
    @POST("api.php?act=invite_send")
    suspend fun inviteSend(
        @Field("emails") emails: String,
        @Field("message") message: String? = null,
    ): Resp<InviteSendResult>

    /**
     * Reuses BlockListResult, the type returned by the personal blockList.
     */
    @GET("api.php?act=group_blacklist_list")
    suspend fun groupBlacklistList(@Query("id") id: Int): Resp<BlockListResult>

    /**
     * Takes the group id and the user id. It shares BlockStatusResult with the personal block
     * calls.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_blacklist_add")
    suspend fun groupBlacklistAdd(
        @Field("id") id: Int,
        @Field("user_id") userId: Int,
    ): Resp<BlockStatusResult>

    /**
     * Inverse of groupBlacklistAdd, with the same id pair and result type.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_blacklist_remove")
    suspend fun groupBlacklistRemove(
        @Field("id") id: Int,
        @Field("user_id") userId: Int,
    ): Resp<BlockStatusResult>

    /**
     * rank is a plain Int passed through unchanged. Its values are defined by the server.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_member_set_rank")
    suspend fun groupMemberSetRank(
        @Field("id") id: Int,
        @Field("user_id") userId: Int,
        @Field("rank") rank: Int,
    ): Resp<GroupMemberActionResult>

    /**
     * Approve, reject and remove all take the group id and the user id, and return
     * GroupMemberActionResult.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_member_approve")
    suspend fun groupMemberApprove(
        @Field("id") id: Int,
        @Field("user_id") userId: Int,
    ): Resp<GroupMemberActionResult>

    /**
     * Same id pair as groupMemberApprove.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_member_reject")
    suspend fun groupMemberReject(
        @Field("id") id: Int,
        @Field("user_id") userId: Int,
    ): Resp<GroupMemberActionResult>

    /**
     * Same id pair as groupMemberApprove.
     */
    @FormUrlEncoded
    @POST("api.php?act=group_member_remove")
    suspend fun groupMemberRemove(
        @Field("id") id: Int,
        @Field("user_id") userId: Int,
    ): Resp<GroupMemberActionResult>

    // ---- Friendships ---------------------------------------------------------

    @GET("api.php?act=friend_check")
    suspend fun friendCheck(@Query("user_id") userId: Int): Resp<FriendCheckResult>

    /**
     * add and accept return FriendStatusResult, while cancel, reject and remove return untyped
     * maps.
     */
    @FormUrlEncoded
    @POST("api.php?act=friend_add")
    suspend fun friendAdd(@Field("user_id") userId: Int): Resp<FriendStatusResult>

    /**
     * Takes only the other user's id. The reply is an untyped map.
     */
    @FormUrlEncoded
    @POST("api.php?act=friend_cancel")
    suspend fun friendCancel(@Field("user_id") userId: Int): Resp<Map<String, Any>>

    /**
     * Returns FriendStatusResult like friendAdd, so both report the state that results.
     */
    @FormUrlEncoded
    @POST("api.php?act=friend_accept")
    suspend fun friendAccept(@Field("user_id") userId: Int): Resp<FriendStatusResult>

    /**
     * Takes only the other user's id. The reply is an untyped map.
     */
    @FormUrlEncoded
    @POST("api.php?act=friend_reject")
    suspend fun friendReject(@Field("user_id") userId: Int): Resp<Map<String, Any>>

    /**
     * Takes only the other user's id. The reply is an untyped map.
     */
    @FormUrlEncoded
    @POST("api.php?act=friend_remove")
    suspend fun friendRemove(@Field("user_id") userId: Int): Resp<Map<String, Any>>

    /**
     * user_id is optional and is left out of the query when null. Paging is start/limit with a
     * default of 20.
     */
    @GET("api.php?act=friend_list")
    suspend fun friendList(
        @Query("user_id") userId: Int? = null,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<PagedUsersResult>

    /**
     * Incoming requests, paged and typed the same way as friendList.
     */
    @GET("api.php?act=friend_requests")
    suspend fun friendRequests(
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<PagedUsersResult>

    /**
     * Outgoing counterpart of friendRequests, with the same paging and result type.
     */
    @GET("api.php?act=friend_requests_outgoing")
    suspend fun friendRequestsOutgoing(
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 20,
    ): Resp<PagedUsersResult>

    // ---- Blocks --------------------------------------------------------------

    @GET("api.php?act=block_list")
    suspend fun blockList(): Resp<BlockListResult>

    /**
     * Takes only the user id, and its result type is shared with the group blacklist calls.
     */
    @FormUrlEncoded
    @POST("api.php?act=block_add")
    suspend fun blockAdd(@Field("user_id") userId: Int): Resp<BlockStatusResult>

    /**
     * Inverse of blockAdd, with the same field and result type.
     */
    @FormUrlEncoded
    @POST("api.php?act=block_remove")
    suspend fun blockRemove(@Field("user_id") userId: Int): Resp<BlockStatusResult>

    // ---- Gifts --------------------------------------------------------------

    @GET("api.php?act=gift_catalog")
    suspend fun giftCatalog(
        @Query("type") type: Int? = null,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 50,
    ): Resp<GiftCatalogResult>

    /**
     * user_id is required here, while giftSent takes none. Both default to 40 per page.
     */
    @GET("api.php?act=gift_received")
    suspend fun giftReceived(
        @Query("user_id") userId: Int,
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 40,
    ): Resp<GiftReceivedResult>

    /**
     * Takes no user id, only start/limit paging.
     */
    @GET("api.php?act=gift_sent")
    suspend fun giftSent(
        @Query("start") start: Int = 0,
        @Query("limit") limit: Int = 40,
    ): Resp<GiftSentResult>

    /**
     * private is always posted as an Int, 0 unless overridden, while message is omitted when null.
     */
    @FormUrlEncoded
    @POST("api.php?act=gift_send")
    suspend fun giftSend(
        @Field("to_user_id") toUserId: Int,
        @Field("gift_id") giftId: Int,
        @Field("message") message: String? = null,
        @Field("private") isPrivate: Int = 0,
    ): Resp<GiftSendResult>

    /**
     * Both parameters are optional and are omitted when null. edit is an integer passed through
     * unchanged.
     */
    @GET("api.php?act=profile_fields_get")
    suspend fun profileFieldsGet(
        @Query("user_id") userId: Int? = null,
        @Query("edit") edit: Int? = null,
    ): Resp<ProfileFieldsResult>

    /**
     * All fields travel in one string field, so the caller serializes them before the call. The
     * reply uses the same ProfileFieldsResult as profileFieldsGet.
     */
    @FormUrlEncoded
    @POST("api.php?act=profile_fields_set")
    suspend fun profileFieldsSet(
        @Field("fields") fields: String,
    ): Resp<ProfileFieldsResult>

    // ---- Reports -------------------------------------------------------------

    @FormUrlEncoded
    @POST("api.php?act=report_send")
    suspend fun reportSend(
        @Field("url") url: String,
        @Field("reason") reason: Int,
        @Field("details") details: String = "",
        @Field("blogentry_id") blogentryId: Int? = null,
        @Field("target_type") targetType: String? = null,
        @Field("target_id") targetId: Int? = null,
    ): Resp<ReportSendResult>

    // ---- Subscribe-to-comments ----------------------------------------------

    /** Reads the comment subscription state for one (type, id). */
    @GET("api.php?act=comment_subscribe_get")
    suspend fun commentSubscribeGet(
        @Query("type") type: String,
        @Query("id") id: Int,
    ): Resp<CommentSubscribeResult>

    /** Writes the comment subscription state for one (type, id). */
    @FormUrlEncoded
    @POST("api.php?act=comment_subscribe_set")
    suspend fun commentSubscribeSet(
        @Field("type") type: String,
        @Field("id") id: Int,
        @Field("subscribed") subscribed: Int,
    ): Resp<CommentSubscribeResult>
}
