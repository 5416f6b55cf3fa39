/*
 * Runs as a disposable effect. It writes the page and label into shared cached fields, then
 * returns a CacheClearer built from the page and 2 as its dispose result.
 */
package app.profile

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.comments2.CacheClearer
import app.deeplink.cachedText as cachedLabel
import app.deeplink.thirdCachedInt as cachedPage

class SessionConfigEffect(val page: Int, val label: String?) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        cachedPage = page
        // A blank label is stored as null, so "  " and null give the same cached value.
        cachedLabel = if (label != null && !label.isBlank()) label else null
        return CacheClearer(page, 2)
    }
}
