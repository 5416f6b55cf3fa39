package app.nav
import t6.*
import text.*
import t.*
import od.*

import app.data.repo.NotifyUi
import com.brirevo.app.data.api.CommentDto
import t.f0_2
import t.j
import t6.e0_2
import t6.h_2
import t6.m0_2
import t6.q0

/**
 * One class stands in for many small callbacks; caseId picks the body, and every case except 7,
 * 26, 27, 28 and the fallback returns Unit.
 */
class NavBuilderAction(val caseId: Int) : Function1<Any, Any?> {
    override operator fun invoke(arg: Any): Any? {
        return when (caseId) {
            0 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                Unit
            }

            1 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                Unit
            }

            2 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                Unit
            }

            3 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                Unit
            }

            4 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                Unit
            }

            5 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                // Same setup as case 0, plus an extra call with -1 on the builder.
                builder.a(-1)
                Unit
            }

            6 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                Unit
            }

            7 -> {
                arg as j
                f0_2.b
            }

            8 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                Unit
            }

            9 -> {
                val builder = arg as h_2
                // Cases 9 and 12 set m0_2.i rather than m0_2.a and pass a string; case 9 passes an
                // empty one, case 12 passes "home".
                builder.a.c = m0_2.i
                builder.a("")
                Unit
            }

            10 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                builder.a(-1)
                Unit
            }

            11 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                Unit
            }

            12 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.i
                builder.a("home")
                Unit
            }

            13 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                Unit
            }

            14 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                builder.a(-1)
                Unit
            }

            15 -> {
                val builder = arg as h_2
                builder.a.c = m0_2.a
                Unit
            }

            16 -> {
                val options = arg as e0_2
                // Registers case 17 as the nested callback, so the q0 it receives gets a = true;
                // cases 18, 22 and 24 pair the same way with 19, 23 and 25.
                options.a(0, NavBuilderAction(17))
                Unit
            }

            17 -> {
                val popUpTo = arg as q0
                popUpTo.a = true
                Unit
            }

            18 -> {
                val options = arg as e0_2
                options.a(0, NavBuilderAction(19))
                Unit
            }

            19 -> {
                val popUpTo = arg as q0
                popUpTo.a = true
                Unit
            }

            20 -> {
                val options = arg as e0_2
                options.b = true
                Unit
            }

            21 -> {
                val options = arg as e0_2
                options.b = true
                Unit
            }

            22 -> {
                val options = arg as e0_2
                options.a(0, NavBuilderAction(23))
                Unit
            }

            23 -> {
                val popUpTo = arg as q0
                popUpTo.a = true
                Unit
            }

            24 -> {
                val options = arg as e0_2
                options.a(0, NavBuilderAction(25))
                // Only this case both registers the nested q0 callback and sets b on the same
                // options.
                options.b = true
                Unit
            }

            25 -> {
                val popUpTo = arg as q0
                popUpTo.a = true
                Unit
            }

            26 -> {
                val notify = arg as NotifyUi
                "${notify.type}_${notify.id}"
            }

            27 -> {
                val match = arg as od.e_2
                // Takes element 1 of the match's groups, cast to String, and returns the result of
                // od.i_2.B0 on it as a string.
                od.i_2.B0((match.a() as od.d_2).get(1) as String).toString()
            }

            28 -> {
                val text = arg as String
                // True only for a non-empty string.
                text.length > 0
            }

            else -> {
                // Any caseId not listed above lands here, and the argument must be a CommentDto or
                // the cast throws.
                val comment = arg as CommentDto
                comment.commentId
            }
        }
    }
}
