package app.nav
import t6.*
import v2.*
import nd.*

import nd.m_2
import t6.b0_2
import t6.b_2
import t6.e0_2
import t6.q0
import t6.w_2
import t6.y_2
import v2.p_2

class UserNavAction(val navController: b0_2, val caseId: Int) :
    Function1<Any, Any?> {
    override operator fun invoke(arg: Any): Any? {
        when (caseId) {
            0 -> {
                b0_2.m(
                    navController,
                    p_2.c(
                        arg as Int, "user/", "?commentId=-1"
                    ), null, 6
                )
            }

            else -> {
                val options = arg as e0_2
                y_2.x
                options.d = (m_2.b0(
                    m_2.a0(
                        navController.g(),
                        b_2.r
                    )
                ) as w_2).p
                options.e = false
                // A fresh q0 gets b = true, and its a and b are copied into options.e and
                // options.f, so this overwrites the false set just above.
                val popUpTo = q0()
                popUpTo.b = true
                options.e = popUpTo.a
                options.f = popUpTo.b
                options.b = true
                options.c = true
            }
        }
        return Unit
    }
}
