/*
 * Lets a font callback receive a typeface by forwarding it to onFontRetrieved.
 */
package d6

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

// Renamed names (see /work/shared/names.tsv).

typealias TypefaceTarget = ResourcesCompat.FontCallback
fun TypefaceTarget.applyTypeface(typeface: Typeface) = onFontRetrieved(typeface)
