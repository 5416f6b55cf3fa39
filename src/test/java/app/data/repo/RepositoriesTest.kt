/*
 * Runs user-level scenarios against the repositories the app container builds, switching the
 * signed-in user with actAs so each assertion sees one user's view. Each test creates its own
 * users with newUser and drives the suspend store calls inside runBlocking. Failures are checked
 * as the error code string that errorOf yields. The store properties are getters, so every use
 * asks the container again instead of keeping one instance.
 */
package app.data.repo

import app.di.StandInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

/** One user-level scenario per repository area, through the repositories the app's container builds. */
@RunWith(HostRunner::class)
class RepositoriesTest : StandInApp() {
    /**
     * Used for posts, comments and group comments, whatever the getter's name suggests.
     */
    private val posts get() = container.getUploadStore()
    /**
     * Used for conversations and messages.
     */
    private val im get() = container.getPostStore()
    /**
     * Used for profiles, photos, profile comments and search.
     */
    private val users get() = container.getNotifyStore()

    @Test
    fun homeFeedShowsPostsNewestFirstWithTheirLikesAndTheFriendsFeedOnlyFriends(): Unit = runBlocking {
        actAs(newUser("boris"))
        val theirs = posts.createBlogEntry("Чужая запись", "текст Бориса")
        actAs(newUser("anna"))
        val mine = posts.createBlogEntry("Моя запись", "Привет всем")
        // main = 0 keeps this post out of the home feed, so "all" holds only mine and theirs.
        posts.createBlogEntry("Не для главной", "скрыто", main = 0)
        container.getFeedStore().toggleLike(mine, "blog")

        val home = container.draftStore.value
        val (all, hasMore) = home.fetchHomeFeed(0, 20, "all")
        // mine was created after theirs, so newest first puts it before theirs. Two items with a
        // page of 20 leaves hasMore false.
        assertEquals(listOf(mine, theirs), all.map { it.targetId })
        assertEquals(false, hasMore)
        // Anna liked her own post once, so liked is true and likeTotal is 1.
        with(all[0]) { assertEquals(listOf("blog", "Моя запись", "anna", true, 1), listOf(type, title, authorName, liked, likeTotal)) }
        // Anna has no friends, yet her own post still appears in the friends feed while Boris's
        // does not.
        assertEquals(listOf(mine), home.fetchHomeFeed(0, 20, "friends").first.map { it.targetId })
    }

    @Test
    fun aPostIsReadBackAndItsCommentsAreListedEditedAndRemoved(): Unit = runBlocking {
        val anna = newUser("anna")
        actAs(anna)
        val post = posts.createBlogEntry("Заголовок", "Текст записи")
        val shown = posts.getBlogEntry(post, anna)
        // Read back as its author, so isOwn is true, and commentsTotal starts at 0.
        assertEquals(listOf("Заголовок", "Текст записи", anna, true, 0), listOf(shown.title, shown.bodyRaw, shown.authorId, shown.isOwn, shown.commentsTotal))

        actAs(newUser("boris"))
        // The trailing nulls are the optional arguments; the call returns a nullable comment id,
        // asserted present with !!.
        val comment = posts.addComment(post, "Отличная запись", null, null)!!
        posts.editComment(post, comment, "Отличная запись!")
        val (items, total) = posts.listComments(post, 0)
        // The edit replaces the body instead of adding a comment, so the total stays 1.
        assertEquals(1, total)
        assertEquals(listOf("Отличная запись!", "boris"), listOf(items[0].body, items[0].author?.username))

        actAs(anna)
        posts.deleteComment(post, comment) // the post's author may remove others' comments
        assertEquals(0, posts.listComments(post, 0).second)
        posts.deleteBlogEntry(post)
        // Once the post is gone, listing its comments fails with not_found instead of returning an
        // empty page.
        assertEquals("not_found", errorOf { posts.listComments(post, 0) })
    }

