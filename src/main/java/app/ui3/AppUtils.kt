/*
 * Gathers stateless helpers in one object: URL builders that join relative paths onto BASE_URL and
 * URL-encode user names, HTML cleanup that decodes a fixed set of entities and strips tags or
 * read-more markup, a switch for how the window fits system bars, and small parsing, comparison,
 * ASCII-case and coroutine-context routines. The URL helpers share one join rule through
 * buildPath, and stripHtml depends on unescapeHtml running first. No state is kept between calls.
 */
package app.ui3
import text.*
import window.*

import android.os.Build
import android.view.View
import android.view.Window
import app.config.BASE_URL
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object AppUtils {

@JvmStatic
fun buildPath(path: String): String {
    // Trimming both sides keeps the join to exactly one slash: " /a " becomes base + "/a", and an
    // empty path gives base + "/".
    val base = BASE_URL.trimEnd('/')
    val clean = path.trim().removePrefix("/")
    return if (clean.isEmpty()) "$base/" else "$base/$clean"
}

@JvmStatic
fun blogEntryUrl(entryId: Int, user: String?): String {
    val u = user?.takeIf { it.isNotBlank() }
    // URLEncoder turns spaces into "+" and escapes "&", so a name can't break the query string.
    return if (u != null) buildPath("blog_entry.php?user=${URLEncoder.encode(u, "UTF-8")}&blogentry_id=$entryId")
    else buildPath("blog_entry.php?blogentry_id=$entryId")
}

fun commentAnchor(commentId: Int, postUrl: String): String {
    // A URL that already has a fragment is returned unchanged, so no second "#" is ever appended.
    return if (postUrl.contains("#")) postUrl else "$postUrl#comment_$commentId"
}

@JvmStatic
fun unescapeHtml(text: String?): String {
    if (text.isNullOrEmpty()) return ""
    // "&amp;" is replaced after the others, so "&amp;lt;" becomes the text "&lt;" and not "<".
    return text
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&#039;", "'")
        .replace("&amp;", "&")
        .replace("&nbsp;", " ")
}

@JvmStatic
fun stripHtml(raw: String?): String {
    if (raw.isNullOrEmpty()) return ""
    val unescaped = unescapeHtml(raw)
    // This runs after unescaping, so escaped tags in the text also turn into tags and are removed;
    // <br> variants become newlines first, but the whitespace collapse below then turns them into
    // single spaces.
    val withNewlines = unescaped.replace("(?i)<br\\s*/?>".toRegex(), "\n")
    return withNewlines.replace("<[^>]+>".toRegex(), "")
        .replace("\\s+".toRegex(), " ")
        .trim()
}

fun stripReadMore(raw: String?): String {
    if (raw.isNullOrEmpty()) return ""
    // The result is still HTML: the more-marker becomes a newline, and the two patterns below
    // remove markup without decoding entities.
    var s = raw.replace(Regex("<!--more-->", RegexOption.IGNORE_CASE), "\n")
    s = s.replace(
        Regex(
            "<a\\b[^>]*>\\s*Смотреть полностью\\s*</a>",
            setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        ),
        ""
    )
    // The match is non-greedy, so it ends at the first closing </div> after a div whose id is
    // "post" plus digits.
    s = s.replace(
        Regex(
            "<div\\b[^>]*id=['\"]post\\d+['\"][^>]*>.*?</div>",
            setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        ),
        ""
    )
    return s
}

@JvmStatic
fun normalizeLink(href: String?): String? {
    if (href.isNullOrBlank()) return null
    val trimmed = href.trim()
    return when {
        // Only absolute http or https links are kept as they are; "./x" and "/x" both resolve to
        // base + "/x".
        trimmed.startsWith("http://") || trimmed.startsWith("https://") -> trimmed
        else -> BASE_URL.trimEnd('/') + "/" + trimmed.removePrefix("./").removePrefix("/")
    }
}

@JvmStatic
fun profileUrl(userId: Int, nickname: String?): String {
    val n = nickname?.takeIf { it.isNotBlank() }
    // With a blank or null nickname, the numeric id path is used.
    return if (n != null) buildPath("profile.php?user=${URLEncoder.encode(n, "UTF-8")}")
    else buildPath("user/$userId")
}

fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    if (Build.VERSION.SDK_INT >= 30) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    } else {
        @Suppress("DEPRECATION")
        val decorFitsFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val view = window.decorView
        @Suppress("DEPRECATION")
        val flags = view.systemUiVisibility
        @Suppress("DEPRECATION")
        view.systemUiVisibility = if (decorFitsSystemWindows) {
            // Only the three layout flags are cleared or set; any other visibility bits on the
            // decor view are kept.
            flags and decorFitsFlags.inv()
        } else {
            flags or decorFitsFlags
        }
    }
}

