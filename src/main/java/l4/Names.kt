/*
 * Exposes CreationExtras.Empty to Java callers as a static field.
 */
package l4
import androidx.lifecycle.*

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty. */
object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