    @Test
    fun aMessageReachesThePeerUnreadUntilReadAndEditsShowInHistoryAndSearch(): Unit = runBlocking {
        val anna = newUser("anna")
        val boris = newUser("boris")
        actAs(anna)
        val convo = im.startConvo(boris)
        // Starting a conversation with the same peer again returns the existing id.
        assertEquals(convo, im.startConvo(boris))
        im.sendMessage(convo, "Привет, Борис", "k-1")
        im.sendMessage(convo, "Привет, Борис", "k-1") // a resend under the same key is not a second message

        actAs(boris)
        // Only one message counts as unread, because the second send reused key k-1.
        assertEquals(1, im.getUnreadTotal())
        // The conversation list shows the sender's name, the latest text and the unread count.
        with(im.loadConvos(0).single()) { assertEquals(listOf(convo, "anna", "Привет, Борис", 1), listOf(id, userName, message, unread)) }
        im.markRead(convo)
        assertEquals(0, im.getUnreadTotal())
        im.sendMessage(convo, "Привет!", "k-2")

        actAs(anna)
        val history = im.loadHistory(convo, 0).items
        // History lists messages oldest first.
        assertEquals(listOf("Привет, Борис", "Привет!"), history.map { it.text })
        im.editPm(history[0].id, "Привет, Боря")
        // The lowercase query "боря" finds the edited "Боря", so search ignores case and sees the
        // new text.
        assertEquals(listOf("Привет, Боря"), im.searchMessages(0, "боря").map { it.body })
    }

    @Test
    fun aJoinRequestIsApprovedAndTheNewMembersTopicAndCommentShowInTheGroup(): Unit = runBlocking {
        val groups = container.getSyncStore()
        val anna = newUser("anna")
        val boris = newUser("boris")
        actAs(anna)
        val group = groups.createGroup("Любители котов", "Про котов", true, null).groupId // true: joins wait for approval
        actAs(boris)
        assertTrue(groups.join(group).pending)
        actAs(anna)
        assertEquals(listOf(boris), groups.getMembers(group, 0, 50).pending.map { it.userId })
        groups.approveMember(group, boris)

        actAs(boris)
        val topic = groups.createGroupPost(group, "Мой кот", "Его зовут Барсик")
        posts.addGroupComment(topic, "Красавец", null, null)
        actAs(anna)
        val shown = groups.get(group, 10)
        // memberCount is 2, the owner plus the approved Boris; Anna sees isOwner true and the one
        // topic.
        assertEquals(listOf(2, true, listOf("Мой кот")), listOf(shown.memberCount, shown.isOwner, shown.topics.map { it.subject }))
        assertEquals(listOf("Красавец"), posts.listGroupComments(topic, 0).first.map { it.body })
        // The owner cannot leave her own group; the call fails with is_owner.
        assertEquals("is_owner", errorOf { groups.leave(group) })
    }

    @Test
    fun aGiftCostsItsPointsAndShowsOnTheReceiversPageNamingOnlyAPublicSender(): Unit = runBlocking {
        val gifts = container.searchStore.value
        val boris = newUser("boris")
        actAs(newUser("anna"))
        val catalog = gifts.loadGiftCatalog(null, 0, 50)
        // A new user starts with 100 points.
        assertEquals(100, catalog.userpoints)
        val rose = catalog.items.first { it.title == "Роза" }
        val ring = catalog.items.first { it.title == "Кольцо" }
        // The rose costs 10: 100 - 10 = 90.
        assertEquals(90, gifts.sendGift(boris, rose.id, "С днём рождения!", false).userpoints)
        // The ring costs 50: 90 - 50 = 40. The last argument true hides the sender.
        assertEquals(40, gifts.sendGift(boris, ring.id, "тайно", true).userpoints)
        // A second ring needs 50 but only 40 remain, so the send fails with insufficient_points.
        assertEquals("insufficient_points", errorOf { gifts.sendGift(boris, ring.id, "ещё", false) })
        // Sent gifts are listed newest first, so the ring comes before the rose.
        assertEquals(listOf(ring.id, rose.id), gifts.loadSentGifts(10).items.map { it.giftId })

        actAs(newUser("vera"))
        val received = gifts.loadReceivedGifts(boris, 10).items
        // Newest first again: the hidden ring shows no sender or message, while the rose names
        // anna and keeps its text.
        assertEquals(listOf(null, "anna"), received.map { it.from?.name })
        assertEquals(listOf(null, "С днём рождения!"), received.map { it.message })
        // The gift image URL serves a non-empty body.
        assertTrue(download(received[0].imageUrl!!).isNotEmpty())
    }