/**
 * The caller must keep offset + length within the array. An element that is the collection itself
 * prints as "(this Collection)" so its toString doesn't recurse.
 */
fun subarrayContentToString(
    array: Array<out Any?>,
    offset: Int,
    length: Int,
    thisCollection: Collection<*>
): String {
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (i in 0 until length) {
        if (i > 0) {
            builder.append(", ")
        }
        val element = array[offset + i]
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

fun parseIntOrNull(value: Any?): Int? {
    if (value == null) return null
    // Numbers are converted by toInt, so 3.9 gives 3 and out-of-range Longs wrap. Strings aren't
    // trimmed, so " 12" gives null.
    if (value is Number) return value.toInt()
    if (value is String) return value.toIntOrNull()
    return value.toString().toIntOrNull()
}

fun parseLongOrNull(value: Any?): Long? {
    if (value == null) return null
    if (value is Number) return value.toLong()
    if (value is String) return value.toLongOrNull()
    return value.toString().toLongOrNull()
}

/**
 * Selectors are tried in order and the first non-zero result decides. An empty selector list
 * throws IllegalArgumentException.
 */
fun <T> compareBySelectors(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    require(selectors.size > 0)
    return Comparator { a, b ->
        for (selector in selectors) {
            val diff = compareNullable(selector(a), selector(b))
            if (diff != 0) return@Comparator diff
        }
        0
    }
}

@JvmStatic
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    // Null sorts before any value. Non-null values must be comparable to each other, or the cast
    // below fails when compareTo runs.
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

fun checkToIndex(toIndex: Int, size: Int) {
    // Only the upper bound is checked, and toIndex equal to size passes.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun asciiEqualsIgnoreCase(sequence: CharSequence, other: String): Boolean {
    val length = sequence.length
    if (sequence === other) return true
    if (length != other.length) return false
    for (i in 0 until length) {
        val first = sequence[i]
        val second = other[i]
        if (first != second) {
            // Setting bit 0x20 lower-cases ASCII letters; the offset from 'a' must be a letter index.
            val index = ((first.code or 0x20) - 97).toChar()
            // Both 'A' (65) and 'a' (97) map to index 0, so they match. Non-letters map to 26 or
            // above, or wrap to large chars from negative values, so they are rejected.
            if (index >= '\u001a' || index != ((second.code or 0x20) - 97).toChar()) {
                return false
            }
        }
    }
    return true
}

fun contextElementGet(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    // These three mirror a single element's get, minusKey and plus.
    if (element.key == key) return element
    return null
}

fun contextElementMinusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

fun contextPlus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    if (context === EmptyCoroutineContext) return element
    // Context elements are added on top of the given element, so an element with the same key in
    // context replaces it.
    return context.fold(element as CoroutineContext) { acc, next -> acc + next }
}

/**
 * fromIndex is included and toIndex is excluded, and cleared slots no longer hold references.
 */
fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

fun toAsciiLowerCase(s: String): String {
    val length = s.length
    for (i in 0 until length) {
        // The same instance is returned if no uppercase ASCII letter exists. Copying starts at the
        // first one found, so "aBc" becomes "abc". Non-ASCII letters are never changed.
        val c = s[i]
        if (c >= 'A' && c <= 'Z') {
            val chars = s.toCharArray()
            for (j in i until length) {
                val ch = chars[j]
                if (ch >= 'A' && ch <= 'Z') {
                    chars[j] = (ch.code xor 0x20).toChar()
                }
            }
            return String(chars)
        }
    }
    return s
}

fun toAsciiUpperCase(s: String): String {
    val length = s.length
    for (i in 0 until length) {
        val c = s[i]
        if (c >= 'a' && c <= 'z') {
            val chars = s.toCharArray()
            for (j in i until length) {
                val ch = chars[j]
                if (ch >= 'a' && ch <= 'z') {
                    chars[j] = (ch.code xor 0x20).toChar()
                }
            }
            return String(chars)
        }
    }
    return s
}

// Same job as parseIntOrNull, under the name that NotifyApi and UserRepository call.
fun toIntegerOrNull(value: Any?): Int? = parseIntOrNull(value)

// A blog entry title with its HTML entities decoded and tags removed, as stripHtml does for feed titles.
fun cleanTitle(raw: String?): String = stripHtml(raw)
}
