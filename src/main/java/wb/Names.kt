/*
 * Exposes Firebase component building blocks under short names. These are a factory whose create
 * always returns the one value it captured, a required dependency on a class, the Qualified
 * interface of a dependency, and an unqualified interface for a class.
 */
package wb

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Dependency
import com.google.firebase.components.Qualified

// Renamed names of com.google.firebase.components (see /work/shared/names.tsv).

typealias c_2 = Component<*>

/** The ComponentFactory lambda of Component.intoSet/of: every create gives the captured value. */
fun a_2(value: Any?): ComponentFactory<Any?> = ComponentFactory { value }

/** Dependency. */
object i_2 {
    @JvmStatic fun a(anInterface: Class<*>): Dependency = Dependency.required(anInterface)
}

/** Dependency.getInterface(). */
val Dependency.a: Qualified<*> get() = `interface`

/** Qualified. */
object q_2 {
    /**
     * The unchecked cast to Class<Any> is what lets a wildcard Class<*> reach the generic
     * Qualified.unqualified.
     */
    @JvmStatic fun a(anInterface: Class<*>?): Qualified<*> = Qualified.unqualified(anInterface as Class<Any>)
}
