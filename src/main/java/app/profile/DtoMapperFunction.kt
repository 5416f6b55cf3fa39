/*
 * Maps an untyped input through one of many conversions, picked by the index given at
 * construction. The conversions build list keys (plain ids or prefixed ones), assemble an image
 * tag, turn regex matches into plain text or spans, and lowercase a pair's key. Each branch casts
 * p1 to the type it expects, so a mismatched input throws ClassCastException.
 */
package app.profile
import text.*
import z7.*
import e2.*

import app.ui3.AppUtils
import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.BlogItemDto
import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.LikeUserDto
import com.brirevo.app.data.api.SearchBlogDto
import com.brirevo.app.data.api.SubItemDto
import com.brirevo.app.data.api.UserCardDto
import com.brirevo.app.data.offline.OfflineSendItem
import java.util.Locale
import java.util.regex.Pattern

class DtoMapperFunction(val index: Int) : Function1<Any?, Any?> {
    @Override
    override fun invoke(p1: Any?): Any? {
        return when (this.index) {
            // Indexes 0, 13, 16 and 17 only check the input's type by casting it, and return Unit.
            0 -> {
                p1 as String
                Unit
            }
            1 -> (p1 as BlogItemDto).blogentryId
            2 -> (p1 as SubItemDto).ownerId
            // The prefixes keep ids of different kinds apart in one key space: user 5 and group 5
            // give "u-5" and "g-5".
            3 -> "u-" + (p1 as UserCardDto).userId
            4 -> "b-" + (p1 as SearchBlogDto).blogentryId
            5 -> "g-" + (p1 as GroupDto).groupId
            6 -> (p1 as BlockUserDto).id
            7 -> (p1 as OfflineSendItem).id
            // The URL is trimmed before it is wrapped, so " x.png " yields <img src="x.png" alt=""
            // />.
            8 -> "<img src=\"" + (p1 as String).trim() + "\" alt=\"\" />"
            9 -> (p1 as CommentDto).commentId
            10 -> {
                val dto = p1 as CommentDto
                // Joins the body and the like count with a colon: body "hi" with 3 likes gives
                // "hi:3".
                dto.body + ":" + dto.likesTotal
            }
            11 -> {
                val match = p1 as MatchResult
                // Group 1 is trimmed as the base text. Group 2 has every span from "<" to the next
                // ">" removed and becomes the label.
                var text = match.groupValues[1].trim()
                val sequence: CharSequence = match.groupValues[2]
                val pattern = Pattern.compile("<[^>]+>")
                val label = pattern.matcher(sequence).replaceAll("").trim()
                // The tag-free label goes in front unless it is blank or itself a link.
                if (!label.isBlank() && !label.startsWith("http", true)) {
                    text = "$label $text"
                } else if (text.isBlank()) {
                    text = label
                }
                text
            }
            12 -> {
                val match = p1 as MatchResult
                // Returns the match's range in the input together with its first group.
                Pair(match.range, match.groupValues[1])
            }
            13 -> {
                p1 as Int
                Unit
            }
            14 -> {
                val dto = p1 as LikeUserDto
                // When userId is null, the object's hashCode stands in, so the result can be
                // either type.
                dto.userId ?: dto.hashCode()
            }
            // Locale.ROOT makes the lowercasing independent of the device locale, for example the
            // Turkish dotted and dotless i.
            15 -> ((p1 as Pair<*, *>).first as String).lowercase(Locale.ROOT)
            16 -> {
                p1 as String
                Unit
            }
            17 -> {
                p1 as e2.p0
                Unit
            }
            // Index 18 returns the input unchanged, after casting it.
            18 -> p1 as z7.f_2
            19 -> {
                val match = p1 as MatchResult
                // Entities are decoded before HTML is stripped, and the stripped result is
                // trimmed.
                AppUtils.stripHtml(AppUtils.unescapeHtml(match.groupValues[1])).trim().toString()
            }
            else -> !(p1 as String).isBlank()
        }
    }
}
