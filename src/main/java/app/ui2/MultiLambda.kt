/*
 * Packs many small callbacks into one Function1 type: the primary constructor stores two captured
 * values and an integer kind, and invoke switches on kind to cast both captured values and its
 * single argument to the types that branch expects. The branches cover key handling that drives a
 * focus controller, link styling, placement of measured items, key lookups for list items,
 * pointer-driven selection updates, a text context menu, clipped and circle drawing, accessibility
 * listener registration, size transform specs and navigation options. Kind 28 builds a kind 27
 * instance, so those two branches work as a pair. Building an instance whose captured values don't
 * match its kind throws ClassCastException on first invoke.
 */
package app.ui2
import draw.*
import matching.*
import runtime.*
import semantics.*
import editing.*
import text.*
import platform.*
import cache.*
import navigation.*
import tasks.*
import interaction.*
import material.*
import progress.*
import seqs.*
import unit.*
import drawstate.*
import transform.*
import rows.*
import geometry.*
import transition.*
import offsetmath.*
import layout.*
import gesture.*
import placement.*
import compat.*
import androidx.compose.ui.focus.*
import androidx.lifecycle.*
import focusing.*
import anim.*
import canvas.*
import keyinput.*
import feed.*
import graphics.*
import pointer.*

import accessibility.AccessibilityCompat
import accessibility.AccessibilityWatcher
import accessibility.SharedValue
import android.content.ClipDescription
import android.os.Build
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import anim.FiniteSpec
import anim.Segment
import anim.Specs
import cache.CacheScope
import canvas.DrawArea
import canvas.FillSpec
import canvas.StrokeSpec
import compat.ListenerAdapters
import dispatch.HandlerDispatcher
import draw.ContentDrawer
import drawstate.CanvasTransform
import editing.MenuAction
import editing.SelectionManager
import effects.DisposeResult
import feed.ItemKeyFn
import focusing.FocusController
import geometry.SizeValue
import gesture.SelectionAdjustment
import graphics.BlockGraphicsNode
import graphics.ColorValue
import graphics.GraphicsLayerNode
import graphics.OutlineShape
import graphics.Outlines
import graphics.ShapeSpec
import interaction.InteractionTracker
import keyinput.KeyInput
import keyinput.KeyInputs
import kotlin.jvm.internal.Lambda
import layout.ContentPadding
import layout.InsetsSpec
import layout.InsetsUnion
import layout.ObserverDisposer
import matching.MatchEntry
import material.ClickHandler
import material.ColorSource
import material.IndicatorDefaults
import material.OutlineDefaults
import material.ViewCallback
import menu.MenuScope
import menu.MenuState
import navigation.Destination
import navigation.DestinationGraph
import navigation.Hierarchies
import navigation.NavControllerRef
import navigation.NavOptionsSpec
import navigation.PopUpSpec
import navigation.StartLookup
import offsetmath.IntPairs
import placement.PlacedItem
import placement.PlacementArea
import platform.AndroidClipboardAccess
import platform.KeyboardController
import platform.KeyboardControllerImpl
import platform.SizeSupplier
import platform.TextService
import pointer.DrawBlock
import pointer.PointerChange
import progress.ProgressSizes
import rows.RowKeyFn
import runtime.ObservedState
import runtime.ValueState
import semantics.SemanticsAction
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsRoles
import seqs.SequenceOps
import support.Holder
import tasks.ResumeTask
import text.AnnotationRange
import text.LinkItem
import text.SelectionRanges
import text.SpanFormat
import transform.MaskTransformation
import transition.SizeTracker
import transition.SizeTransformSpec
import transition.TransformHolder
import transition.ZOrderHolder
import unit.Direction
import unit.DpUnit
import unit.IntOffsetValue
import unit.IntSizeValue

