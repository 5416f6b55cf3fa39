/*
 * Holds a complete set of text field arguments and, when invoked with a composer and an int, calls
 * TextFields.basicField again with those same values and that composer. The stored fields go
 * through in declaration order, followed by the composer and ChangeFlags.update(1), so each call
 * repeats the original one.
 */
package app.ui2
import runtime.*
import text.*
import interaction.*
import slots.*
import transform.*
import modifiers.*
import graphics.*

import graphics.BrushSpec
import interaction.InteractionTracker
import kotlin.jvm.internal.Lambda
import modifiers.ModifierChain
import runtime.ChangeFlags
import runtime.ComposerScope
import slots.SlotContent
import text.TextFormat
import transform.VisualTransform

// Re-runs the text field composable with the captured arguments.
class BasicTextFieldLambda(
    @JvmField val value: String,
    @JvmField val onValueChange: Function1<Any?, Unit>,
    @JvmField val state: ModifierChain,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val textStyle: TextFormat,
    @JvmField val onTextLayout: FieldKeyboardOptions,
    @JvmField val decorationBox: FieldKeyboardActions,
    @JvmField val singleLine: Boolean,
    @JvmField val minLines: Int,
    @JvmField val maxLines: Int,
    @JvmField val keyboardOptions: VisualTransform,
    @JvmField val onImeAction: Function1<Any?, Unit>,
    @JvmField val interactionSource: InteractionTracker,
    @JvmField val cursorBrush: BrushSpec,
    @JvmField val scrollState: SlotContent,
    changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument must be a ComposerScope; any other type throws ClassCastException
        // before the field is called.
        val composer = p1 as ComposerScope
        (p2 as Number).toInt()
        // Arguments follow the constructor's field order exactly; swapping two fields of the same
        // type, such as the two Function1 callbacks, would still compile but hand each value to a
        // different parameter.
        TextFields.basicField(
            value,
            onValueChange,
            state,
            enabled,
            readOnly,
            textStyle,
            onTextLayout,
            decorationBox,
            singleLine,
            minLines,
            maxLines,
            keyboardOptions,
            onImeAction,
            interactionSource,
            cursorBrush,
            scrollState,
            composer,
            ChangeFlags.update(1)
        )
        return Unit
    }
}
