/*
 * Helpers that build a CustomTabsIntent with default settings and open a Uri in a Custom Tab from
 * a given Context.
 */
package b8

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

// Renamed names of androidx.browser.customtabs (see /work/shared/names.tsv).

/** CustomTabsIntent.Builder. */
typealias b_2 = CustomTabsIntent.Builder
/** CustomTabsIntent.Builder() (the shrinker's merged constructor carries a class id and a flag). */
fun b_2(kind: Int, flag: Boolean) = CustomTabsIntent.Builder()
fun b_2.a(): CustomTabsIntent = build()
fun CustomTabsIntent.l(context: Context, url: Uri) = launchUrl(context, url)
