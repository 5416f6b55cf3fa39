/*
 * Implements one Function1 whose behaviour is picked by variant. Variants 0, 1, 4, 5, 7, 9 and 11
 * fill a lazy-list scope from a captured list. Variants 2, 3 and 8 launch coroutine work. Variant
 * 6 handles a microphone permission result, variant 10 resets captcha state, and every other value
 * routes a tap on annotated text. Each branch casts the three captures and the argument to the
 * types it expects, so a variant paired with the wrong captures throws ClassCastException. List
 * branches pass the item count, a key wrapper, an IndexedListLambda content type and a row
 * renderer to the scope's Y, then may append a loading row.
 */
package app.ui.screens
import a0.*
import app.ui.lambdas.*
import w0.*
import e1.*
import app.ui.*
import vd.*
import b8.*
import qd.*
import u.*
import p2.*
import b0.*

import a0.h1_2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.launch

import app.chat.ChatViewModel
import app.chat.ConvoItemRow
import app.chat.ItemListViewModel
import app.chat.copyPickedFile
import app.chat.SearchListComposables
import app.chat.ChatSearchViewModel as SearchViewModel

import app.comments2.ProfileIdLoader
import app.complaint.SnackbarHelper
import app.di.AppContainer
import app.gift.ItemRowContent
import app.nav.NavBuilderAction
import app.profile.DtoMapperFunction
import app.profile.ProfileViewModel2 as ProfileViewModel
import audio.VoiceRecorder

import b0.i_2
import b8.b_2
import e1.a_2
import a0.h1_2 as k1_2
import p2.d_2
import p2.f_2
import qd.x_2
import qd.z_2
import a0.h1_2 as g0_2
import vd.e_2
import w0.b2_2
import w0.s0_2
import w0.w0_2

