package app.richtext

import app.deeplink.ImgSrcParser

/** The patterns that take a post's HTML apart into plain text, images, links and mentions. */
object RichTextPatterns {
    /** `<img ... src="url">`; group 1 is the url. */
    @JvmField val imageTag: Regex = ImgSrcParser.IMG_SRC_PATTERN

    /** `[img]url[/img]`, the image marker the app writes into bodies; group 1 is the url. */
    @JvmField val imageLink = Regex("(?is)\\[img](.*?)\\[/img]")

    /** An inline formatting tag with its text; group 1 is the inner text. */
    @JvmField val inlineTag = Regex("(?is)<(?:b|i|u|s|em|strong|span|font|small|big|sub|sup|strike)\\b[^>]*>(.*?)</(?:b|i|u|s|em|strong|span|font|small|big|sub|sup|strike)\\s*>")

    /** A web address in plain text (http, https or www.); group 1 is the address. */
    @JvmField val url = Regex("(?i)\\b((?:https?://|www\\.)[^\\s<>\"']*[^\\s<>\"'.,;:!?)])")

    /** `@name`; group 1 is the user name. */
    @JvmField val mention = Regex("(?<![\\w@])@([\\p{L}\\p{N}_]+(?:[.-][\\p{L}\\p{N}_]+)*)")
}
