/*
 * Opens web links from app code and supplies the Search icon, both from one object.
 */
package links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** A holder the shrinker merged: the app's link opener and the Search icon getter. */
object SettingsItem {
    /**
     * Opens [url] in a custom tab, or else in any app that views it; when neither works the call
     * does nothing.
     */
    @JvmStatic fun openUrl(context: Context, url: String) {
        // runCatching catches any Throwable, so a failure to launch the custom tab falls through
        // to the plain ACTION_VIEW intent.
        runCatching {
            CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
        }.onFailure {
            // A failure here is swallowed as well, for example an ActivityNotFoundException when
            // no app handles the URL.
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    /** Icons.Filled.Search. */
    @JvmStatic fun searchIcon(): ImageVector = Icons.Filled.Search
}