// Combined lambda class; 'kind' selects which body runs.
class MultiLambda(@JvmField val capturedA: Any?,
                  @JvmField val kind: Int,
                  @JvmField val capturedB: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Keeps the range as capturedA and the interaction as capturedB under kind 2; the owner
     * argument is not stored.
     */
    constructor(owner: LinkOwner, range: AnnotationRange, interaction: LinkInteraction) : this(range, 2, interaction)

    /**
     * Keeps only the service and the controller, as capturedA and capturedB under kind 20; the
     * flag and the three strings are accepted but not stored.
     */
    constructor(
        flag: Boolean,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        service: TextService,
        controller: KeyboardController
    ) : this(service, 20, controller)

    /**
     * Each branch reads p1 only as the type its kind implies; side-effect branches return Unit,
     * while the others return a boolean, a disposer, a key, a spec or a callback result.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // A key is tested only when the event has a device that supports source 513 and
                // isn't virtual, KeyInputs.type gives 2, and the event's source isn't 257; in
                // every other case the branch returns false.
                val anEvent: KeyEvent = (p1 as KeyInput).nativeEvent
                val focusController = capturedA as FocusController
                var scrollByOffset = false
                val device: InputDevice? = anEvent.device
                if (device != null && device.supportsSource(513) && !device.isVirtual && KeyInputs.type(anEvent) == 2
                    && anEvent.source != 257) {
                    // Keys are tried in order from 19 to 23, and only the first match acts; the
                    // first four pass 5, 6, 3 and 4 to the focus controller's d call and return
                    // its boolean.
                    if (KeyMatcher.matches(19, anEvent)) {
                        scrollByOffset = (focusController as androidx.compose.ui.focus.b_2).d(5)
                    } else if (KeyMatcher.matches(20, anEvent)) {
                        scrollByOffset = (focusController as androidx.compose.ui.focus.b_2).d(6)
                    } else if (KeyMatcher.matches(21, anEvent)) {
                        scrollByOffset = (focusController as androidx.compose.ui.focus.b_2).d(3)
                    } else if (KeyMatcher.matches(22, anEvent)) {
                        scrollByOffset = (focusController as androidx.compose.ui.focus.b_2).d(4)
                    } else if (KeyMatcher.matches(23, anEvent)) {
                        // Key 23 calls show on the field state's keyboard controller when one is
                        // set, and returns true even when there is no controller.
                        val keyboardController = (capturedB as FieldState).keyboardController
                        if (keyboardController != null) {
                            (keyboardController as KeyboardControllerImpl).show()
                        }
                        scrollByOffset = true
                    }
                }
                scrollByOffset
            }
            // Builds an ObserverDisposer from the captured state and tracker with tag 5; p1 is not
            // read.
            1 -> ObserverDisposer(capturedA as ObservedState, 5, capturedB as InteractionTracker)
            2 -> {
                // Link styles stack in a fixed order: base, then focused if flag bit 1 is set,
                // hovered for bit 2 and pressed for bit 4, each merged over the result so far.
                // Example: flags 5 with every style present gives base merged with focused, then
                // with pressed, and hovered is skipped.
                val receiver = p1 as StyleTarget
                val flags = (capturedB as LinkInteraction).flags
                val range = capturedA as AnnotationRange
                val link = range.item as LinkItem
                val baseStyle: SpanFormat? = link.styles()?.style
                var focusedStyle: SpanFormat? = if ((flags.value() and 1) != 0) link.styles()?.focusedStyle else null
                if (baseStyle != null) focusedStyle = baseStyle.merge(focusedStyle)
                var hoveredStyle: SpanFormat? = if ((flags.value() and 2) != 0) link.styles()?.hoveredStyle else null
                // A step only merges when the result before it is non-null, so if every earlier
                // style is null a later state style is used on its own.
                if (focusedStyle != null) hoveredStyle = focusedStyle.merge(hoveredStyle)
                var pressedStyle: SpanFormat? = if ((flags.value() and 4) != 0) link.styles()?.pressedStyle else null
                if (hoveredStyle != null) pressedStyle = hoveredStyle.merge(pressedStyle)
                // When the whole chain is null, no span is added between range.start and
                // range.end.
                if (pressedStyle != null) receiver.annotator.addStyle(pressedStyle, range.start, range.end)
                Unit
            }
            3 -> {
                // Places items in two passes: every pair in capturedA at its stored packed offset,
                // then every pair in capturedB at the offset its function returns, or 0 when that
                // function is null. Either list may be null, and is then skipped.
                val scope = p1 as PlacementArea
                val placed = capturedA as List<*>?
                if (placed != null) {
                    var i = 0
                    val j = placed.size
                    while (i < j) {
                        val item = placed[i++] as Pair<*, *>
                        PlacementArea.place(scope, item.first as PlacedItem, (item.second as IntOffsetValue).packed)
                    }
                }
                val deferred = capturedB as List<*>?
                if (deferred != null) {
                    var i = 0
                    val j = deferred.size
                    while (i < j) {
                        val item = deferred[i++] as Pair<*, *>
                        val paddingValues = item.first as PlacedItem
                        val updation = item.second as Function0<*>?
                        PlacementArea.place(scope, paddingValues, if (updation != null) (updation.invoke() as IntOffsetValue).packed else 0L)
                    }
                }
                Unit
            }
            // Kinds 4, 5, 7 to 11, 14 and 15 all fetch the item at index p1 from the captured list
            // and pass it to the captured key function; an index outside the list throws.
            4 -> (capturedA as ItemKeyFn).invoke((capturedB as List<*>)[(p1 as Number).toInt()])
            5 -> (capturedA as ItemKeyFn).invoke((capturedB as List<*>)[(p1 as Number).toInt()])
            6 -> {
                val anEvent = p1 as MatchEntry
                // capturedA's c takes a match's range start only while it is still -1, and
                // capturedB's c takes each match's range end plus one. Example: matches at 2..4
                // and then 7..9 leave 2 and 10.
                val startRef = capturedA as kotlin.jvm.internal.e0_2
                if (startRef.c == -1) startRef.c = anEvent.range().first
                (capturedB as kotlin.jvm.internal.e0_2).c = anEvent.range().last + 1
                ""
            }
            7 -> (capturedA as RowKeyFn).invoke((capturedB as List<*>)[(p1 as Number).toInt()])
            8 -> (capturedA as RowKeyFn).invoke((capturedB as List<*>)[(p1 as Number).toInt()])
            9 -> (capturedA as RowKeyFn).invoke((capturedB as List<*>)[(p1 as Number).toInt()])
            10 -> (capturedA as RowKeyFn).invoke((capturedB as List<*>)[(p1 as Number).toInt()])
            11 -> (capturedA as RowKeyFn).invoke((capturedB as List<*>)[(p1 as Number).toInt()])
            12 -> {
                // The selection follows the pointer only when the manager is active, its text is
                // non-empty and its state has a layout result; in that case the change is
                // consumed, otherwise it is left unconsumed.
                var pointer = false
                val pointerScope = p1 as PointerChange
                val selectionHolder = capturedA as Holder
                val position = pointerScope.position
                val adjustment = capturedB as SelectionAdjustment
                val manager = selectionHolder.target as SelectionManager
                if (manager.isActive() && manager.value().annotated.text.length != 0) {
                    val state = manager.state
                    if (state != null && state.layoutResult() != null) {
                        selectionHolder.updateSelection(manager.value(), position, false, adjustment)
                        pointer = true
                    }
                }
                if (pointer) pointerScope.consume()
                Unit
            }
            13 -> {
                // Adds four context menu items in a fixed order, with actions 0 to 3; each item's
                // enabled state comes from the current selection, the editable flag and whether
                // the transformation is a MaskTransformation.
                val contextMenuDropdownMenu = p1 as MenuScope
                val textState = capturedA as SelectionManager
                val interactionSource = textState.editable
                // A MaskTransformation makes canCopy true, and that disables the first two items
                // whatever the selection is.
                val canCopy = textState.transformation is MaskTransformation
                val hasSelection = !SelectionRanges.collapsed(textState.value().selection)
                val menuState = capturedB as MenuState
                // Item 1 also needs the editable flag to be true, while item 2 only needs a
                // selection that isn't collapsed.
                val canSelectAll = hasSelection && interactionSource.value as Boolean && !canCopy

                MenuScope.item(contextMenuDropdownMenu, ContextMenuItem(1), canSelectAll, MenuAction(menuState, textState, 0))
                MenuScope.item(contextMenuDropdownMenu, ContextMenuItem(2), hasSelection && !canCopy, MenuAction(menuState, textState, 1))

                var canPaste = false
                // Item 3 stays disabled unless the field is editable, a clipboard is set and the
                // primary clip description has a text MIME type; a null description also leaves it
                // disabled.
                if (interactionSource.value as Boolean) {
                    val clipboard = textState.clipboard
                    if (clipboard != null) {
                        val primaryClipDescription: ClipDescription? =
                            (clipboard as AndroidClipboardAccess).systemClipboard.primaryClipDescription
                        canPaste = primaryClipDescription?.hasMimeType("text/*") ?: false
                    }
                }
                MenuScope.item(contextMenuDropdownMenu, ContextMenuItem(3), canPaste, MenuAction(menuState, textState, 2))

                // Item 4 is enabled whenever the selection length differs from the text length.
                // Example: text of length 5 with selection 0..5 disables it, and 1..5 enables it.
                val hasSelectionAnother = SelectionRanges.length(textState.value().selection) != textState.value().annotated.text.length
                MenuScope.item(contextMenuDropdownMenu, ContextMenuItem(4), hasSelectionAnother, MenuAction(menuState, textState, 3))

                Unit
            }
            14 -> (capturedA as RowKeyFn).invoke((capturedB as List<*>)[(p1 as Number).toInt()])
            15 -> (capturedA as RowKeyFn).invoke((capturedB as List<*>)[(p1 as Number).toInt()])
            16 -> {
                val drawScope = p1 as PlacementArea
                val current = capturedA as PlacedItem
                val roundedShapeDrawable = capturedB as BlockGraphicsNode
                // Kinds 16 and 17 both place the item at 0,0 with the captured node's layer block;
                // they differ only in the node's type.
                PlacementArea.placeWithLayer(drawScope, current, 0, 0, roundedShapeDrawable.layerBlock, 4)
                Unit
            }
            17 -> {
                PlacementArea.placeWithLayer(p1 as PlacementArea, capturedA as PlacedItem, 0, 0, (capturedB as GraphicsLayerNode).layerBlock, 4)
                Unit
            }
            18 -> {
                (capturedA as HandlerDispatcher).handler.removeCallbacks(capturedB as ResumeTask)
                Unit
            }
            19 -> {
                val view = capturedA as View
                // Wraps the view and the callback in a ViewCallback and returns it inside a
                // DisposeResult with tag 12.
                val signIn = ViewCallback(view, capturedB as () -> Unit)
                DisposeResult(signIn, 12)
            }
            20 -> {
                val receiver = p1 as SemanticsConfig
                // Assigns role 6, then sets onClick to an action with a null first argument whose
                // handler uses the captured text service and keyboard controller.
                SemanticsRoles.assign(receiver, 6)
                val clickHandler = ClickHandler(capturedA as TextService, capturedB as KeyboardController)
                receiver.set(SemanticsKeys.onClick, SemanticsAction(null, clickHandler))
                Unit
            }
            21 -> {
                // When the size from capturedA has a positive width, content is drawn clipped to a
                // rectangle derived from that width, the start padding and labelPadding; with a
                // width of zero or less, content is drawn without a clip.
                val contentDrawScope = p1 as ContentDrawer

                val colorStateList = ((capturedA as SizeSupplier).get() as SizeValue).packed
                val thumbHorizontalOffset = SizeValue.width(colorStateList)

                if (thumbHorizontalOffset > 0f) {
                    val contentCenterY = contentDrawScope.toPx(OutlineDefaults.labelPadding)
                    val centerX = contentDrawScope.drawContext
                    // trackWidth is the start padding minus labelPadding, in pixels, and thumbX
                    // adds twice labelPadding plus the width to it. Example: padding 16px,
                    // labelPadding 4px and width 40px give trackWidth 12 and thumbX 8 + 52 = 60.
                    val trackWidth = contentDrawScope.toPx((capturedB as ContentPadding).startPadding(contentDrawScope.layoutDirection)) - contentCenterY
                    var thumbX = contentCenterY * 2f + (thumbHorizontalOffset + trackWidth)

                    // Left to right, the clip runs from trackWidth, clamped at zero, to thumbX.
                    // Right to left, both edges are mirrored against the canvas width, so a 200px
                    // canvas turns the example into 140 to 188.
                    val end = if (contentDrawScope.layoutDirection == Direction.Rtl) {
                        SizeValue.width(centerX.size()) - thumbX
                    } else {
                        if (trackWidth < 0f) 0f else trackWidth
                    }

                    if (contentDrawScope.layoutDirection == Direction.Rtl) {
                        thumbX = SizeValue.width(centerX.size()) - (if (!(trackWidth < 0f)) trackWidth else 0f)
                    }

                    // The clip spans vertically from minus to plus half the size's height around
                    // the canvas origin.
                    val thumbWidth = SizeValue.height(colorStateList)
                    val thumbHeight = thumbWidth / 2f

                    val transform = centerX.transform
                    val canvas = transform.currentSize()
                    // The save is paired with the call in finally, which receives the transform
                    // and the size read before saving, so that call runs even if drawContent
                    // throws.
                    transform.canvas().save()
                    try {
                        ((transform.holder as Holder).target as CanvasTransform).canvas().clipRect(end, -thumbHeight, thumbX, thumbHeight, 0)
                        contentDrawScope.drawContent()
                    } finally {
                        kotlin.reflect.jvm.internal.impl.types.a_2.y(transform, canvas)
                    }
                } else {
                    contentDrawScope.drawContent()
                }
                Unit
            }
            22 -> {
                val drawScope = p1 as DrawArea
                // Draws a stroked ring with radius equal to half the diameter minus half the
                // stroke, which keeps the stroke's outer edge on the diameter. Example: a diameter
                // of 10px with a 4px stroke gives a radius of 3px.
                val trackHeight = drawScope.toPx(IndicatorDefaults.strokeWidth)
                val trackColor = (capturedA as ValueState).value as ColorValue

                val availableSpace = ProgressSizes.diameter
                val strokeWidth = trackHeight / 2f
                val availableTrackEnd = drawScope.toPx(availableSpace / 2f) - strokeWidth

                DrawArea.circle(drawScope, trackColor.packed, availableTrackEnd, 0L, StrokeSpec(trackHeight, 0.0f, 0, 0, 30), 108)

                val innerRadius = capturedB as ValueState
                // The inner filled circle uses the same color as the ring and the second state's
                // Dp minus half the stroke as its radius; a value of zero or less draws only the
                // ring.
                if ((innerRadius.value as DpUnit).value.compareTo(0f) > 0) {
                    DrawArea.circle(drawScope, ((capturedA as ValueState).value as ColorValue).packed,
                        drawScope.toPx((innerRadius.value as DpUnit).value) - strokeWidth, 0L, FillSpec.instance, 108)
                }
                Unit
            }
            23 -> {
                // Each call replaces the shared state with the union of the captured insets and
                // p1's insets.
                val drawStyle = p1 as InsetsSpec
                val onDraw = capturedA as SharedValue
                val scopeBlock = capturedB as InsetsSpec
                onDraw.state.value = InsetsUnion(scopeBlock, drawStyle)
                Unit
            }
            24 -> {
                val drawScope = p1 as PlacementArea
                val current = capturedA as PlacedItem
                // Attaches the item to the scope, then places it at its own origin offset, since
                // adding packed 0,0 leaves that offset unchanged, and passes the animation's
                // current value as the second argument.
                val geometryPosition = (capturedB as ZOrderHolder).animation.currentValue()
                val size = IntPairs.pack(0, 0)
                PlacementArea.attach(drawScope, current)
                current.placeAt(IntOffsetValue.plus(size, current.originOffset), geometryPosition, null)
                Unit
            }
            25 -> {
                // Looks up the recorded sizes of the segment's initial and target states, using 0
                // for either one not recorded, and asks the captured size transform for a spec.
                val mediaController = p1 as Segment
                val handler = capturedA as SizeTracker
                var targetSize = 0L
                val tracker = handler.sizes.get(mediaController.initialState()) as ValueState?
                val textRenderer = if (tracker != null) (tracker.value as IntSizeValue).packed else 0L
                val autofill = handler.sizes.get(mediaController.targetState()) as ValueState?
                if (autofill != null) {
                    targetSize = (autofill.value as IntSizeValue).packed
                }
                val option = (capturedB as TransformHolder).spec.value as SizeTransformSpec?
                if (option != null) {
                    val derived = option.factory.invoke(IntSizeValue(textRenderer), IntSizeValue(targetSize)) as FiniteSpec?
                    if (derived != null) return derived
                }
                Specs.spring(0.0f, null, 7)
            }
            26 -> {
                // Only the ON_RESUME event does anything; every other event returns Unit.
                if ((p1 as androidx.lifecycle.n_2) == androidx.lifecycle.n_2.ON_RESUME) {
                    val currentAccessibleState = capturedA as AccessibilityWatcher
                    val accessibilityManager = capturedB as AccessibilityManager

                    // Each state is refreshed from the manager before its listener is added, so it
                    // holds the current value even before any change callback arrives.
                    val enabled = accessibilityManager.isEnabled
                    currentAccessibleState.enabledState.value = enabled
                    accessibilityManager.addAccessibilityStateChangeListener(currentAccessibleState)

                    val touchExplorationState = currentAccessibleState.touchWatcher
                    if (touchExplorationState != null) {
                        val isEnabled = accessibilityManager.isTouchExplorationEnabled
                        touchExplorationState.state.value = isEnabled
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationState)
                    }

                    // The services watcher is read and registered only on API 33 and higher; on
                    // lower versions its state is not touched.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val textToSpeechState = currentAccessibleState.servicesWatcher
                        if (textToSpeechState != null) {
                            val enabledServices = AccessibilityWatcher.servicesEnabled(accessibilityManager)
                            textToSpeechState.state.value = enabledServices
                            AccessibilityCompat.addServicesListener(accessibilityManager, ListenerAdapters.wrap(textToSpeechState))
                        }
                    }
                }
                Unit
            }
            27 -> {
                val layoutModifier = capturedB as ColorSource

                // The color is read from the color source each time this runs, so a color change
                // shows without the outline being rebuilt.
                Outlines.draw(p1 as DrawArea, capturedA as OutlineShape, (layoutModifier.color.get() as ColorValue).packed)
                Unit
            }
            28 -> {
                val layoutModifier = p1 as CacheScope
                // Builds the outline from the cache's size and layout direction, then hands a kind
                // 27 instance wrapped in a DrawBlock to onDrawBehind and returns the result of
                // that call.
                val targetPosition = (capturedA as ShapeSpec).createOutline(layoutModifier.params.size(), layoutModifier.params.layoutDirection, layoutModifier)
                val outlineDrawer = MultiLambda(targetPosition, 27, capturedB as ColorSource)

                layoutModifier.onDrawBehind(DrawBlock(outlineDrawer, 24))
            }
            else -> {
                // Runs for any kind not handled above: it sets the enter and exit animations to 0,
                // then, for a graph destination, may add pop-up settings.
                val informAboutTrackOutset = p1 as NavOptionsSpec
                val position = capturedB as NavControllerRef

                informAboutTrackOutset.anim.enter = 0
                informAboutTrackOutset.anim.exit = 0

                val focusManager = capturedA as Destination

                // A destination that isn't a DestinationGraph keeps only the cleared animations
                // and gets no pop-up settings.
                if (focusManager is DestinationGraph) {
                    val iterator = Hierarchies.of(focusManager).iterator()
                    while (iterator.hasNext()) {
                        val focusState = iterator.next() as Destination
                        val current = position.currentDestination()
                        // The destination already sits in the current back stack hierarchy: leave the options as they are.
                        if (focusState == (if (current != null) current.parent else null)) {
                            return Unit
                        }
                    }

                    // popUpToId is the id of the last destination produced by following start
                    // destinations from the controller's graph, so a chain of nested start graphs
                    // resolves to its final entry.
                    informAboutTrackOutset.popUpToId =
                        (SequenceOps.last(SequenceOps.generate(position.graph(), StartLookup.startOf)) as Destination).id
                    // inclusive is first set to false, then overwritten from a new PopUpSpec whose
                    // saveState was set to true, so both final values come from that spec.
                    informAboutTrackOutset.inclusive = false
                    val endKey = PopUpSpec()
                    endKey.saveState = true
                    informAboutTrackOutset.inclusive = endKey.inclusive
                    informAboutTrackOutset.saveState = endKey.saveState
                }

                Unit
            }
        }
    }
}
