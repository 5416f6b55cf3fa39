package app.ui3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.exifinterface.media.ExifInterface
import androidx.media3.common.ParserException
import app.ui2.Dimens
import com.google.common.base.Strings
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import java.io.ByteArrayInputStream
import java.io.IOException

abstract class UiHelpers {

    open fun onSelectedChanged(selected: Boolean) {}

    abstract fun setSelected(selected: Boolean)

    companion object {

        @JvmStatic
        @Composable
        fun actionChip(
            selected: Boolean,
            onClick: () -> Unit,
            label: String,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
        ) {
            val colors = MaterialTheme.colorScheme
            Surface(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = RoundedCornerShape(Dimens.chipCornerRadius),
                color = if (selected) colors.surfaceVariant else Color.Transparent,
                border = BorderStroke(1.dp, if (selected) colors.primary else colors.outline),
            ) {
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = Dimens.spaceMd, vertical = Dimens.spaceXs),
                    color = when {
                        !enabled -> colors.outline
                        selected -> colors.primary
                        else -> colors.onSurfaceVariant
                    },
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }

        @JvmStatic
        @Composable
        fun tabStrip(
            selectedIndex: Int,
            tabs: List<String>,
            onSelect: (Int) -> Unit,
            modifier: Modifier = Modifier,
            scrollable: Boolean = false,
        ) {
            val colors = MaterialTheme.colorScheme
            Row(
                modifier = if (scrollable) {
                    modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = Dimens.spaceMd)
                } else {
                    modifier.fillMaxWidth()
                },
                horizontalArrangement = if (scrollable) Arrangement.spacedBy(Dimens.spaceXs) else Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                tabs.forEachIndexed { index, title ->
                    val selected = selectedIndex == index
                    Column(
                        modifier = Modifier
                            .clickable { onSelect(index) }
                            .padding(horizontal = Dimens.spaceMd, vertical = Dimens.spaceSm),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = title,
                            color = if (selected) colors.primary else colors.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge,
                        )
                        Spacer(Modifier.height(Dimens.spaceXs))
                        // индикатор выбранной вкладки
                        Box(
                            Modifier
                                .height(2.dp)
                                .width(if (selected) Dimens.tabIndicatorWidth else 0.dp)
                                .background(colors.primary, RoundedCornerShape(1.dp))
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun textInputField(
            value: String,
            onValueChange: (String) -> Unit,
            modifier: Modifier = Modifier,
            label: String? = null,
            placeholder: String? = null,
            enabled: Boolean = true,
            readOnly: Boolean = false,
            singleLine: Boolean = true,
            minLines: Int = 1,
            visualTransformation: VisualTransformation = VisualTransformation.None,
            keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
            keyboardActions: KeyboardActions = KeyboardActions.Default,
            leadingIcon: @Composable (() -> Unit)? = null,
            trailingIcon: @Composable (() -> Unit)? = null,
        ) {
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly,
                label = label?.let { text -> { Text(text) } },
                placeholder = placeholder?.let { text -> { Text(text) } },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                minLines = minLines,
                shape = MaterialTheme.shapes.medium,
                colors = textFieldColors(),
            )
        }

        @JvmStatic
        @Composable
        fun captchaDialog(onToken: (String) -> Unit, onDismiss: () -> Unit) {
            // Both states survive recomposition and are shared with CaptchaWebView, which fills
            // them.
            val captchaHtml = remember { mutableStateOf<String?>(null) }
            val captchaHeight = remember { mutableIntStateOf(0) }
            AppDialog(
                "Проверка",
                onDismiss,
                "Подтвердите, что вы не робот, чтобы отправить комментарий.",
                null,
            ) {
                CaptchaWebView(onToken, captchaHeight, captchaHtml)
            }
        }

        // Ждёт первого нажатия вторичной кнопкой, не поглощённого другими обработчиками.
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitSecondaryButtonDown(): PointerInputChange {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                // Every change must be a fresh press (up before, down now) that no other handler
                // has consumed. Any other event is skipped and the loop waits again.
                if (event.buttons.isSecondaryPressed &&
                    event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
                ) {
                    return event.changes[0]
                }
            }
        }

        // Builds the message for a position index that has already failed its check. For example,
        // index 5 with size 3 gives "index (5) must not be greater than size (3)".
        @JvmStatic
        fun positionIndexMessage(index: Int, size: Int, desc: String): String {
            // A negative index is reported first, even when size is also negative.
            if (index < 0) {
                return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        @Composable
        fun textFieldColors(): TextFieldColors {
            val colors = MaterialTheme.colorScheme
            return OutlinedTextFieldDefaults.colors(
                focusedContainerColor = colors.surface,
                unfocusedContainerColor = colors.surface,
                disabledContainerColor = colors.surface,
                cursorColor = colors.primary,
                focusedBorderColor = colors.primary,
                unfocusedBorderColor = colors.outline,
                disabledBorderColor = colors.outline.copy(alpha = 0.38f),
                focusedLabelColor = colors.primary,
                unfocusedLabelColor = colors.onSurfaceVariant,
            )
        }

        @JvmStatic
        fun requireArgument(expression: Boolean, template: String, value: Long) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, value))
            }
        }

