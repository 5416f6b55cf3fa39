package app.deeplink;

import text.RegexPattern;

/**
 * Pre-compiled patterns for commonly used deep-link paths/query params.
 */
public abstract class UrlPatterns {
    /**
     * Any of the four parameter names is accepted; group 1 holds the digits only.
     */
    public static final RegexPattern CONVO_ID_PATTERN = new RegexPattern("[?&](?:pmconvo_id|convo_id|conversation_id|pm_id)=(\\d+)", 0);
    public static final RegexPattern BLOG_ENTRY_ID_PATTERN = new RegexPattern("[?&]blogentry_id=(\\d+)", 0);
    public static final RegexPattern USER_ID_PATTERN = new RegexPattern("[?&](?:user_id|userid)=(\\d+)", 0);
    /**
     * Matches either a messages-style php page name or a messages, pm or convo query key.
     */
    public static final RegexPattern MESSAGES_PAGE_PATTERN = new RegexPattern("(?:user_)?(?:messages|message|pm)(?:_view)?\\.php|[?&](?:messages|pm|convo)=", 0);
    public static final RegexPattern BLOG_PAGE_PATTERN = new RegexPattern("(?:blog_entry|blog)\\.php", 0);
    public static final RegexPattern PROFILE_PAGE_PATTERN = new RegexPattern("profile\\.php", 0);
    /**
     * Matches user/NUMBER as a whole path segment, ending at a slash, the end, or a query.
     */
    public static final RegexPattern PROFILE_USER_PATTERN = new RegexPattern("(?:^|/)user/(\\d+)(?:/|$|\\?)", 0);
    /**
     * Group 1 takes the raw value up to the next ampersand or hash, still URL-encoded.
     */
    public static final RegexPattern USER_PARAM_PATTERN = new RegexPattern("[?&]user=([^&#]+)", 0);
}
