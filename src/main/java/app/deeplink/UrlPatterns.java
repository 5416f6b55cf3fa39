/*
 * Shared regexes that later code can run against link text to pick out ids and page kinds.
 */
package app.deeplink;

import kotlin.text.Regex;

/**
 * Pre-compiled patterns for commonly used deep-link paths/query params.
 */
public abstract class UrlPatterns {
    /**
     * Group 1 is the digits of the first of four conversation-style parameters, e.g. ?a=1&pm_id=42
     * captures 42.
     */
    public static final Regex CONVO_ID_PATTERN = new Regex("[?&](?:pmconvo_id|convo_id|conversation_id|pm_id)=(\\d+)");
    public static final Regex BLOG_ENTRY_ID_PATTERN = new Regex("[?&]blogentry_id=(\\d+)");
    public static final Regex USER_ID_PATTERN = new Regex("[?&](?:user_id|userid)=(\\d+)");
    /**
     * Matches either a messages-style PHP page name or a messages, pm or convo query key, and
     * captures nothing.
     */
    public static final Regex MESSAGES_PAGE_PATTERN = new Regex("(?:user_)?(?:messages|message|pm)(?:_view)?\\.php|[?&](?:messages|pm|convo)=");
    public static final Regex BLOG_PAGE_PATTERN = new Regex("(?:blog_entry|blog)\\.php");
    public static final Regex PROFILE_PAGE_PATTERN = new Regex("profile\\.php");
    /**
     * Captures the numeric id in a user/N path segment, e.g. site/user/7?x=1 gives 7, but user/7x
     * does not match.
     */
    public static final Regex PROFILE_USER_PATTERN = new Regex("(?:^|/)user/(\\d+)(?:/|$|\\?)");
    /**
     * Captures the raw user value up to the next & or #, so it may still be percent-encoded.
     */
    public static final Regex USER_PARAM_PATTERN = new Regex("[?&]user=([^&#]+)");
}
