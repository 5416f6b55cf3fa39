/*
 * Holds any http or https link that matched no in-app pattern; printed as External.
 */
package app.deeplink

data class ExternalLink(val url: String) : ConvoKey() {
    override fun toString() = "External(url=$url)"
}
