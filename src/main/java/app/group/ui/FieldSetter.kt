/*
 * Writes its argument into the FormState field chosen by variant: 0 sets latitudeStr, 1 sets
 * longitudeStr, 2 sets visit, and any other value sets radius.
 */
package app.group.ui

class FieldSetter(
    val stateHolder: FormState,
    val variant: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (variant) {
            0-> {
                stateHolder.latitudeStr.value = p1 as String
            }
            1 -> {
                stateHolder.longitudeStr.value = p1 as String
            }
            2-> {
                stateHolder.visit.value = p1 as Boolean
            }
          else -> {
                // A non-Int argument here throws ClassCastException.
                stateHolder.radius.intValue = p1 as Int
           }
        }

    }

}
