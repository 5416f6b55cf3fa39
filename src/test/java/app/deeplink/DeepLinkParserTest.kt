/*
 * Checks DeepLinkParser.parse against a table of site URLs and the target each one should give,
 * and against blank, non-web and badly percent-encoded input. Each URL is checked on its own, with
 * the URL itself as the failure message, so a failing shape names itself.
 */
package app.deeplink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkParserTest {
    @Test
    fun recognisedShapesMapToTheirTargetsInPriorityOrder() {
        // The group_discussion URL carries both group_id and topic_id yet must give GroupPost(77,
        // 5), not GroupId(4), so the topic and the #comment_5 fragment win over the group. Percent
        // escapes are decoded: %40 gives @, and %20 gives a space that is kept inside "bob k" but
        // trimmed from " bob". notify.php gives NoLink rather than null.
        val cases = mapOf(
            "https://s/lostpass_reset.php?user=a%40b.c&r=Xy9" to PasswordReset("a@b.c", "Xy9"),
            "https://s/mf_gifts_send.php?to=bob&to_id=7" to GiftCatalog(userId = 7),
            "https://s/gifts_send.php?to=%20bob" to GiftCatalog(username = "bob"),
            "https://s/gifts/send" to GiftCatalog(),
            "https://s/notify.php?user_id=3" to NoLink,
            "https://s/group_discussion.php?group_id=4&topic_id=77#comment_5" to GroupPost(77, 5),
            "https://s/group/5/discussion/78" to GroupPost(78, null),
            "https://s/grouptopic/79?comment_id=6" to GroupPost(79, 6),
            "https://s/group.php?group_id=4" to GroupId(4),
            "https://s/group/5" to GroupId(5),
            "https://s/blog/12?comment_id=3" to Post(12, 3),
            "https://s/blog_entry.php?user=bob&blogentry_id=13" to Post(13, null),
            "https://s/messages.php?convo_id=9" to PmChatId(9),
            "https://s/user/42/#comment_8" to UserMention(42, 8, null),
            "https://s/profile.php?user=bob%20k" to UserMention(0, null, "bob k"),
            " https://elsewhere.org/page " to ExternalLink("https://elsewhere.org/page"),
        )
        cases.forEach { (url, target) -> assertEquals(url, target, DeepLinkParser.parse(url)) }
    }

    @Test
    fun emptyOrUnknownNonWebLinksGiveNull() {
        // Null, blank, a mailto link and a relative path all give null, unlike the https page on
        // another host above, which becomes an ExternalLink.
        for (url in listOf(null, "  ", "mailto:a@b.c", "blog/abc")) assertNull(url, DeepLinkParser.parse(url))
    }

    @Test
    fun aLonePercentInAResetOrGiftLinkGivesNoTargetOrTheBareCatalog() {
        // A trailing % with no escape digits makes the reset link give nothing at all. The gift
        // link only loses its recipient and falls back to GiftCatalog().
        assertNull(DeepLinkParser.parse("https://s/lostpass_reset.php?user=50%&r=Xy9"))
        assertEquals(GiftCatalog(), DeepLinkParser.parse("https://s/gifts_send.php?to=50%"))
    }
}