/** Screen callbacks and lazy-list builders, chosen by [variant]. */
class BackLambda(
    @JvmField val capturedA: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {
    /**
     * Takes capturedB second and capturedC third but forwards them to the primary constructor as
     * (A, C, B), so callers using this overload must list the Function1 before the third capture.
     */
    constructor(
        capturedA: Any?,
        capturedB: Function1<*, *>?,
        capturedC: Any?,
        variant: Int
    ) : this(capturedA, capturedC, capturedB, variant)

    /**
     * Returns Unit in every branch. It is only the shared Function1 signature that types the
     * result as Any?.
     */
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val capturedItems = capturedA as List<*>
                val capturedViewModel = capturedC as UserListViewModel
                val capturedOnItemClick = capturedB as Function1<*, *>
                val uiScope = value as i_2
                // EmailLambda(0) returns each UserCardDto's userId, and h1_2 wraps it with the
                // list, so row identity follows userId rather than position.
                val uiItemKey = EmailLambda(0)
                val uiItems = capturedItems.size
                val uiKey = h1_2(uiItemKey, 2, capturedItems)
                val uiContentType = IndexedListLambda(capturedItems, 0)
                val uiItem = SocialListItems(capturedItems, capturedOnItemClick, capturedViewModel, 0)
                uiScope.Y(uiItems, uiKey, uiContentType, a_2(-632812321, uiItem, true))
                // The loading row is added after all data rows and only while isLoading is true,
                // so it always appears at the end of the list.
                if (capturedViewModel.isLoading) {
                    uiScope.item(content = ScreenComposables.userListLoadingItem)
                }
                Unit
            }
            1 -> {
                val capturedItems = capturedA as List<*>
                val capturedViewModel = capturedC as ProfileViewModel
                val capturedOnItemClick = capturedB as Function1<*, *>
                val uiScope = value as i_2
                val uiItemKey = EmailLambda(1)
                val uiItems = capturedItems.size
                val uiKey = h1_2(uiItemKey, 3, capturedItems)
                val uiContentType = IndexedListLambda(capturedItems, 1)
                // The unchecked casts only satisfy ItemContentLambda's parameter types; a mistyped
                // element or callback fails later, when it is used.
                @Suppress("UNCHECKED_CAST") val uiItem = ItemContentLambda(capturedItems as List<Any>, capturedOnItemClick as (Any) -> Unit, 0)
                uiScope.Y(uiItems, uiKey, uiContentType, a_2(-632812321, uiItem, true))
                // loadingMore.value is cast to Boolean, so a null or non-Boolean value throws here
                // instead of hiding the loading row.
                if (capturedViewModel.loadingMore.value as Boolean) {
                    uiScope.item(content = ScreenComposables.profileListLoadingItem)
                }
                Unit
            }
            2 -> {
                val capturedScope = capturedA as e_2
                val capturedHelper = capturedC as SnackbarHelper
                val capturedContext = capturedB as Context
                val uiIndex = value as Int
                // launch returns at once, so the index is captured now and ChatActionSuspendLambda
                // runs later on capturedScope.
                capturedScope.launch { ChatActionSuspendLambda(0, capturedContext, uiIndex, capturedHelper).invoke() }
                Unit
            }
            3 -> {
                val capturedScope = capturedA as x_2
                val capturedContext = capturedC as Context
                val capturedViewModel = capturedB as ChatViewModel
                // A null Uri returns before any coroutine starts, so copyPickedFile only ever
                // receives a non-null Uri.
                val uiCallback = value as Uri?
                if (uiCallback == null) return Unit
                capturedScope.launch { capturedViewModel.copyPickedFile(capturedContext, uiCallback) }
                Unit
            }
            4 -> {
                val capturedItems = capturedA as List<*>
                val capturedViewModel = capturedC as ItemListViewModel
                val capturedOnItemClick = capturedB as Function1<*, *>
                val uiScope = value as i_2
                val uiItemKey = EmailLambda(18)
                val uiItems = capturedItems.size
                val uiKey = h1_2(uiItemKey, 15, capturedItems)
                val uiContentType = IndexedListLambda(capturedItems, 10)
                // Unlike the other list branches, this one appends no loading row, and
                // ConvoItemRow receives the same list twice.
                val uiItem = ConvoItemRow(capturedItems, capturedViewModel, capturedItems, capturedOnItemClick)
                uiScope.Y(uiItems, uiKey, uiContentType, a_2(-632812321, uiItem, true))
                Unit
            }
            5 -> {
                val capturedItems = capturedA as List<*>
                val capturedViewModel = capturedC as SearchViewModel
                // The click callback here is a Function2, unlike the Function1 callbacks in the
                // other list branches.
                val uiOnItemClick = capturedB as Function2<*, *, *>
                val uiScope = value as i_2
                val uiItemKey = EmailLambda(22)
                val uiItems = capturedItems.size
                val uiKey = h1_2(uiItemKey, 17, capturedItems)
                val uiContentType = IndexedListLambda(capturedItems, 12)
                val uiItem = ItemRowContent(capturedItems, uiOnItemClick, 2)
                uiScope.Y(uiItems, uiKey, uiContentType, a_2(-632812321, uiItem, true))
                if (capturedViewModel.loading) {
                    uiScope.item(content = SearchListComposables.loadingItem)
                }
                Unit
            }
            6 -> {
                val result = value as Boolean
                val recorder = capturedA as VoiceRecorder
                @Suppress("UNCHECKED_CAST")
                val onError = capturedB as Function1<String, Unit>
                @Suppress("UNCHECKED_CAST")
                val recordingState = capturedC as s0_2<Boolean>
                // A denied permission reports the error and returns, so the recorder is never
                // started and recordingState keeps its value.
                if (!result) {
                    onError("Нужен доступ к микрофону")
                    return Unit
                }
                try {
                    recorder.start()
                    // The state is set only after start() returns. If start throws, recordingState
                    // stays unchanged and onError gets the exception message, or "record_error"
                    // when the message is null.
                    recordingState.value = true
                } catch (e: Exception) {
                    onError(e.message ?: "record_error")
                }
                Unit
            }
            7 -> {
                val capturedItems = capturedA as List<*>
                val capturedContext = capturedC as Context
                val capturedOnItemAction = capturedB as Function1<*, *>
                val uiScope = value as i_2
                val uiItemKey = NavBuilderAction(26)
                val uiItems = capturedItems.size
                // k1_2 is the same h1_2 under an alias, here wrapping NavBuilderAction(26) as the
                // key selector instead of an EmailLambda.
                val uiKey = k1_2(uiItemKey, 4, capturedItems)
                val uiContentType = IndexedListLambda(capturedItems, 14)
                val uiItem = SocialListItems(capturedItems, capturedContext, capturedOnItemAction, 1)
                uiScope.Y(uiItems, uiKey, uiContentType, a_2(-632812321, uiItem, true))
                Unit
            }
            8 -> {
                val capturedScope = capturedA as x_2
                val capturedAppContainer = capturedC as AppContainer
                val capturedOnResult = capturedB as Function1<*, *>
                val uiName = value as String
                // The name is captured at the call and loaded later in the coroutine. onResult is
                // cast unchecked to (Int) -> Unit.
                capturedScope.launch { ProfileIdLoader(capturedAppContainer, uiName, capturedOnResult as (Int) -> Unit).load() }
                Unit
            }
            9 -> {
                val capturedState = capturedA as b2_2
                val capturedAppContainer = capturedC as AppContainer
                val capturedContext = capturedB as Context
                val uiScope = value as i_2
                // The list is read from capturedState.value each time the builder runs, so a
                // rebuild picks up whatever list the state holds then.
                val capturedList = capturedState.value as List<*>
                val uiItemKey = DtoMapperFunction(7)
                val uiItems = capturedList.size
                val uiKey = k1_2(uiItemKey, 15, capturedList)
                val uiContentType = IndexedListLambda(capturedList, 22)
                val uiItem = SocialListItems(capturedList, capturedAppContainer, capturedContext, 4)
                uiScope.Y(uiItems, uiKey, uiContentType, a_2(-632812321, uiItem, true))
                Unit
            }
            10 -> {
                val responseJson = value as String
                @Suppress("UNCHECKED_CAST")
                val capturedPendingAction = capturedA as s0_2<Any?>
                val capturedScrollState = capturedC as w0_2
                @Suppress("UNCHECKED_CAST")
                val capturedErrorCallback = capturedB as s0_2<String?>
                // The pending action is cleared for every response, before either message is
                // chosen.
                capturedPendingAction.value = null
                if (responseJson == "captcha_expired") {
                    // Only "captcha_expired" calls l with k() plus one. If k() returns 3, l
                    // receives 4; any other response leaves capturedScrollState alone.
                    capturedScrollState.l(capturedScrollState.k() + 1)
                }
                // Any response other than "captcha_expired", including an empty string, sets the
                // generic load-failure message.
                capturedErrorCallback.value = if (responseJson == "captcha_expired") "Captcha истекла, попробуйте ещё раз" else "Не удалось загрузить captcha"
                Unit
            }
            11 -> {
                val capturedState = capturedA as s0_2<*>
                val capturedOnMediaPick = capturedC as Function0<*>
                val capturedOnItemClick = capturedB as Function1<*, *>
                val uiScope = value as i_2
                val capturedList = capturedState.value as List<*>
                val capturedItemTransform = DtoMapperFunction(14)
                val uiItems = capturedList.size
                val uiKey = g0_2(capturedItemTransform, 21, capturedList)
                val uiContentType = IndexedListLambda(capturedList, 23)
                val uiItem = SocialListItems(capturedList, capturedOnMediaPick, capturedOnItemClick, 6)
                uiScope.Y(uiItems, uiKey, uiContentType, a_2(-632812321, uiItem, true))
                Unit
            }
            else -> {
                // Every variant outside 0–11 lands here and treats the argument as a character
                // offset into capturedSpan.
                val capturedSpan = capturedA as f_2
                @Suppress("UNCHECKED_CAST")
                val capturedOnMentionClick = capturedB as Function1<Any?, Any?>?
                val capturedContext = capturedC as Context
                val uiOffset = value as Int
                // A mention at the tapped offset wins over a link there.
                val mentionAnnotation = capturedSpan.c(uiOffset, uiOffset, "MENTION").firstOrNull() as d_2?
                if (mentionAnnotation != null) {
                    // A null mention callback still consumes the tap, so a URL at the same offset
                    // is not opened.
                    capturedOnMentionClick?.invoke(mentionAnnotation.a)
                    return Unit
                }
                val urlAnnotation = capturedSpan.c(uiOffset, uiOffset, "URL").firstOrNull() as d_2?
                if (urlAnnotation != null) {
                    // runCatching swallows any exception from building the opener or opening the
                    // parsed Uri, so a bad link does nothing instead of crashing the tap.
                    runCatching {
                        b_2(4, false)
                            .a()
                            .l(capturedContext, Uri.parse(urlAnnotation.a as String))
                    }
                }
                Unit
            }
        }
    }
}
