/*
 * Wraps ViewParent.parent as a function value, with one shared instance.
 */
package app.ui3

import android.view.ViewParent

class ParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(viewParent: ViewParent): ViewParent? = viewParent.parent
    companion object {
        val PARENT_GETTER = ParentGetter()
    }
}
