/*
 * Decodes protocol buffer wire data from byte arrays and builds a few helper objects. Every reader
 * takes the array and a start position and returns the position just past what it consumed. It
 * leaves its result in the shared tempValue holder: Int results in field a, Long results in b and
 * objects in c. A caller must therefore take the value before the next read overwrites it. The
 * varint readers sit under the length, string, repeated and unknown-field readers, while the
 * component builders, thread pool, remembered modifier and semantics walk stand apart.
 */
package app.recording
import ui.*
import y0.*
import l1.*
import node.*
import i1.*
import v1.*
import o1.*
import t3.*
import y3.*
import w0.*
import e1.*
import r1.*
import modifier.*
import na.*
import b3.*
import app.ui.*
import x.*
import vd.*
import k7.*
import d0.*
import n2.*
import v2.*
import m2.*
import j3.*
import l4.*
import n.*
import oc.*
import tb.*
import c.*
import g.*
import e2.*
import android.support.v4.media.session.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*
import a2.*
import m4.*
import f2.*
import a0.*
import g2.*
import s0.*
import o5.*
import qd.*
import tc.*
import e5.*
import od.*
import p1.*
import screens.*
import wb.*
import b0.*
import c0.*

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import audio.VoiceRecorder
import chat.CameraPermissionHandler
import app.chat.ChatScreenRecomposer
import app.chat.ChatSearchViewModel as ChatListViewModel
import chats.SendVoiceTask
import com.google.crypto.tink.shaded.protobuf.a0_2
import com.google.crypto.tink.shaded.protobuf.c0_2
import com.google.crypto.tink.shaded.protobuf.d0_2
import com.google.crypto.tink.shaded.protobuf.e1_2
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.t1_2
import app.di.AppContainer
import app.gift.ActionInvoker
import app.gift.GiftShopContent
import app.gift.GiftShopViewModel as GiftsViewModel
import app.gift.ViewModelFactory as GiftsViewModelFactory
import recorder.CaptureResultHandler
import ui.recording.CameraPermissionEffect as CircleButtonAction
import ui.recording.DeferredScreenCall as RecordButtonAction
import ui.recording.IconLambda as RecorderButtons
import ui.recording.ControlsContent as RecorderRecomposer
import ui.recording.SingletonFactory as StateInitializer
import app.ui.screens.AppScreenContent as BackTopBar
import screens.CancelRecordingAction
import app.chat.ListBody
import app.chat.ListEffect
import app.ui.screens.BackgroundTaskLambda as MessageEffect
import screens.PermissionResultHandler
import screens.RecorderDisposer
import screens.ScreenBody
import app.ui.screens.ScreenContentLambda as ScreenRecomposer
import app.ui.screens.ScreenBodyLambda as SnackbarHostContent
import app.ui.screens.ViewModelFactory
import app.ui.screens.ActionLambda as VoiceScreenRecomposer
import app.ui.screens.MessagesViewModel as VoiceViewModel
import app.settings.PrivacyScreenLambda as UsersContent
import app.settings.BlockListViewModel as UsersViewModel
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Library internals of the merged class Dimension (Tink shaded protobuf ArrayDecoders, Firebase components, Compose
    internals), moved here whole and unchanged; no app code calls them. Kept out of the build. */
