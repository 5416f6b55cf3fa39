/*
 * Finds an m0_2 owner for the current composition in three steps. It first reads the composition
 * local a, whose default comes from d_2.n and is therefore null. It then derives an owner from the
 * current View through the nd.m_2 helpers using n0.m and n0.n. Last, it walks the Context chain.
 */
package d
import w0.*
import c.*
import nd.*

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c.m0_2
import c.n0
import w0.w_2

object j {
    @JvmField
    val a: w_2 = w_2(d_2.n)

    // Takes the owner from the composition local, else from the view tree, else from the context chain.
    @JvmStatic
    fun a(composer: w0.o_2): m0_2? {
        // Each V call here is matched by one composer.p(false) below, and both are made even when
        // the first lookup succeeds.
        composer.V(-2068013981)
        var owner = composer.k(a) as m0_2?
        composer.V(1680121597)
        if (owner == null) {
            val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
            owner = nd.m_2.W(nd.m_2.d0(nd.m_2.a0(view, n0.m), n0.n)) as m0_2?
        }
        composer.p(false)
        if (owner == null) {
            var context = composer.k(AndroidCompositionLocals_androidKt.b) as Context?
            while (true) {
                // Unwraps ContextWrapper layers through baseContext until one is an m0_2. A
                // context that is not a ContextWrapper gives null, even if it implements m0_2.
                if (context is ContextWrapper) {
                    if (context !is m0_2) {
                        context = context.baseContext
                        continue
                    }
                } else {
                    context = null
                }
                owner = context as m0_2?
                break
            }
        }
        composer.p(false)
        return owner
    }
}
