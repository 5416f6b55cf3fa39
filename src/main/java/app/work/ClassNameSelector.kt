/*
 * Maps a ConstraintController to the simple name of its runtime class, so it can be passed as a
 * function value.
 */
package app.work
import controllers.*

import controllers.ConstraintController

object ClassNameSelector : Function1<ConstraintController, String> {
    override fun invoke(item: ConstraintController): String = item.javaClass.simpleName
}