object Dimension_lib {
        // Медленный путь чтения varint32: первый байт уже прочитан и отрицателен
        @JvmStatic
        fun readVarint32Slow(firstByteValue: Int, bytes: ByteArray, pos: Int, tempValue: a5.h_2): Int {
            // Each byte holds 7 bits, least significant group first. A byte with its top bit clear
            // (non-negative as a Byte) ends the value. Example: 0x96 0x01 gives 0x16 or (1 shl 7)
            // = 150, and the method returns the position after 0x01.
            var result = firstByteValue and 0x7F
            // p starts one past the first byte, which the caller has already read. Each return
            // gives the position just after the last byte used.
            var p = pos
            var b = bytes[p++]
            if (b >= 0) {
                // b is non-negative here, so its top bit is already clear and it needs no mask
                // before the shift.
                tempValue.a = result or (b.toInt() shl 7)
                return p
            }
            // A continuing byte adds only its low 7 bits, here at bits 7 to 13.
            result = result or ((b.toInt() and 0x7F) shl 7)
            b = bytes[p++]
            if (b >= 0) {
                // Example: bytes 0x80 0x80 0x01 reach this return with result 0 and give 1 shl 14
                // = 16384 after three bytes.
                tempValue.a = result or (b.toInt() shl 14)
                return p
            }
            result = result or ((b.toInt() and 0x7F) shl 14)
            b = bytes[p++]
            if (b >= 0) {
                tempValue.a = result or (b.toInt() shl 21)
                return p
            }
            result = result or ((b.toInt() and 0x7F) shl 21)
            b = bytes[p++]
            if (b >= 0) {
                // The fifth byte is shifted by 28, so only its low 4 bits fit in the Int and the
                // higher ones fall off.
                tempValue.a = result or (b.toInt() shl 28)
                return p
            }
            // A negative int32 is written as a ten-byte varint, so up to five more bytes can
            // follow. They are read only to find the end. The result keeps the low 32 bits.
            result = result or ((b.toInt() and 0x7F) shl 28)
            // Пропускаем старшие байты 64-битного значения
            while (true) {
                if (bytes[p++] >= 0) {
                    break
                }
            }
            tempValue.a = result
            return p
        }

        @JvmStatic
        fun readVarint32(bytes: ByteArray, pos: Int, tempValue: a5.h_2): Int {
            // A non-negative first byte is a complete value in 0..127 and takes one byte.
            // Otherwise the slow path continues from pos + 1 with that byte already read.
            val p = pos + 1
            // No index is checked. A position at or past the array's end throws
            // ArrayIndexOutOfBoundsException, here and in every reader built on this one.
            val b = bytes[pos]
            if (b >= 0) {
                tempValue.a = b.toInt()
                return p
            }
            // Example: a first byte of 0x96 is -106 as a Byte, so it takes this path, and the slow
            // reader's mask keeps its 0x16.
            return readVarint32Slow(b.toInt(), bytes, p, tempValue)
        }

        // Reads repeated int32 field from [bytes] dispatching to [receiver].
        // Returns the new position after reading the field value.
        @JvmStatic
        fun readRepeatedInt32(tag: Int, bytes: ByteArray, pos: Int, limit: Int, receiver: c0_2<*>, tempValue: a5.h_2): Int {
            // The field tag has already been read, so the first value is taken at pos without a
            // tag check. More values are taken only while p is below limit and the next tag equals
            // tag.
            val intList = receiver as a0_2
            // Example: with tag 8 and the bytes 01 08 02 10 at pos, the values 1 and 2 are taken.
            // The byte 10 decodes to tag 16, which stops the loop, and the position of that 10 is
            // returned.
            var p = readVarint32(bytes, pos, tempValue)
            intList.d(tempValue.a)
            while (p < limit) {
                // This read leaves the tag in tempValue.a and returns the position just after it.
                // After a break, tempValue.a holds the foreign tag, not the last value.
                val nextTag = readVarint32(bytes, p, tempValue)
                // On a different tag, p stays before that tag, so the caller reads it again as the
                // next field.
                if (tag != tempValue.a) break
                p = readVarint32(bytes, nextTag, tempValue)
                intList.d(tempValue.a)
            }
            return p
        }

        // Reads a 64-bit varint from [bytes] at [pos] and stores the result in [tempValue].
        // Returns the new position after reading the varint.
        @JvmStatic
        fun readVarint64(bytes: ByteArray, pos: Int, tempValue: a5.h_2): Int {
            val p = pos + 1
            // Same 7-bits-per-byte scheme, but it builds up in a Long, so all ten bytes of a
            // 64-bit value fit. Example: 0xAC 0x02 gives 0x2C or (2 shl 7) = 300.
            val first = bytes[pos].toLong()
            if (first >= 0L) {
                tempValue.b = first
                return p
            }
            // next starts at the byte after the second one and always ends one past the last byte
            // read.
            var next = pos + 2
            var currentByte = bytes[p]
            // Each byte is masked to 7 bits before it is widened to Long, so the sign of a
            // negative byte cannot fill the high bits.
            var result = (first and 0x7FL) or ((currentByte.toInt() and 0x7F).toLong() shl 7)
            var shift = 7
            // Example: 0x80 0x80 0x01 enters the loop once, adds 1 shl 14 for 16384 and returns
            // pos + 3.
            while (currentByte < 0) {
                currentByte = bytes[next]
                // shift rises through 14, 21 and so on, up to 63 for the tenth byte.
                shift += 7
                result = result or ((currentByte.toInt() and 0x7F).toLong() shl shift)
                next++
            }
            tempValue.b = result
            return next
        }

