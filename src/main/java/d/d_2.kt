package d
import gd.*

import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * A no-argument lambda: case 0 returns a new random UUID string on each call, and every other case
 * returns null. The shared instances l, m and n cover cases 0, 1 and 2.
 */
class d_2(arity: Int, @JvmField val c: Int) : Lambda<Any?>(arity), gd.a_2 {

    override fun invoke(): Any? {
        when (c) {
            0 -> return UUID.randomUUID().toString()
            1 -> return null
            else -> return null
        }
    }

    companion object {
        @JvmField
        val l = d_2(0, 0)

        @JvmField
        val m = d_2(0, 1)

        @JvmField
        val n = d_2(0, 2)
    }
}
