/*
 * Bundles many unrelated two-argument callbacks in one class: the kind set at construction picks
 * the branch of invoke, and the captured values first, second and third are cast to whatever that
 * branch needs. Branch 0 measures adaptive grid columns, branches 1 to 9 pass a composer on to
 * popup, panel, bar, column, sheet, lifecycle, box and section code, branch 10 launches an
 * animation task, and any other kind dispatches a scroll delta. A constructor given values of the
 * wrong types only fails later, as a ClassCastException inside invoke.
 */
package app.lazygrid
import node.*
import runtime.*
import scrolling.*
import tasks.*
import gestures.*
import modifier.*
import saveable.*
import sizing.*
import window.*
import units.*
import composable.*
import layout.*
import collect.*
import viewmodel.*
import androidx.compose.ui.draw.*
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*
import anim.*
import core.*
import screens.*
import widgets.*
import scroll.*

import anim.AnimValue
import collect.CollectionConversions
import composable.ComposableBlock
import core.FunctionType
import gestures.ScrollPosition
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.HorizontalArrangement
import layout.Padding
import modifier.Alignments
import modifier.Materializer
import modifier.ModifierChain
import modifier.ModifierRoot
import motion.AnimateTask
import node.NodeAnchor
import node.NodeSetters
import observers.LifecycleEffects
import panels.CapturingLambda
import panels.PanelHost
import runtime.ComposeOps
import runtime.UiComposer
import runtime.ValueState
import saveable.StateHolder
import screens.ScreenParts
import screenstate.ScreenState
import scroll.ScrollModifiers
import scrolling.ScrollConsumer
import scrolling.ScrollLogic
import sizing.SizesHolder
import tasks.Launcher
import tasks.TaskScope
import units.Direction
import units.PixelDensity
import units.SizeConstraints
import viewmodel.ScreenViewModel
import widgets.BarLayout
import widgets.Dimens
import widgets.Metrics
import widgets.SheetModel
import widgets.Sheets
import window.BoundPropertyRef
import window.PopupHost
import window.PopupOptions
import window.PositionProvider

class SwitchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: FunctionType, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Always builds kind 8, storing padding in first, state in second and content in third, the
     * slots branch 8 reads them from, which differ from the parameter order.
     */
    constructor(state: ValueState, padding: Padding, content: ComposableBlock) : super(2) {
        kind = 8
        second = state
        first = padding
        third = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val density = p1 as PixelDensity
                val constraints = (p2 as SizeConstraints).value
                val padding = first as Padding
                // A width with no upper bound cannot be split into columns, so it is rejected
                // before any arithmetic.
                if (SizeConstraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // Padding is resolved for left-to-right layout only.
                val direction = Direction.Ltr
                val startPadding = androidx.compose.foundation.layout.b_2.d(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.b_2.c(padding, direction) + startPadding
                val availableWidth = SizeConstraints.maxWidth(constraints) - density.toPixels(horizontalPadding)
                val cells = second as AdaptiveCells
                val arrangement = third as HorizontalArrangement
                val spacing = density.toPixels(arrangement.spacing())
                // Adding one spacing to the width accounts for n columns having only n-1 gaps. For
                // example, width 1000, spacing 10 and minimum 150 give 1010 / 160 = 6 columns, and
                // max keeps at least one column when the minimum is wider than the space.
                val count = Math.max((availableWidth + spacing) / (density.toPixels(cells.minSize) + spacing), 1)
                // Continuing the example, 1000 - 5 * 10 = 950 is left for cells, giving slot width
                // 158 and remainder 2.
                val widthWithoutSpacing = availableWidth - (count - 1) * spacing
                val slotWidth = widthWithoutSpacing / count
                val remainder = widthWithoutSpacing % count
                // The first `remainder` columns get one extra pixel each.
                val sizes = ArrayList<Int>(count)
                // With 950 over 6 columns, the sizes are 159, 159, 158, 158, 158, 158, which sum
                // to exactly 950, so no pixel is lost to integer division.
                for (i in 0 until count) {
                    sizes.add((if (i < remainder) 1 else 0) + slotWidth)
                }
                val slotSizes = CollectionConversions.toIntArray(sizes)
                val positions = IntArray(slotSizes.size)
                // The positions array is created at the column count and passed to arrange
                // together with the slot sizes and the available width, then kept alongside the
                // sizes.
                arrangement.arrange(density, availableWidth, slotSizes, direction, positions)
                SizesHolder(slotSizes, 2, positions)
            }

            1 -> {
                val composer = p1 as UiComposer
                // Flags masked with 3 equal 2 when bit 1 is set and bit 0 is clear; only then, and
                // only if the composer is skipping, is the popup left as it was.
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    PopupHost.popup(
                        first as PositionProvider,
                        second as PopupOptions,
                        third as (Any?, Any?) -> Any?,
                        composer,
                        0
                    )
                }
                Unit
            }

            2 -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                // Unlike branch 1, this branch never skips and always passes
                // updateChangedFlags(1), whatever p2 held.
                PopupHost.popupAtNode(
                    first as NodeAnchor,
                    second as PopupOptions,
                    third as (Any?, Any?) -> Any?,
                    composer,
                    ComposeOps.updateChangedFlags(1)
                )
                Unit
            }

            3 -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                // 385 is 0x181, bits 0, 7 and 8; like branches 2, 4, 6, 7 and 9, this one never
                // checks for skipping.
                PanelHost.panel(
                    first as ModifierChain,
                    second as ScreenState,
                    third as ComposableBlock,
                    composer,
                    ComposeOps.updateChangedFlags(385)
                )
                Unit
            }

            4 -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                // 391 is 0x187, bits 0, 1, 2, 7 and 8.
                BarLayout.bar(
                    first as ComposableBlock,
                    second as ModifierChain,
                    third as ComposableBlock,
                    composer,
                    ComposeOps.updateChangedFlags(391)
                )
                Unit
            }

            5 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The scroll position in second is attached on top of the padded modifier
                    // chain from first.
                    val modifier = ScrollModifiers.scrollable(
                        androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.b_2.j(
                                first as ModifierChain,
                                0.0f,
                                Dimens.verticalPadding,
                                1
                            )
                        ),
                        second as ScrollPosition
                    )
                    val content = third as ComposableBlock
                    // The steps from here to finishNode emit one layout node and must stay in this
                    // order: start it, create or reuse it, set the measure policy, locals, key
                    // hash and modifier, run the children, then finish.
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.columnAlignment, composer, 0)
                    val keyHash = composer.compositeKeyHash
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(modifier, composer)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    // While inserting, a new node comes from the factory; otherwise the node
                    // already at this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.applySet(NodeSetters.setMeasureRule, policy, composer)
                    ComposeOps.applySet(NodeSetters.setLocals, locals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key-hash step runs only when inserting or when the remembered value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.reflect.jvm.internal.impl.types.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.applySet(NodeSetters.setModifier, materialized, composer)
                    // Children run in the column scope with flags 6.
                    content.invoke(ColumnContentScope.instance, composer, 6)
                    composer.finishNode(true)
                }
                Unit
            }

            6 -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                Sheets.sheet(
                    first as SheetModel,
                    second as ModifierChain,
                    third as (Any?, Any?, Any?) -> Any?,
                    composer,
                    ComposeOps.updateChangedFlags(1)
                )
                Unit
            }

            7 -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                LifecycleEffects.observe(
                    first as androidx.lifecycle.t_2,
                    second as (Any?) -> Any?,
                    third as () -> Any?,
                    composer,
                    ComposeOps.updateChangedFlags(1)
                )
                Unit
            }

            8 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val container = androidx.compose.ui.layout.a_2.c(ModifierRoot.empty, "Container")
                    // A property reference to the value of the state in second, bound to that
                    // state, is handed with the padding to the capturing lambda that builds the
                    // draw modifier.
                    val valueRef = BoundPropertyRef(
                        0,
                        1,
                        ValueState::class.java,
                        second as ValueState,
                        "value",
                        "getValue()Ljava/lang/Object;"
                    )
                    val padding = first as Padding
                    val defaultSize = Metrics.size
                    val modifier = androidx.compose.ui.draw.a_2.c(container, CapturingLambda(valueRef, 21, padding))
                    val content = third as ComposableBlock
                    // Emission then follows the same node sequence as branch 5, but with a box
                    // measure policy.
                    val rule = BoxPolicies.boxPolicy(Alignments.boxAlignment, true)
                    val keyHash = composer.compositeKeyHash
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(modifier, composer)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.applySet(NodeSetters.setMeasureRule, rule, composer)
                    ComposeOps.applySet(NodeSetters.setLocals, locals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.reflect.jvm.internal.impl.types.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.applySet(NodeSetters.setModifier, materialized, composer)
                    // Unlike branch 5, the content gets only the composer and 0, with no scope.
                    content.invoke(composer, 0)
                    composer.finishNode(true)
                }
                Unit
            }

            9 -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                ScreenParts.section(
                    first as ScreenViewModel,
                    second as StateHolder,
                    third as ComposableBlock,
                    composer,
                    ComposeOps.updateChangedFlags(385)
                )
                Unit
            }

            10 -> {
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                // The task is launched on the scope in first and carries the float from p1, the
                // animated value in second and the view model in third.
                Launcher.launch(
                    first as TaskScope,
                    null,
                    AnimateTask(floatValue, second as AnimValue, third as ScreenViewModel, null),
                    3
                )
                Unit
            }

            else -> {
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                // consumed holds what earlier calls already dispatched, so p1 is a running total.
                // For example, p1 10 with 6 consumed sends 4; if 3 is used, consumed becomes 9,
                // and a later p1 of 12 sends 3.
                val consumed = first as Ref.FloatRef
                // Only the part not yet consumed is dispatched.
                val delta = floatValue - consumed.element
                val logic = second as ScrollLogic
                val consumer = third as ScrollConsumer
                // reverseIfNeeded is applied on the way in and again on the way out, so the amount
                // added to consumed is in the same direction as p1.
                val offset = logic.toOffset(logic.reverseIfNeeded(delta))
                val target = consumer.logic
                // Dispatch goes to the logic held by the consumer in third, using that logic's
                // nested scope, with 1 as the last argument.
                val result = logic.reverseIfNeeded(
                    logic.offsetToFloat(ScrollLogic.dispatchScroll(target, target.nestedScope, offset, 1))
                )
                consumed.element += result
                Unit
            }
        }
    }
}