    @Test
    fun profileFieldsPhotoAndWallCommentsAreSeenByOthers(): Unit = runBlocking {
        val anna = newUser("anna")
        actAs(anna)
        assertEquals(listOf("Основное", "О себе"), users.getProfileFields(null, true).cats.map { it.title })
        // Field keys are ids; the value "2" for field 2 is shown to others as "Женский".
        users.setProfileFields(linkedMapOf("1" to "Москва", "2" to "2", "4" to "Люблю котов"))
        val photo = users.uploadPhoto(png("me.png"))

        actAs(newUser("boris"))
        // Boris sees Anna's uploaded photo; isSelf is false because he is not the profile owner.
        with(users.getUser(anna)) { assertEquals(listOf("anna", photo, false), listOf(username, this.photo, isSelf)) }
        // Fields from every category are flattened into a title to display-value map.
        val fields = users.getProfileFields(anna, false).cats.flatMap { it.fields }.associate { it.title to it.displayValue }
        assertEquals(mapOf("Город" to "Москва", "Пол" to "Женский", "О себе" to "Люблю котов"), fields)
        users.addProfileComment(anna, "Привет, Анна!", "", "")
        assertEquals(listOf("Привет, Анна!"), users.getProfileComments(anna, 0).first.map { it.body })
    }

    @Test
    fun followingAndAnAcceptedFriendRequestShowOnBothSides(): Unit = runBlocking {
        val subs = container.groupStore.value
        val friends = container.getChatStore()
        val anna = newUser("anna")
        val boris = newUser("boris")
        actAs(anna)
        subs.addSubscription(boris)
        // The subscription is listed by the followed user's id.
        assertEquals(listOf(boris), subs.loadSubscriptions(0).items.map { it.ownerId })
        friends.addFriend(boris)
        assertEquals(listOf(boris), friends.fetchAll(0).items.map { it.userId })

        actAs(boris)
        assertEquals(listOf(anna), subs.loadFollowers(0).items.map { it.ownerId })
        // The request Anna sent appears on Boris's side through fetchRetry.
        assertEquals(listOf(anna), friends.fetchRetry(0).items.map { it.userId })
        friends.fetchFirstPage(anna) // accept

        actAs(anna)
        // After Boris accepts, checkFriend reports the friendship from Anna's side.
        assertTrue(friends.checkFriend(boris).isFriend)
        assertEquals(listOf("boris"), friends.fetch().items.map { it.username })
        friends.removeFriend(boris)
        // After removeFriend, filtering the friend list by Boris returns no items.
        assertEquals(emptyList<Any>(), friends.fetchUsersByFilter(0, boris).items)
    }

    @Test
    fun settingsPrivacyBlockPasswordEmailAndDeletionTakeEffect(): Unit = runBlocking {
        val account = container.getCommentStore()
        val anna = newUser("anna")
        val boris = newUser("boris")
        actAs(anna)
        // Turning "likes" off shows as enabled 0 in the returned list.
        assertEquals(0, account.setAccountNotify("likes", false).items.first { it.name == "likes" }.enabled)
        assertEquals(2, account.setAccountPrivacy(2, null, null, null, null, null, null).privacy) // profile: friends only
        container.likeStore.value.addBlock(boris)
        assertTrue(container.likeStore.value.isBlocked(boris))
        account.changeAccountPassword(PASSWORD, "new-pass-1", "new-pass-1")
        // The address is stored trimmed of its surrounding spaces.
        assertEquals("anna@new.example", account.changeAccountEmail(" anna@new.example ").email)

        actAs(boris)
        // Anna blocked Boris, so his attempt to start a conversation with her fails with blocked.
        assertEquals("blocked", errorOf { im.startConvo(anna) })
        actAs(newUser("vera"))
        // A third user sees Anna's profile as private after the privacy change.
        assertEquals(true, users.getUser(anna).private)

        val session = container.getSession()
        // Sign-in succeeds only with the new email and the new password.
        assertEquals(anna, session.login("anna@new.example", "new-pass-1").userId)
        account.deleteAccount()
        // After deleteAccount the same credentials fail with login_failed.
        assertEquals("login_failed", errorOf { session.login("anna@new.example", "new-pass-1") })
    }