        // Метод для создания компонента с контекстом
        @JvmStatic
        fun buildContextComponent(component: String, component1: o5.c_2): wb.c_2 {
            val interfaces = arrayOfNulls<Class<*>>(0)

            val set1 = HashSet<Any?>()
            val set2 = HashSet<Any?>()
            // set3 stays empty and goes into the component without a copy, unlike set1 and set2.
            val set3 = HashSet<Any?>()

            set1.add(wb.q_2.a(qc.a_2::class.java))

            for (iface in interfaces) {
                t3.b1_2.n("Null interface", iface)
                set1.add(wb.q_2.a(iface))
            }

            // Its field a is the value the check below looks for in set1.
            val context = wb.i_2.a(Context::class.java)

            // A component may not depend on a type it provides. If Context is among the provided
            // entries, this throws before the factory is made.
            if (set1.contains(context.a)) {
                throw IllegalArgumentException(
                    "Components are not allowed to depend on interfaces they themselves provide."
                )
            }

            // Added only after the check, so a rejected component never gets a dependency set.
            set2.add(context)

            val factory = f5.e_2(component, 4, component1)

            // The sets are copied when passed, so later changes to set1 or set2 don't reach the
            // component.
            return wb.c_2(null, HashSet(set1), HashSet(set2), 0, 1, factory, set3)
        }

