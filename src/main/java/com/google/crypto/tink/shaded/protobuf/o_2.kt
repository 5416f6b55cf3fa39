/*
 * An IOException whose message comes from whichever constructor is used. The file form joins a
 * file, an optional second file and a reason. The cause forms use a fixed message about running
 * out of space in a flat byte array, optionally followed by a detail, and keep the
 * IndexOutOfBoundsException as the cause.
 */
package com.google.crypto.tink.shaded.protobuf
import a.*

import java.io.File
import java.io.IOException

open class o_2 : IOException {
    /**
     * The message is built before the superclass runs. For example, files "a" and "b" with reason
     * "r" give "a -> b: r", and with no second file they give "a: r".
     */
    constructor(file: File, other: File?, reason: String) : super(buildMessage(file, other, reason))

    constructor(cause: IndexOutOfBoundsException?) : super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.",
        cause,
    )

    constructor(detail: String, cause: IndexOutOfBoundsException?) : super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.: $detail",
        cause,
    )

    /**
     * Leaves both the message and the cause unset.
     */
    constructor() : super()

    private companion object {
        // Joins the file, the optional second file and the reason into one message.
        fun buildMessage(file: File, other: File?, reason: String): String {
            val sb = StringBuilder(file.toString())
            if (other != null) {
                sb.append(" -> $other")
            }
            return sb.append(": $reason").toString()
        }
    }
}