    @Test
    fun othersActionsArriveAsNotificationsThatAreReadOnViewAndCanBeCleared(): Unit = runBlocking {
        val notify = container.friendStore.value
        val anna = newUser("anna")
        actAs(anna)
        val post = posts.createBlogEntry("Запись", "текст")
        actAs(newUser("boris"))
        posts.addComment(post, "Круто", null, null)
        container.groupStore.value.addSubscription(anna)

        actAs(anna)
        // Boris's comment and his subscription make two unread notifications for Anna.
        assertEquals(2, notify.getNotifyCounters().notifyUnread)
        // Newest first: the subscription, made after the comment, is listed first.
        assertEquals(listOf("boris подписался на вас", "boris оставил комментарий: вашу запись «Запись»"), notify.getNotifySummary().map { it.text })
        // Loading the summary marked both notifications read, so the unread count drops to 0.
        assertEquals(0, notify.getNotifyCounters().notifyUnread)
        notify.deleteAllNotifies()
        assertEquals(emptyList<NotifyUi>(), notify.getNotifySummary())
    }

    @Test
    fun aReportReachesTheServerWithItsTargetAndOneWithoutATargetIsRefused(): Unit = runBlocking {
        val reports = container.messageStore.value
        actAs(newUser("anna"))
        val post = posts.createBlogEntry("Спам", "купите")
        actAs(newUser("boris"))
        val url = server.baseUrl() + "blog_entry.php?blogentry_id=$post"
        // The post id is passed both as blogentry_id and as target_id, with target type "post".
        reports.sendReport(url, 2, "Реклама", post, "post", post)
        val sent = server.lastReport()
        // Each field the server received must equal what was sent, reason 2 included.
        assertEquals(listOf(url, 2, "Реклама", post, "post", post),
            listOf(sent["url"], sent["reason"], sent["details"], sent["blogentry_id"], sent["target_type"], sent["target_id"]))
        // An empty URL with no target fails with bad_params.
        assertEquals("bad_params", errorOf { reports.sendReport("", 2, "", null, null, null) })
    }

    @Test
    fun searchFindsPeoplePostsAndGroupsByAWordAndABlogByItsQuery(): Unit = runBlocking {
        val anna = newUser("anna")
        actAs(anna)
        val post = posts.createBlogEntry("Про котов", "Мой кот спит")
        posts.createBlogEntry("Про собак", "Пёс гуляет")
        container.getSyncStore().createGroup("Коты и кошки", null, false, null)
        newUser("котофей")

        // "кот" matches the username, the title "Про котов" and the title "Коты и кошки", but not
        // "Про собак". The group's capital letter shows matching ignores case.
        val found = users.search("кот", null, null, null, 20)
        assertEquals(listOf("котофей"), found.users.map { it.username })
        assertEquals(listOf(post), found.blogs.map { it.blogentryId })
        assertEquals(listOf("Коты и кошки"), found.groups.map { it.title })
        // The partial query "кото" still finds котофей.
        assertEquals(listOf("котофей"), users.searchUsers(0, "кото").map { it.username })
        // Anna's blog list filtered by "кот" keeps only the cat post.
        assertEquals(listOf("Про котов"), container.getProfileStore().fetchBlogs(anna, 0, null, "кот").items.map { it.title })
    }

    @Test
    fun uploadedImageVoiceAndCircleAreServedAndUsableInMessagesAndPosts(): Unit = runBlocking {
        val uploads = container.getMediaUploader()
        val boris = newUser("boris")
        actAs(newUser("anna"))
        val image = png("photo.png")
        // The returned URL serves exactly the uploaded image bytes.
        assertArrayEquals(image.readBytes(), download(uploads.uploadImage(image)))

        val voice = uploads.uploadPmVoice(file("v.m4a", byteArrayOf(1, 2, 3)), 7)
        // The duration passed with the upload, 7, is returned unchanged.
        assertEquals(7, voice.duration)
        val convo = im.startConvo(boris)
        im.sendVoice(convo, voice.voiceId, "v-1")
        // The voice message in history carries the upload's own URL.
        assertEquals(listOf(voice.url), im.loadHistory(convo, 0).items.map { it.url })
        assertArrayEquals(byteArrayOf(1, 2, 3), download(voice.url!!))

        val circle = uploads.uploadBlogCircle(file("c.mp4", byteArrayOf(4, 5)))
        val post = posts.createBlogEntry("Кружок", "", kind = 2, attachmentCircleId = circle.circleId)
        // A post created with kind 2 and the circle attached reads back with postType 2.
        assertEquals(2, posts.getBlogEntry(post).postType)
    }
}