        // Valid element indices are 0 until size. For example, size 3 allows 0, 1 and 2, and size
        // 0 allows none.
        @JvmStatic
        fun requireElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            // A negative size throws IllegalArgumentException, not IndexOutOfBoundsException, but
            // only when the index is non-negative.
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        // A position index may equal size, so 0..size is valid. For example, size 3 allows 3.
        @JvmStatic
        fun requirePositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(positionIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun requirePositionRange(start: Int, end: Int, size: Int) {
            // The message checks start first, then end, then their order. For example, start 2,
            // end 1, size 5 gives "end index (1) must not be less than start index (2)". An empty
            // range with start == end is valid.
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

        // Переносит дерево VectorGroup в компоненты отрисовки.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun copyVectorGroup(target: GroupComponent, group: VectorGroup) {
            // Each child is inserted at the same index it has in the source group, so drawing
            // order is kept.
            for (index in 0 until group.size) {
                val node = group[index]
                if (node is VectorPath) {
                    val pathComponent = PathComponent().apply {
                        pathData = node.pathData
                        // Only pathData and fill are taken from the source. Fill type and trim are
                        // reset to their defaults, with the whole path drawn.
                        pathFillType = PathFillType.NonZero
                        fill = node.fill
                        trimPathStart = 0f
                        trimPathEnd = 1f
                        trimPathOffset = 0f
                    }
                    target.insertAt(index, pathComponent)
                } else if (node is VectorGroup) {
                    val groupComponent = GroupComponent().apply {
                        // Group transforms are reset to identity. Only the clip path is taken from
                        // the source.
                        name = ""
                        rotation = 0f
                        scaleX = 1f
                        scaleY = 1f
                        pivotX = 0f
                        pivotY = 0f
                        translationX = 0f
                        translationY = 0f
                        clipPathData = node.clipPathData
                    }
                    // The nested group is filled before it is inserted into its parent.
                    copyVectorGroup(groupComponent, node)
                    target.insertAt(index, groupComponent)
                }
            }
        }

        // Decodes the first length bytes and rotates the image upright according to its EXIF
        // orientation.
        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmap(data: ByteArray, length: Int): Bitmap {
            var rotation = 0
            // BitmapFactory returns null for undecodable data. That case becomes a
            // ParserException, which is an IOException.
            val bitmap = BitmapFactory.decodeByteArray(data, 0, length, null)
                ?: throw ParserException.createForMalformedContainer("Could not decode image data", IllegalStateException())
            // EXIF is read from the whole array, not only the first length bytes.
            val exifInterface = ByteArrayInputStream(data).use { ExifInterface(it) }
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL,
            )
            // поворот по EXIF-ориентации
            when (orientation) {
                3, 4 -> rotation = 180
                5, 8 -> rotation = 270
                6, 7 -> rotation = 90
            }
            // Orientation 1, 2, a missing tag or any unknown value leaves rotation at 0, and the
            // decoded bitmap is returned unchanged.
            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // createBitmap swaps width and height for 90 and 270. For example, 400x300 becomes
                // 300x400.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun dragDelta(state: PagerState): Float {
            // The pager's orientation decides which axis of the drag difference counts.
            if (state.layoutInfo.orientation == Orientation.Horizontal) {
                return state.upDownDifference.x
            }
            return state.upDownDifference.y
        }

        @JvmStatic
        fun isDragDeltaNotPositive(state: PagerState): Boolean {
            dragDelta(state)
            return !(dragDelta(state) > 0f)
        }

        // Thread-safety follows mode. PUBLICATION may run initializer more than once, and NONE has
        // no locking.
        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

        // lazy without a mode is SYNCHRONIZED, so initializer runs at most once across threads.
        @JvmStatic
        fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        // Runs block directly in the caller's thread, with no dispatch. It returns
        // COROUTINE_SUSPENDED when the caller must suspend. Otherwise it returns the final value,
        // or throws the failure.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun <T> startUndispatchedInScope(
            coroutine: ScopeCoroutine<T>,
            receiver: ScopeCoroutine<T>,
            block: suspend ScopeCoroutine<T>.() -> T,
        ): Any? {
            // A synchronous throw from block becomes CompletedExceptionally. It then goes through
            // makeCompletingOnce like any other failure instead of escaping early.
            val result = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            // Block suspended. The coroutine will complete later through its own continuation, so
            // the completion state is not touched here.
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // Completion may not finish at once while child coroutines are still active.
            val state = coroutine.makeCompletingOnce(result)
            // Children are still running, so the caller suspends until they finish.
            if (state === COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            // The failure is rethrown straight to the caller instead of being returned as a value.
            if (state is CompletedExceptionally) {
                throw state.cause
            }
            // unboxState unwraps the stored state into the plain result.
            return state.unboxState()
        }
    }
}