        /**
         * Returns modifier itself when isVisible is false. Otherwise it returns modifier.h of a
         * d0.r_2 built from miItem, miTitle, miStyle and miColor, and it reuses the element from
         * K() until one of these changes.
         */
        @JvmStatic
        fun rememberPointerModifier(
            modifier: i1.q_2,
            miItem: d0.s_2,
            miTitle: a2.k_2,
            miStyle: b3.k_2,
            miColor: x.p0,
            isVisible: Boolean,
            composer: w0.o_2,
            changed: Int
        ): i1.q_2 {
            // When not visible, the modifier is returned as it is. Each branch still opens and
            // closes its own group.
            if (!isVisible) {
                // Пустая группа: возвращаем исходный модификатор
                composer.U(-1890658823)
                composer.p(false)
                return modifier
            }
            // invalid below has one clause per argument, each testing its own bits of changed. For
            // miItem, changed and 0x70 equal to 0x20 makes the clause true at once. 0x10 makes it
            // false without calling composer.f. 0x00 gives 0x30 = 48 > 32, so composer.f(miItem)
            // decides. Infix or joins the clauses, so every clause is evaluated.
            composer.U(-1890632411)

            // Пересоздаём элемент только если что-то изменилось
            val invalid = ((((changed and 0x70) xor 0x30) > 32 && composer.f(miItem)) || (changed and 0x30) == 32) or
                    ((((changed and 0x380) xor 0x180) > 256 && composer.f(miTitle)) || (changed and 0x180) == 256) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.g(false)) || (changed and 0xc00) == 2048) or
                    ((((changed and 0xe000) xor 0x6000) > 16384 && composer.f(miStyle)) || (changed and 0x6000) == 16384) or
                    ((((changed and 0x70000) xor 0x30000) > 131072 && composer.f(miColor)) || (changed and 0x30000) == 131072)

            var value = composer.K()
            // A new d0.r_2 is built when something changed or when K() returns the w0.l_2.a
            // marker. Otherwise the stored one is reused.
            if (invalid || value === w0.l_2.a) {
                value = d0.r_2(miItem, miTitle, miStyle, miColor)
                composer.e0(value)
            }
            // The cast expects K() to give back a d0.r_2 when nothing changed. Any other value
            // there throws ClassCastException.
            val result = modifier.h(value as d0.r_2)
            composer.p(false)
            return result
        }

        @JvmStatic
        @Throws(f0_2::class)
        fun readMessageField(
            message: Any?,
            schema: e1_2<Any?>,
            bytes: ByteArray,
            pos: Int,
            limit: Int,
            tempValue: a5.h_2
        ): Int {
            // The length prefix is a varint. A non-negative first byte is the whole length;
            // otherwise the slow reader continues from p.
            var p = pos + 1
            // A negative raw byte means its top bit is set, so the length continues into more
            // bytes.
            var length = bytes[pos].toInt()
            if (length < 0) {
                p = readVarint32Slow(length, bytes, p, tempValue)
                length = tempValue.a
            }
            // Rejects a negative length and one that runs past limit. Comparing with limit - p
            // keeps p + length from being computed before it is known to fit.
            if (length < 0 || length > limit - p) {
                throw f0_2.g()
            }
            // Example: pos at 0x03 with limit at pos + 4 or beyond gives p = pos + 1 and end = pos
            // + 4. A length of 5 with that limit would have thrown above.
            val end = p + length
            // The schema gets exactly the range p until end, and the method returns end.
            // tempValue.c is left pointing at message.
            schema.f(message, bytes, p, end, tempValue)
            tempValue.c = message
            return end
        }

        // Рекурсивный обход семантического дерева
        @JvmStatic
        fun traverseSemanticsNodes(node: n2.o_2, depth: Int, consumer: m2.g_2) {
            // Depth-first walk with an explicit stack; only scrollable nodes lead to a recursive
            // call. Children are appended to the end of the stack and taken from the end.
            val stack = y0.d_2(arrayOfNulls<n2.o_2>(16))

            // The walk starts with node's children, never node itself, so the recursive call for a
            // scrollable node does not report that node again.
            var currentChildren = node.g(false, false)

            outer@ while (true) {
                stack.d(stack.m, currentChildren)

                while (stack.m()) {
                    // Entries are taken from the end, so later children are handled before earlier
                    // ones.
                    val current = stack.o(stack.m - 1) as n2.o_2
                    val coordinator = current.c()
                    val config = current.d
                    // A missing coordinator counts as not transparent here. Unless its config
                    // holds n2.r_2.m or n2.r_2.i, such a node reaches the null check below, and
                    // the walk ends with NullPointerException.
                    val isTransparent = coordinator?.W0() ?: false
                    val props = config.c

                    // A node whose coordinator's W0() returns true, or whose config has key
                    // n2.r_2.m or n2.r_2.i, is skipped along with all its descendants.
                    if (!isTransparent && !props.containsKey(n2.r_2.m) && !props.containsKey(n2.r_2.i)) {
                        val layoutCoordinator = current.c()
                        if (layoutCoordinator == null) {
                            android.support.v4.media.session.b_2.N("Expected semantics node to have a coordinator.")
                            throw NullPointerException()
                        }

                        val bounds = k7.z_2.W(e2.w0_2.e(layoutCoordinator))

                        // Nodes with zero or negative width or height are dropped along with their
                        // subtrees.
                        if (bounds.a < bounds.c && bounds.b < bounds.d) {
                            // scrollAction and scrollRange come from the same map as props.
                            // Example: if scrollRange.b returns 0, the node is ordinary, so it is
                            // not reported and its children join this walk.
                            val scrollAction = config.c[n2.i_2.e] as Function2<*, *, *>?
                            val scrollRange = props[n2.r_2.p] as n2.h_2?

                            // Узел прокручивается по вертикали: отдаём его и обходим его детей отдельно
                            if (scrollAction != null && scrollRange != null &&
                                ((scrollRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
                            ) {
                                // A scrollable node with a positive value from scrollRange.b goes
                                // to consumer at depth + 1. A separate call walks its subtree at
                                // that depth. Its children are not pushed here, so none is visited
                                // twice.
                                val nextDepth = depth + 1
                                consumer.invoke(m2.i_2(current, nextDepth, bounds, layoutCoordinator))
                                traverseSemanticsNodes(current, nextDepth, consumer)
                                // Moves on to the next stack entry at the same depth.
                                continue
                            }

                            // Any other node is not reported. Its children are pushed onto the
                            // same stack, which still holds the unvisited siblings, and depth
                            // stays the same.
                            currentChildren = current.g(false, false)
                            // Goes back to push these children, which the inner loop then takes
                            // before the remaining siblings.
                            continue@outer
                        }
                    }
                }

                // Reached only when the inner loop finds nothing left. continue@outer is the only
                // way the outer loop repeats.
                return
            }
        }

        // Метод для создания пула потоков
        @JvmStatic
        fun createThreadPool(listener: Boolean): ExecutorService {
            // The pool below is fixed at creation with 2 to 4 threads. Example: 8 cores give
            // min(7, 4) = 4, and 2 cores give max(2, 1) = 2.
            val factory = k7.b_2(listener)

            // Ограничиваем пул: min 2 потока, max 4, или (cores - 1)
            val pool: ExecutorService = Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                factory
            )

            // One core also gives max(2, min(0, 4)) = 2, so the pool never has fewer than 2
            // threads. The factory built from listener makes each thread.
            return pool
        }

        // Метод для создания компонента с версией
        @JvmStatic
        fun buildTokenComponent(component: String, component1: String): wb.c_2 {
            // The component lists qc.a_2 as provided and has no dependencies. tokenUtil is made
            // once per call and handed to the factory.
            val tokenUtil = qc.a_2(component, component1)

            // Only set1 gets an entry and set2 stays empty, so there is no self-dependency check
            // as in buildContextComponent.
            val set1 = HashSet<Any?>()
            val set2 = HashSet<Any?>()
            val set3 = HashSet<Any?>()

            set1.add(wb.q_2.a(qc.a_2::class.java))

            val factory = wb.a_2(tokenUtil)

            // set1 and set2 are copied into the component, and the empty set3 goes in as it is.
            return wb.c_2(null, HashSet(set1), HashSet(set2), 0, 1, factory, set3)
        }

        @JvmStatic
        @Throws(f0_2::class)
        fun readBytes(bytes: ByteArray, pos: Int, tempValue: a5.h_2): Int {
            // count holds the position after the length prefix, where the data starts.
            val count = readVarint32(bytes, pos, tempValue)
            val length = tempValue.a

            // A prefix with its high bits set decodes to a negative Int. That case throws
            // f0_2.e(), a different exception from the range check's f0_2.g().
            if (length < 0) {
                throw f0_2.e()
            }

            // The bound is the array's end, since there is no limit argument. Example: a 10-byte
            // array with a one-byte prefix of 12 at index 0 throws, because 12 > 10 - 1 = 9.
            if (length > bytes.size - count) {
                throw f0_2.g()
            }

            // An empty field stores the shared empty constant and consumes only the length prefix.
            if (length == 0) {
                tempValue.c = com.google.crypto.tink.shaded.protobuf.i_2.l
                return count
            }

            // The data range starts at count and has the given length. The method returns count +
            // length, the first byte after the data.
            tempValue.c = com.google.crypto.tink.shaded.protobuf.i_2.g(bytes, count, length)

            return count + length
        }

        @JvmStatic
        @Throws(f0_2::class)
        fun readRepeatedMessageField(
            schema: e1_2<Any?>,
            tag: Int,
            bytes: ByteArray,
            pos: Int,
            limit: Int,
            list: c0_2<Any?>,
            tempValue: a5.h_2
        ): Int {
            // Each element gets a fresh instance from schema.j(). It is parsed and then passed to
            // schema.b() before it is added. tempValue.c ends on the last element added.
            val message = schema.j()
            // The first element is parsed at pos with no tag check, as in readRepeatedInt32.
            var p = readMessageField(message, schema, bytes, pos, limit, tempValue)
            // schema.b runs on every element after its bytes are read and before it joins list.
            schema.b(message)
            tempValue.c = message
            list.add(message)
            while (p < limit) {
                val nextTag = readVarint32(bytes, p, tempValue)
                // Stops at the first different tag and returns the position before it, so the
                // caller reads that tag again.
                if (tag != tempValue.a) {
                    break
                }
                val nextMessage = schema.j()
                // Parsing starts at nextTag, just past the matching tag. A break leaves
                // tempValue.a holding the foreign tag.
                p = readMessageField(nextMessage, schema, bytes, nextTag, limit, tempValue)
                schema.b(nextMessage)
                tempValue.c = nextMessage
                list.add(nextMessage)
            }
            return p
        }

        @JvmStatic
        @Throws(f0_2::class)
        fun readString(bytes: ByteArray, pos: Int, tempValue: a5.h_2): Int {
            val count = readVarint32(bytes, pos, tempValue)
            val length = tempValue.a

            if (length < 0) {
                throw f0_2.e()
            }

            // An empty string returns count, having taken only the prefix.
            if (length == 0) {
                tempValue.c = ""
                return count
            }

            // Decoded with the Charset d0_2.a. The String constructor replaces malformed input
            // rather than throwing, while readStringUtf8 below hands the bytes to t1_2.a.u
            // instead.
            tempValue.c = String(bytes, count, length, d0_2.a)

            return count + length
        }

        @JvmStatic
        @Throws(f0_2::class)
        fun readStringUtf8(bytes: ByteArray, pos: Int, tempValue: a5.h_2): Int {
            val count = readVarint32(bytes, pos, tempValue)
            val length = tempValue.a

            if (length < 0) {
                throw f0_2.e()
            }

            if (length == 0) {
                tempValue.c = ""
                return count
            }

            // Строгая проверка UTF-8
            tempValue.c = t1_2.a.u(bytes, count, length)

            // Example: a prefix of 0x05 at pos followed by five bytes returns pos + 6.
            return count + length
        }

        @JvmStatic
        @Throws(f0_2::class)
        fun parseUnknownField(
            tag: Int,
            bytes: ByteArray,
            pos: Int,
            limit: Int,
            unknownFields: com.google.crypto.tink.shaded.protobuf.h1_2,
            tempValue: a5.h_2
        ): Int {
            // The low 3 bits of tag are the wire type and the rest is the field number. Field
            // number 0 is always rejected.
            if (tag ushr 3 == 0) {
                // Example: tag 0x1A is field 3 with wire type 2. Tag 0x02 has field number 0 and
                // throws here.
                throw f0_2.a()
            }

            var p = pos
            // Wire types 0 (varint), 1 (8 bytes little-endian), 2 (length-delimited), 3 (group)
            // and 5 (4 bytes little-endian) are stored. Types 4, 6 and 7 fall through to the
            // exception at the end.
            when (tag and 7) {
                0 -> {
                    // The varint is read as 64 bits, so values beyond Int range survive in
                    // tempValue.b.
                    val next = readVarint64(bytes, p, tempValue)
                    unknownFields.d(tag, tempValue.b)
                    return next
                }

                1 -> {
                    // Takes exactly 8 bytes, whatever they hold.
                    unknownFields.d(tag, readLongLe(bytes, p))
                    return p + 8
                }

                2 -> {
                    val count = readVarint32(bytes, p, tempValue)
                    val length = tempValue.a
                    if (length < 0) {
                        throw f0_2.e()
                    }
                    // Same array-end bound as readBytes: a range past it throws before any copy.
                    if (length > bytes.size - count) {
                        throw f0_2.g()
                    }

                    // A zero length stores the shared constant i_2.l without calling i_2.g.
                    if (length == 0) {
                        unknownFields.d(tag, com.google.crypto.tink.shaded.protobuf.i_2.l)
                    } else {
                        unknownFields.d(tag, com.google.crypto.tink.shaded.protobuf.i_2.g(bytes, count, length))
                    }

                    return count + length
                }

                3 -> {
                    // Группа: читаем вложенные поля до завершающего тега
                    val group = com.google.crypto.tink.shaded.protobuf.h1_2.c()
                    // The closing tag has the same field number with wire type 4. Example: tag
                    // 0x0B (field 1, type 3) ends at 0x0C. A nested group recurses with its own
                    // closing tag.
                    val endTag = (tag and 7.inv()) or 4
                    // lastTag starts at 0, which no endTag can equal, since endTag's low bits are
                    // 4. A group that finds p already at limit therefore throws below.
                    var lastTag = 0

                    while (p < limit) {
                        p = readVarint32(bytes, p, tempValue)
                        lastTag = tempValue.a
                        if (lastTag == endTag) {
                            break
                        }
                        // Nested fields go into group, not unknownFields, so a failing group
                        // leaves unknownFields untouched.
                        p = parseUnknownField(lastTag, bytes, p, limit, group, tempValue)
                    }

                    // Reaching limit without the closing tag, or passing limit, is an error. The
                    // group is added to unknownFields only when it is complete.
                    if (p > limit || lastTag != endTag) {
                        throw f0_2.f()
                    }

                    unknownFields.d(tag, group)

                    return p
                }

                5 -> {
                    // Takes exactly 4 bytes.
                    unknownFields.d(tag, readIntLe(bytes, p))
                    return p + 4
                }
            }

            // A type 4 tag that reaches here is an end-group tag matching no open group, because
            // the group loop catches its own end tag before it recurses.
            throw f0_2.a()
        }
}
