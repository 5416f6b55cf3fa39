/*
 * Turns an integer key into one callback. Key 0 edits the e0_2 object passed to it, and every
 * other key casts the argument to an Int id and passes navigator.m a route built from that id.
 * Keys 3, 8, 15 and 22 call navigator.n() before m, and any key outside 0..28 falls through to the
 * group_post route.
 */
package app.nav
import t6.*

import t6.b0_2
import t6.b_2
import t6.e0_2
import t6.q0
import t6.w_2

/**
 * Every branch casts the argument without a check, so a value of the wrong type throws
 * ClassCastException.
 */
internal class NavLambdaAction(val navigator: b0_2, val key: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (key) {
            0 -> (it as e0_2).run {
                b = true
                c = true
                // Pop up to the last destination reached from the graph's start chain
                d = (generateSequence(navigator.g(), b_2.r).last() as w_2).p
                e = false
                val popUp = q0()
                popUp.b = true
                // e ends up as popUp.a, replacing the false set above, and f ends true because
                // popUp.b was set.
                e = popUp.a
                f = popUp.b
            }
            // For it = 42 this navigates to "chat/42?pmId=-1".
            1 -> navigator.m("chat/${it as Int}?pmId=-1")
            2 -> navigator.m("group/${it as Int}")
            3 -> {
                val id = it as Int
                navigator.n()
                navigator.m("group/$id")
            }
            // Keys 4, 5, 7, 11 to 14, 20, 21, 23, 24 and 27 all build this same user route.
            4 -> navigator.m("user/${it as Int}?commentId=-1")
            5 -> navigator.m("user/${it as Int}?commentId=-1")
            6 -> navigator.m("group_post/${it as Int}?commentId=-1")
            7 -> navigator.m("user/${it as Int}?commentId=-1")
            8 -> {
                val id = it as Int
                navigator.n()
                navigator.m("group_post/$id?commentId=-1")
            }
            9 -> navigator.m("post/${it as Int}?commentId=-1")
            10 -> navigator.m("gift_catalog/${it as Int}")
            11 -> navigator.m("user/${it as Int}?commentId=-1")
            12 -> navigator.m("user/${it as Int}?commentId=-1")
            13 -> navigator.m("user/${it as Int}?commentId=-1")
            14 -> navigator.m("user/${it as Int}?commentId=-1")
            15 -> {
                val id = it as Int
                navigator.n()
                navigator.m("post/$id?commentId=-1")
            }
            16 -> navigator.m("post/${it as Int}?commentId=-1")
            17 -> navigator.m("chat/${it as Int}?pmId=-1")
            18 -> navigator.m("friends/${it as Int}")
            19 -> navigator.m("gift_catalog/${it as Int}")
            20 -> navigator.m("user/${it as Int}?commentId=-1")
            21 -> navigator.m("user/${it as Int}?commentId=-1")
            22 -> {
                val id = it as Int
                navigator.n()
                navigator.m("chat/$id?pmId=-1")
            }
            23 -> navigator.m("user/${it as Int}?commentId=-1")
            24 -> navigator.m("user/${it as Int}?commentId=-1")
            25 -> navigator.m("post/${it as Int}?commentId=-1")
            26 -> navigator.m("group/${it as Int}")
            27 -> navigator.m("user/${it as Int}?commentId=-1")
            28 -> navigator.m("post/${it as Int}?commentId=-1")
            else -> navigator.m("group_post/${it as Int}?commentId=-1")
        }
    }
}
