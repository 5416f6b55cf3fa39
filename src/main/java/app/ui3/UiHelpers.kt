/*
 * Holds stateless helpers for the UI layer: index and argument checks that word their errors
 * through Guava's Strings.lenientFormat, a bitmap decoder that turns images upright by their EXIF
 * orientation, lazy factories, a routine that starts a scope coroutine on the calling thread, and
 * entry points for the text field and tab strip drawn by UiHelpers2. The index checks share
 * positionIndexMessage for their wording. The field and strip entry points turn a defaults bit
 * mask and null arguments into concrete values, then call UiHelpers2 inside runComposable. The
 * file-wide suppression is what lets the coroutine helper reach kotlinx internals such as
 * ScopeCoroutine and makeCompletingOnce.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui3
import androidx.compose.foundation.*

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.exifinterface.media.ExifInterface
import androidx.media3.common.ParserException
import com.google.common.base.Strings
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import java.io.ByteArrayInputStream
import java.io.IOException

/**
 * Subclasses must implement setSelected; onSelectedChanged is a hook that does nothing unless
 * overridden.
 */
abstract class UiHelpers {

    open fun onSelectedChanged(selected: Boolean) {}

    abstract fun setSelected(selected: Boolean)

    companion object {

        // Words the failure for a position that lies outside 0..size; callers invoke it only after
        // a check has failed. A negative index wins over any size; otherwise index 5 with size 3
        // gives "index (5) must not be greater than size (3)".
        @JvmStatic
        fun positionIndexMessage(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            // A negative size is a caller error, not a bad index, so it raises
            // IllegalArgumentException rather than returning a message.
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        // Builds the message only on failure: lenientFormat puts value into the first %s of
        // template, so a passing check costs no formatting.
        @JvmStatic
        fun requireArgument(expression: Boolean, template: String, value: Long) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, value))
            }
        }

        // Accepts element indexes 0..size-1, so size 0 rejects every index; index 3 with size 3
        // fails with "index (3) must be less than size (3)".
        @JvmStatic
        fun requireElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                // Only reached when index is non-negative, so a negative index with a negative
                // size still gets the negative-index message.
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        // Unlike requireElementIndex, index may equal size, which allows the position just past
        // the last element.
        @JvmStatic
        fun requirePositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(positionIndexMessage(index, size, "index"))
            }
        }

        // Accepts 0 <= start <= end <= size, so an empty range such as start = end = size passes.
        @JvmStatic
        fun requirePositionRange(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            positionIndexMessage(end, size, "end index")
                        }
                    } else {
                        positionIndexMessage(start, size, "start index")
                    }
                )
            }
        }

        // Returns an upright bitmap or throws; ParserException extends IOException, which is why
        // the method declares IOException.
        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmap(data: ByteArray, length: Int): Bitmap {
            var rotation = 0
            // Only the first length bytes are decoded as pixels. A null result, meaning the bytes
            // could not be decoded, becomes a malformed-container ParserException.
            val bitmap = BitmapFactory.decodeByteArray(data, 0, length, null)
                ?: throw ParserException.createForMalformedContainer("Could not decode image data", IllegalStateException())
            // EXIF is read from the whole data array, not only the first length bytes; use closes
            // the stream once the tags are parsed.
            val exifInterface = ByteArrayInputStream(data).use { ExifInterface(it) }
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL,
            )
            // поворот по EXIF-ориентации
            when (orientation) {
                // Orientations 3 and 4 map to 180 degrees, 6 and 7 to 90, and 5 and 8 to 270;
                // values 1 and 2, or an absent tag (read as ORIENTATION_NORMAL), keep rotation at
                // 0.
                3, 4 -> rotation = 180
                5, 8 -> rotation = 270
                6, 7 -> rotation = 90
            }
            // With no rotation the decoded bitmap itself is returned; otherwise a new rotated copy
            // is made, and for 90 or 270 degrees its width and height are swapped.
            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }

        // Passes mode through to lazy; the overload below takes the default, synchronized mode.
        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

        @JvmStatic
        fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        // Runs block at once on the calling thread, with receiver as its receiver and coroutine as
        // its completion, and returns either its final value or COROUTINE_SUSPENDED.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun <T> startUndispatchedInScope(
            coroutine: ScopeCoroutine<T>,
            receiver: ScopeCoroutine<T>,
            block: suspend ScopeCoroutine<T>.() -> T,
        ): Any? {
            // A throw from block becomes a CompletedExceptionally state, so it goes through the
            // same completion path as a normal result.
            val result = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            // If the block suspended, the coroutine has not completed yet and its later result
            // will arrive through coroutine.
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // makeCompletingOnce moves the job toward completion with result; while child
            // coroutines are still running it reports COMPLETING_WAITING_CHILDREN, and the caller
            // is told it suspended.
            val state = coroutine.makeCompletingOnce(result)
            if (state === COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            // A completed failure is rethrown to the caller, and a successful state is unboxed
            // into the plain value.
            if (state is CompletedExceptionally) {
                throw state.cause
            }
            return state.unboxState()
        }

        // --- The app's text field and option strip (UiHelpers2) as the screens call them, in
        // compiled form: a set bit of defaults means "use the default" for that parameter.

        @JvmStatic
        fun TextInputField(
            value: String,
            onValueChange: (String) -> Unit,
            modifier: Modifier?,
            label: String?,
            placeholder: String?,
            enabled: Boolean,
            readOnly: Boolean,
            singleLine: Boolean,
            minLines: Int,
            visualTransformation: VisualTransformation?,
            keyboardOptions: KeyboardOptions?,
            keyboardActions: KeyboardActions?,
            leadingIcon: ((Composer, Int) -> Any?)?,
            trailingIcon: ((Composer, Int) -> Any?)?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) = runComposable(composer, changed) {
            // Bits 5 to 8 of defaults replace enabled, readOnly, singleLine and minLines with
            // true, false, true and 1. For example, defaults 0x60 forces enabled to true and
            // readOnly to false but keeps the passed singleLine and minLines. Null objects fall
            // back to Modifier, VisualTransformation.None and the Default options, and each icon
            // is wrapped so it is called with currentComposer and a changed mask of 0.
            UiHelpers2.textInputField(
                value,
                onValueChange,
                modifier ?: Modifier,
                label,
                placeholder,
                enabled = if (defaults and (1 shl 5) != 0) true else enabled,
                readOnly = if (defaults and (1 shl 6) != 0) false else readOnly,
                singleLine = if (defaults and (1 shl 7) != 0) true else singleLine,
                minLines = if (defaults and (1 shl 8) != 0) 1 else minLines,
                visualTransformation = visualTransformation ?: VisualTransformation.None,
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                leadingIcon = leadingIcon?.let { icon -> { icon(currentComposer, 0) } },
                trailingIcon = trailingIcon?.let { icon -> { icon(currentComposer, 0) } },
            )
        }

        // Passes every argument through unchanged to TextInputField, so it draws the same field.
        @JvmStatic
        fun inputField(
            value: String,
            onValueChange: (String) -> Unit,
            modifier: Modifier?,
            label: String?,
            placeholder: String?,
            enabled: Boolean,
            readOnly: Boolean,
            singleLine: Boolean,
            minLines: Int,
            visualTransformation: VisualTransformation?,
            keyboardOptions: KeyboardOptions?,
            keyboardActions: KeyboardActions?,
            leadingIcon: ((Composer, Int) -> Any?)?,
            trailingIcon: ((Composer, Int) -> Any?)?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) = TextInputField(
            value, onValueChange, modifier, label, placeholder, enabled, readOnly, singleLine, minLines,
            visualTransformation, keyboardOptions, keyboardActions, leadingIcon, trailingIcon,
            composer, changed, changed1, defaults,
        )

        // Also forwards unchanged to TextInputField, so it gets the same defaults handling as
        // inputField.
        @JvmStatic
        fun searchField(
            value: String,
            onValueChange: (String) -> Unit,
            modifier: Modifier?,
            label: String?,
            placeholder: String?,
            enabled: Boolean,
            readOnly: Boolean,
            singleLine: Boolean,
            minLines: Int,
            visualTransformation: VisualTransformation?,
            keyboardOptions: KeyboardOptions?,
            keyboardActions: KeyboardActions?,
            leadingIcon: ((Composer, Int) -> Any?)?,
            trailingIcon: ((Composer, Int) -> Any?)?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) = TextInputField(
            value, onValueChange, modifier, label, placeholder, enabled, readOnly, singleLine, minLines,
            visualTransformation, keyboardOptions, keyboardActions, leadingIcon, trailingIcon,
            composer, changed, changed1, defaults,
        )

        /** `OptionList(selectedIndex, labels, onSelect, modifier, scrollable, composer, changed, defaults)` */
        @JvmStatic
        fun OptionList(
            selectedIndex: Int,
            labels: List<String>,
            onSelect: Function1<*, *>,
            modifier: Modifier?,
            scrollable: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = runComposable(composer, changed) {
            // Bit 4 of defaults sets scrollable to false. onSelect is cast to (Int) -> Unit, so
            // tabStrip calls it with the selected index, and a null modifier becomes Modifier.
            @Suppress("UNCHECKED_CAST")
            UiHelpers2.tabStrip(
                selectedIndex,
                labels,
                onSelect as (Int) -> Unit,
                modifier ?: Modifier,
                if (defaults and (1 shl 4) != 0) false else scrollable,
            )
        }

        // Has the same parameters as OptionList and calls it with every argument unchanged.
        @JvmStatic
        fun TabSelector(
            selectedIndex: Int,
            labels: List<String>,
            onSelect: Function1<*, *>,
            modifier: Modifier?,
            scrollable: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = OptionList(selectedIndex, labels, onSelect, modifier, scrollable, composer, changed, defaults)

        // Another direct forward to OptionList; its strip behaves the same as one from
        // TabSelector.
        @JvmStatic
        fun tabRow(
            selectedIndex: Int,
            labels: List<String>,
            onSelect: Function1<*, *>,
            modifier: Modifier?,
            scrollable: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = OptionList(selectedIndex, labels, onSelect, modifier, scrollable, composer, changed, defaults)

        /** The profile's tabs (about, wall, blog). */
        @JvmStatic
        @Composable
        fun ProfileTabs(selectedTab: Int, titles: List<String>, onTabSelected: (Int) -> Unit) =
            UiHelpers2.tabStrip(selectedTab, titles, onTabSelected)
    }
}
