/*
 * Material 3 building blocks shared across screens: a selectable chip, a tab row, an outlined text
 * field with its colour set, and a captcha dialog, plus three helpers outside layout. Everything
 * sits in one companion marked @JvmStatic, so each member is also reachable as a static method of
 * UiHelpers2. textInputField always takes its colours from textFieldColors.
 * awaitSecondaryButtonDown runs inside a pointer-input gesture loop. copyVectorGroup copies a
 * VectorGroup tree into GroupComponents. dragDelta and isDragDeltaNotPositive read a pager's
 * current drag along its own axis.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui3
import node.*
import modifier.*
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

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
import app.theme.Dimens
import app.ui.components.AppDialog

/**
 * The Compose part that the shrinker merged into UiHelpers' companion, moved here whole and
 * unchanged so that the data part of UiHelpers.kt builds on its own.
 */
class UiHelpers2 {

    companion object {

        /**
         * The Surface handles the click, so the whole rounded area is the touch target. With
         * enabled false, the Surface does not invoke onClick.
         */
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
            // Selection shows in both the fill and the border. A selected chip gets surfaceVariant
            // with a primary border; an unselected one is transparent with an outline border. The
            // 1 dp border is always drawn.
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
                        // Disabled is checked first, so a chip that is both disabled and selected
                        // gets outline text but keeps its selected fill and border.
                        !enabled -> colors.outline
                        selected -> colors.primary
                        else -> colors.onSurfaceVariant
                    },
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }

        /**
         * The strip keeps no state of its own. selectedIndex must come from the caller and be
         * updated in onSelect for the highlight to move.
         */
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
                // A selectedIndex outside 0 until tabs.size, such as -1, highlights no tab. An
                // empty list draws an empty row.
                tabs.forEachIndexed { index, title ->
                    val selected = selectedIndex == index
                    // The click area covers the title, the indicator and their padding. onSelect
                    // also fires for the tab that is already selected.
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
                        // The spacer and the 2 dp indicator box below are laid out for every tab,
                        // with width 0 on unselected ones. All tabs therefore have the same
                        // height, and changing the selection does not shift the row.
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

        /**
         * Wraps OutlinedTextField with a fixed width, shape and colours, and turns plain label and
         * placeholder strings into text slots. A null string passes a null slot, so no label or
         * placeholder is drawn.
         */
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
            // fillMaxWidth is appended to the caller's modifier, so the field always spans its
            // parent's width.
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
            // The height starts at 0, before CaptchaWebView stores a value in it.
            val captchaHeight = remember { mutableIntStateOf(0) }
            AppDialog(
                "Проверка",
                onDismiss,
                "Подтвердите, что вы не робот, чтобы отправить комментарий.",
                null,
            ) {
                // onToken goes straight to the web view. captchaDialog adds no handling of its own
                // around the token.
                CaptchaWebView(onToken, captchaHeight, captchaHtml)
            }
        }

        // Ждёт первого нажатия вторичной кнопкой, не поглощённого другими обработчиками.
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitSecondaryButtonDown(): PointerInputChange {
            // The loop exits only by returning a matching press. Otherwise it stays suspended in
            // awaitPointerEvent until the surrounding coroutine is cancelled.
            while (true) {
                // In the Main pass, descendant handlers run before this one. A press that a child
                // has already consumed therefore fails the isConsumed check below.
                val event = awaitPointerEvent(PointerEventPass.Main)
                // Every change must be a fresh press (up before, down now) that no other handler
                // has consumed. Any other event is skipped and the loop waits again.
                if (event.buttons.isSecondaryPressed &&
                    event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
                ) {
                    // The first change of the matching event is returned, so the caller can
                    // inspect or consume it.
                    return event.changes[0]
                }
            }
        }

        /**
         * Reading MaterialTheme here makes the field colours follow the current theme, for example
         * a switch between light and dark.
         */
        @JvmStatic
        @Composable
        fun textFieldColors(): TextFieldColors {
            val colors = MaterialTheme.colorScheme
            // All three container states use surface, so the field's background never changes with
            // focus or enabled state. The disabled border is outline at 38% alpha. Colours not
            // named here keep the library defaults.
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

        // Переносит дерево VectorGroup в компоненты отрисовки.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun copyVectorGroup(target: GroupComponent, group: VectorGroup) {
            // Each child is inserted at the same index it has in the source group, so drawing
            // order is kept.
            for (index in 0 until group.size) {
                val node = group[index]
                // VectorNode is sealed, with VectorPath and VectorGroup as its only subclasses, so
                // this branch and the next one cover every child.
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

        /**
         * upDownDifference is the pager's internal Offset; only one of its two components is
         * returned.
         */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun dragDelta(state: PagerState): Float {
            // The pager's orientation decides which axis of the drag difference counts.
            if (state.layoutInfo.orientation == Orientation.Horizontal) {
                return state.upDownDifference.x
            }
            // Every orientation other than Horizontal, that is Vertical, uses the y component.
            return state.upDownDifference.y
        }

        /**
         * Returns true when the delta is zero, negative or NaN, since any comparison with NaN is
         * false. For example, -3f and 0f give true, and 5f gives false.
         */
        @JvmStatic
        fun isDragDeltaNotPositive(state: PagerState): Boolean {
            dragDelta(state)
            return !(dragDelta(state) > 0f)
        }
    }
}
