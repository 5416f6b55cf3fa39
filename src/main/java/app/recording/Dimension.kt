/*
 * Static helpers in the companion of an abstract y3.j subclass: cached vector icons, bit and index
 * checks, little-endian readers, a 16-byte block doubling step, a Handler factory, and Compose
 * screens. The four screen functions follow one pattern. Each gets a typed view model from an
 * owner found through m4.b_2.a or a0.v0_2.g, keeps effect lambdas from composer.K() unless a check
 * rebuilds them, and passes content lambdas to s0.y3_2.a. Each then stores a lambda holding its
 * own arguments on the scope from composer.t(). showVoiceRecorder keeps a VoiceRecorder, Boolean
 * holders, a seconds counter and a video path, and registers four launchers. Its buttons' actions
 * take the same values that toggleRecording and createCircleVideoFile work on.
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
import app.recording.CameraPermissionHandler
import app.chat.ChatScreenRecomposer
import app.chat.ChatSearchViewModel as ChatListViewModel
import chats.SendVoiceTask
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

/**
 * Every instance member at the end is abstract, so each concrete subclass supplies all instance
 * behaviour. The companion holds only static helpers.
 */
abstract class Dimension : y3.j() {
    companion object {
        @JvmField var sharedImage: p1.h_2? = null
        @JvmField var sharedCanvas: p1.d_2? = null
        @JvmField var sharedDrawScope: r1.b_2? = null

        // Поле для кэша иконки "Начало воспроизведения"
        @JvmField var playArrowIcon: v1.e_2? = null
        // Поле для кэша иконки "Закрыть"
        @JvmField var closeIcon: v1.e_2? = null
        // Поле для кэша иконки "Микрофон"
        @JvmField var micIcon: v1.e_2? = null
        // Поле для кэша иконки "Отправить"
        @JvmField var sendIcon: v1.e_2? = null

        /**
         * The icon is built once and cached in closeIcon, and later calls return that instance.
         * The path starts with one q call at (19, 6.41), adds twelve o segments that end back at
         * (19, 6.41), and is closed by i.
         */
        @JvmStatic
        fun getCloseIcon(): v1.e_2 {
            val cached = closeIcon
            if (cached != null) {
                return cached
            }

            val backdrop = v1.d_2("Outlined.Close", false)

            val fillType = v1.z_2.a

            val builder = p1.v0_2(p1.v_2.b)

            val pathBuilder = e5.c_2(3, false)

            pathBuilder.q(19.0f, 6.41f)
            pathBuilder.o(17.59f, 5.0f)
            pathBuilder.o(12.0f, 10.59f)
            pathBuilder.o(6.41f, 5.0f)
            pathBuilder.o(5.0f, 6.41f)
            pathBuilder.o(10.59f, 12.0f)
            pathBuilder.o(5.0f, 17.59f)
            pathBuilder.o(6.41f, 19.0f)
            pathBuilder.o(12.0f, 13.41f)
            pathBuilder.o(17.59f, 19.0f)
            pathBuilder.o(19.0f, 17.59f)
            pathBuilder.o(13.41f, 12.0f)
            pathBuilder.o(19.0f, 6.41f)
            pathBuilder.i()

            // The finished list pathBuilder.c is attached to backdrop together with builder.
            // backdrop.b() then yields the icon that is cached.
            v1.d_2.a(backdrop, pathBuilder.c, builder)

            val icon = backdrop.b()
            closeIcon = icon

            return icon
        }

        /**
         * Uses the same caching as getCloseIcon, but the path is a plain list of four nodes: a
         * start at (8, 5), v1.s_2(14), v1.p_2(11, -7) and the shared v1.h_2.b node.
         */
        @JvmStatic
        fun getPlayArrowIcon(): v1.e_2 {
            val cached = playArrowIcon
            if (cached != null) {
                return cached
            }

            val backdrop = v1.d_2("Filled.PlayArrow", false)

            val fillType = v1.z_2.a

            val builder = p1.v0_2(p1.v_2.b)

            val pathBuilder = ArrayList<Any?>(32)

            pathBuilder.add(v1.l_2(8.0f, 5.0f))
            pathBuilder.add(v1.s_2(14.0f))
            pathBuilder.add(v1.p_2(11.0f, -7.0f))
            pathBuilder.add(v1.h_2.b)

            v1.d_2.a(backdrop, pathBuilder, builder)

            val icon = backdrop.b()
            playArrowIcon = icon

            return icon
        }

        // Извлекаем 5 бит по сдвигу
        @JvmStatic
        fun extractFiveBits(offset: Int, shift: Int): Int {
            // Masking with 31 keeps the five bits starting at shift. For example, offset 0x3E0
            // (992) with shift 5 gives 31, and with shift 6 gives 15. Kotlin Int shifts use only
            // the low five bits of shift, so shift 37 acts like 5.
            return (offset shr shift) and 31
        }

        @JvmStatic
        fun isDeviceCredentialAllowed(flags: Int): Boolean {
            // Returns true when bit 0x8000 is set, whatever the other bits are: 0x80FF gives true
            // and 0x00FF gives false.
            return (flags and 0x8000) != 0
        }

        // Проверяет, что все радиусы углов одинаковы и по X, и по Y
        @JvmStatic
        fun isCircular(pos: o1.e_2): Boolean {
            // radius is read from topLeft with o1.a_2.b, and the seven other values read through b
            // and c must equal it under exact float ==. So 8.0 against 8.0001 returns false, and
            // the && chain stops at the first mismatch.
            val topLeft = pos.e
            val bottomLeft = pos.h
            val bottomRight = pos.g_3
            val topRight = pos.f
            val radius = o1.a_2.b(topLeft)

            return radius == o1.a_2.c(topLeft) &&
                    radius == o1.a_2.b(topRight) &&
                    radius == o1.a_2.c(topRight) &&
                    radius == o1.a_2.b(bottomRight) &&
                    radius == o1.a_2.c(bottomRight) &&
                    radius == o1.a_2.b(bottomLeft) &&
                    radius == o1.a_2.c(bottomLeft)
        }

        // Упрощённая функция для проверки поддержки флагов
        @JvmStatic
        fun isSupportedFlags(i: Int): Boolean {
            // Values 15, 255, 33023 and 0 return true on every SDK. 32768 needs SDK 30 or newer.
            // 32783, which is 32768 plus 15, is rejected only on SDK 28 and 29. Any other value,
            // such as 16, returns false. 33023 is 32768 plus 255.
            if (i != 15 && i != 255) {
                if (i == 32768) {
                    return Build.VERSION.SDK_INT >= 30
                }
                if (i == 32783) {
                    val sdk = Build.VERSION.SDK_INT
                    return sdk < 28 || sdk > 29
                }
                if (i != 33023) {
                    return i == 0
                }
            }
            return true
        }

        // Метод для показа экрана пользователя
        @JvmStatic
        fun showUserScreen(
            changed: Int,
            onBack: () -> Unit,
            onOpenUser: Function1<*, *>,
            container: AppContainer,
            composer: w0.o_2
        ) {
            composer.W(1964152622)
            // The three checks add 4 or 2, 32 or 16, and 256 or 128 to changed. Masked with 0x93,
            // the result is 146 only when bits 2, 16 and 128 are set and bit 1 is clear. For
            // example, changed 0 with all checks false gives 2+16+128 = 146. Only then, and only
            // if composer.B() is true, does composer.O() run instead of building the screen.
            if (((changed or (if (composer.f(container)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
                        (if (composer.h(onOpenUser)) 256 else 128)) and 0x93) == 146 && composer.B()
            ) {
                composer.O()
            } else {
                composer.U(64957809)
                val factory = ViewModelFactory(container, 14)
                composer.U(148243816)
                composer.V(1729797275)
                // A missing owner ends the call with IllegalStateException. extras come from
                // owner.c() only when the owner is an androidx.lifecycle.j; otherwise l4.a_2.b is
                // used.
                val owner = m4.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j) owner.c() else l4.a_2.b
                // The view model is requested with a null key, unlike showGiftsScreen, which
                // passes a key built from tokenId.
                val model = android.support.v4.media.session.b_2.Q(
                    UsersViewModel::class, owner, null, factory, extras, composer
                )
                v2.p_2.k(composer, false, false, false)
                val viewModel = model as UsersViewModel
                val snackbar = t3.d1_2.n(composer)
                val message = viewModel.selectedUser.value
                composer.U(-2055030497)
                // MessageEffect is rebuilt only when the viewModel or snackbar check reports true
                // or the stored value is the w0.l_2.a marker. Otherwise the instance from
                // composer.K() is reused. The effect then goes to w0.d_2.f keyed on the current
                // selectedUser value.
                val changedMessage = composer.h(viewModel) or composer.h(snackbar)
                var messageEffect = composer.K()
                if (changedMessage || messageEffect === w0.l_2.a) {
                    messageEffect = MessageEffect(viewModel, snackbar, null, 18)
                    composer.e0(messageEffect)
                }
                val effect = messageEffect as Function2<Any?, Any?, Any?>
                composer.p(false)
                w0.d_2.f(effect, message, composer)
                // Three content lambdas are passed: a top bar holding onBack, the snackbar host,
                // and UsersContent, which receives onOpenUser. The remaining slots stay null or
                // zero.
                s0.y3_2.a(
                    null, e1.f_2.b(-1009446678, BackTopBar(19, onBack), composer), null,
                    e1.f_2.b(-1439104984, SnackbarHostContent(snackbar, 19), composer),
                    null, 0, 0L, 0L, null,
                    e1.f_2.b(-1817483265, UsersContent(viewModel, onOpenUser, 1), composer),
                    composer, 805309488, 501
                )
            }
            // This runs whether the body was built or composer.O() ran. When composer.t() returns
            // a scope, its d field gets a ScreenRecomposer holding the same container, onBack,
            // onOpenUser and the original changed value.
            val scope = composer.t()
            if (scope != null) {
                scope.d = ScreenRecomposer(container, onBack, onOpenUser, changed, 6)
            }
        }

        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long {
            // The first float's raw bits fill the high 32 bits and the second's fill the low 32.
            // The 0xFFFFFFFF mask is needed because toLong sign-extends: for second = -1f (bits
            // 0xBF800000), an unmasked Long would set every high bit and erase first.
            return (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(second).toLong() and 0xFFFFFFFFL)
        }

        // Метод для показа экрана подарков
        @JvmStatic
        fun showGiftsScreen(
            container: AppContainer,
            tokenId: Int,
            onBack: () -> Unit,
            onSent: () -> Unit,
            composer: w0.o_2,
            changed: Int
        ) {
            composer.W(-1560031784)
            // With four parameters, the mask is 0x493 and the matching value is 1170. That is
            // 2+16+128+1024, the sum when changed is 0 and every check is false. tokenId is tested
            // with composer.d; the other three use f or h.
            if (((changed or (if (composer.f(container)) 4 else 2) or (if (composer.d(tokenId)) 32 else 16) or
                        (if (composer.h(onBack)) 256 else 128) or (if (composer.h(onSent)) 2048 else 1024)) and 0x493) == 1170 &&
                composer.B()
            ) {
                composer.O()
            } else {
                // The key includes tokenId, so tokenId 7 gives "gifts-7" and each token asks the
                // owner under its own key.
                val key: String? = "gifts-$tokenId"
                composer.U(64957809)
                val factory = GiftsViewModelFactory(container, tokenId, 0)
                val model: Any
                if (key != null) {
                    val owner = a0.v0_2.g(composer, 148182653, 1729797275, composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = if (owner is androidx.lifecycle.j) owner.c() else l4.a_2.b
                    model = android.support.v4.media.session.b_2.Q(
                        GiftsViewModel::class, owner, key, factory, extras, composer
                    )
                    composer.p(false)
                    composer.p(false)
                } else {
                    val owner = a0.v0_2.g(composer, 148243816, 1729797275, composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = if (owner is androidx.lifecycle.j) owner.c() else l4.a_2.b
                    model = android.support.v4.media.session.b_2.Q(
                        GiftsViewModel::class, owner, null, factory, extras, composer
                    )
                    composer.p(false)
                    composer.p(false)
                }
                composer.p(false)
                val viewModel = model as GiftsViewModel
                // snackbar and listState are obtained before the effects because both the effects
                // and GiftShopContent take them.
                val snackbar = t3.d1_2.n(composer)
                val listState = c0.a0_2.a(composer)
                val message = viewModel.errorMessage.value
                composer.U(923321537)
                val changedMessage = composer.h(viewModel) or composer.h(snackbar)
                var messageEffect = composer.K()
                val empty = w0.l_2.a
                // Uses the same rebuild rule as the user screen: a new MessageEffect only after a
                // viewModel or snackbar change or on the w0.l_2.a marker. It is keyed on
                // errorMessage's current value.
                if (changedMessage || messageEffect === empty) {
                    messageEffect = MessageEffect(viewModel, snackbar, null, 1)
                    composer.e0(messageEffect)
                }
                val effect = messageEffect as Function2<Any?, Any?, Any?>
                composer.p(false)
                w0.d_2.f(effect, message, composer)

                // Ключи для эффекта прокрутки списка
                val keys = arrayOfNulls<Any>(5)
                // Items, totalCount, loading and sending are read here and stored only as keys.
                // The j0_2 effect object is rebuilt only when listState or viewModel change, so a
                // new count changes the key array passed to w0.d_2.i but keeps the old effect
                // instance.
                keys[0] = listState
                keys[1] = viewModel.getItems()
                keys[2] = viewModel.totalCount.intValue
                keys[3] = viewModel.loading.value
                keys[4] = viewModel.sending.value
                composer.U(923326655)
                val changedScroll = composer.f(listState) or composer.h(viewModel)
                var scrollEffect = composer.K()
                if (changedScroll || scrollEffect === empty) {
                    scrollEffect = androidx.lifecycle.j0_2(listState, viewModel, null, 2)
                    composer.e0(scrollEffect)
                }
                val scroll = scrollEffect as Function2<Any?, Any?, Any?>
                composer.p(false)
                w0.d_2.i(keys, scroll, composer)
                // GiftShopContent receives onSent and onBack as well as the view model and list
                // state. The trailing 805309488 and 501 match the other screens that pass a
                // snackbar host.
                s0.y3_2.a(
                    null, e1.f_2.b(560802972, BackTopBar(2, onBack), composer), null,
                    e1.f_2.b(-145793634, SnackbarHostContent(snackbar, 2), composer), null,
                    0, 0L, 0L, null,
                    e1.f_2.b(-157999385, GiftShopContent(viewModel, listState, onSent, onBack), composer),
                    composer, 805309488, 501
                )
            }
            val scope = composer.t()
            if (scope != null) {
                // ActionInvoker also carries tokenId, so the same token and both callbacks are
                // kept with the scope.
                scope.d = ActionInvoker(container, tokenId, onBack, onSent, changed, 2)
            }
        }

        //Метод для показа экрана чата
        @JvmStatic
        fun showChatScreen(
            container: AppContainer,
            onBack: () -> Unit,
            onOpenChat: Function2<*, *, *>,
            composer: w0.o_2,
            changed: Int
        ) {
            composer.W(515469964)
            // This is the same 0x93 against 146 test as showUserScreen, applied to container,
            // onBack and onOpenChat.
            if (((changed or (if (composer.f(container)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
                        (if (composer.h(onOpenChat)) 256 else 128)) and 0x93) == 146 && composer.B()
            ) {
                composer.O()
            } else {
                composer.U(64957809)
                val factory = ViewModelFactory(container, 7)
                composer.U(148243816)
                composer.V(1729797275)
                val owner = m4.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j) owner.c() else l4.a_2.b
                // Slots 0 to 4 of keys are filled as the values are read below: listState,
                // results, loading, loadingMore and hasMore.
                val keys = arrayOfNulls<Any>(5)
                val model = android.support.v4.media.session.b_2.Q(
                    ChatListViewModel::class, owner, null, factory, extras, composer
                )
                v2.p_2.k(composer, false, false, false)
                val viewModel = model as ChatListViewModel
                val listState = b0.f0_2.a(composer)
                keys[0] = listState
                val chats = viewModel.results
                keys[1] = chats
                // query is passed through od.i_2.B0 and toString before it reaches ListBody. It is
                // not one of the effect keys.
                val query = od.i_2.B0(viewModel.query).toString()
                val isLoading = viewModel.loading
                keys[2] = isLoading
                val isRefreshing = viewModel.loadingMore
                keys[3] = isRefreshing
                keys[4] = viewModel.hasMore
                composer.U(-114002889)
                // ListEffect is rebuilt when listState, chats or viewModel change. isLoading,
                // isRefreshing and hasMore appear only in keys.
                val changedList = composer.f(listState) or composer.h(chats) or composer.h(viewModel)
                var listEffect = composer.K()
                if (changedList || listEffect === w0.l_2.a) {
                    val effect = ListEffect(listState, chats, viewModel, null, 12)
                    composer.e0(effect)
                    listEffect = effect
                }
                val effect = listEffect as Function2<Any?, Any?, Any?>
                composer.p(false)
                w0.d_2.i(keys, effect, composer)
                // Unlike the other screens, no snackbar host is passed, and the flag arguments are
                // 805306416 and 509 instead of 805309488 and 501.
                s0.y3_2.a(
                    null, e1.f_2.b(570386504, BackTopBar(11, onBack), composer), null, null, null, 0, 0L, 0L, null,
                    e1.f_2.b(-1019960227, ListBody(viewModel, query, chats, listState, onOpenChat, 1), composer),
                    composer, 805306416, 509
                )
            }
            val scope = composer.t()
            if (scope != null) {
                // ChatScreenRecomposer gets the same three arguments plus the original changed
                // value.
                scope.d = ChatScreenRecomposer(container, onBack, onOpenChat, changed, 2)
            }
        }

        @JvmStatic
        fun showVoiceScreen(container: AppContainer, onBack: () -> Unit, composer: w0.o_2, changed: Int) {
            composer.W(396668909)
            // With two parameters, the mask is 0x13 and the matching value is 18 = 2 + 16. Here
            // container is tested with composer.h rather than composer.f as in the other screens.
            if (((changed or (if (composer.h(container)) 4 else 2) or (if (composer.h(onBack)) 32 else 16)) and 0x13) == 18 &&
                composer.B()
            ) {
                composer.O()
            } else {
                composer.U(64957809)
                val factory = ViewModelFactory(container, 1)
                composer.U(148243816)
                composer.V(1729797275)
                val owner = m4.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j) owner.c() else l4.a_2.b
                val model = android.support.v4.media.session.b_2.Q(
                    VoiceViewModel::class, owner, null, factory, extras, composer
                )
                v2.p_2.k(composer, false, false, false)
                val viewModel = model as VoiceViewModel
                val snackbar = t3.d1_2.n(composer)
                // context comes from LocalContext, and scope is the c field of a remembered
                // holder. Both go to ScreenBody together with viewModel and snackbar.
                val context = composer.k(LocalContext) as Context
                val remembered = composer.K()
                val scope = ((if (remembered === w0.l_2.a) a0.v0_2.p(w0.d_2.B(composer), composer) else remembered) as w0.v_2).c
                s0.y3_2.a(
                    null, e1.f_2.b(-745793871, BackTopBar(1, onBack), composer), null,
                    e1.f_2.b(-1784378445, SnackbarHostContent(snackbar, 1), composer),
                    null, 0, 0L, 0L, null,
                    e1.f_2.b(-608174340, ScreenBody(viewModel, scope, snackbar, context, 0), composer),
                    composer, 805309488, 501
                )
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                // VoiceScreenRecomposer receives container, onBack and the original changed value.
                restartScope.d = VoiceScreenRecomposer(container, onBack, changed, 0)
            }
        }

        // Панель записи голосового сообщения и видео-кружка
        @JvmStatic
        fun showVoiceRecorder(
            enabled: Boolean,
            isSending: Boolean,
            onVoiceReady: Function3<*, *, *, *>,
            onCircleReady: Function2<*, *, *>,
            onError: (String) -> Unit,
            composer: w0.o_2,
            changed: Int
        ) {
            val policy = w0.n0.p
            composer.W(-494679752)
            // The enabled check is added only when changed has neither bit 2 nor bit 4 set;
            // otherwise changed's own bits for enabled are kept. The 0x2493 mask against 9362
            // (2+16+128+1024+8192) is the same rule as in the screens, applied to five parameters.
            val dirty = (if ((changed and 6) == 0) changed or (if (composer.g(enabled)) 4 else 2) else changed) or
                    (if (composer.g(isSending)) 32 else 16) or (if (composer.h(onVoiceReady)) 256 else 128) or
                    (if (composer.h(onCircleReady)) 2048 else 1024) or (if (composer.h(onError)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && composer.B()) {
                composer.O()
            } else {
                val context = composer.k(LocalContext) as Context
                val rememberedScope = composer.K()
                val empty = w0.l_2.a
                val scope = ((if (rememberedScope === empty) a0.v0_2.p(w0.d_2.B(composer), composer) else rememberedScope) as w0.v_2).c
                composer.U(1479635498)
                // The VoiceRecorder is created from context only when the stored value is the
                // w0.l_2.a marker. Later passes reuse the same recorder along with its
                // mediaRecorder and outputFile fields.
                var recorderValue = composer.K()
                if (recorderValue === empty) {
                    recorderValue = VoiceRecorder(context)
                    composer.e0(recorderValue)
                }
                val recorder = recorderValue as VoiceRecorder
                // isRecording and isCapturing both start as false, built by w0.d_2.O with the
                // policy read at the top. The permission, capture and button handlers below share
                // them.
                var recordingValue = v2.p_2.a(composer, false, 1479637321)
                if (recordingValue === empty) {
                    recordingValue = w0.d_2.O(false, policy)
                    composer.e0(recordingValue)
                }
                val isRecording = recordingValue as w0.s0_2<Any?>
                var capturingValue = v2.p_2.a(composer, false, 1479639049)
                if (capturingValue === empty) {
                    capturingValue = w0.d_2.O(false, policy)
                    composer.e0(capturingValue)
                }
                val isCapturing = capturingValue as w0.s0_2<Any?>
                composer.p(false)
                val inputs = arrayOfNulls<Any>(0)
                composer.U(1479647720)
                var initValue = composer.K()
                if (initValue === empty) {
                    // StateInitializer(0) is kept once and passed with an empty inputs array to
                    // tb.b_2.V to produce the videoPath holder.
                    initValue = StateInitializer(0)
                    composer.e0(initValue)
                }
                val init = initValue as Function0<Any?>
                composer.p(false)
                // Путь к файлу снимаемого видео-кружка
                val videoPath = tb.b_2.V(inputs, null, init, composer, 3072, 6) as w0.s0_2<Any?>
                composer.U(1479649512)
                var secondsValue = composer.K()
                if (secondsValue === empty) {
                    // seconds starts at 0. The timer effect and CancelRecordingAction both receive
                    // it, and the REC label reads it through seconds.k().
                    secondsValue = w0.d_2.N(0)
                    composer.e0(secondsValue)
                }
                val seconds = secondsValue as w0.w0_2
                composer.p(false)
                composer.U(1479651510)
                val changedRecorder = composer.h(recorder)
                var disposeValue = composer.K()
                // RecorderDisposer is rebuilt when the recorder check reports true. It is passed
                // to w0.d_2.c with Unit as the key.
                if (changedRecorder || disposeValue === empty) {
                    disposeValue = RecorderDisposer(recorder, 8)
                    composer.e0(disposeValue)
                }
                val dispose = disposeValue as Function1<Any?, Any?>
                composer.p(false)
                w0.d_2.c(Unit, dispose, composer)
                val recording: Boolean = isRecording.value as Boolean
                composer.U(1479654208)
                var timerValue = composer.K()
                if (timerValue === empty) {
                    // The timer lambda holds isRecording and seconds and is built once. w0.d_2.f
                    // receives it keyed on the Boolean read from isRecording just above.
                    timerValue = androidx.lifecycle.j0_2(isRecording, seconds, null, 12)
                    composer.e0(timerValue)
                }
                val timer = timerValue as Function2<Any?, Any?, Any?>
                composer.p(false)
                w0.d_2.f(timer, recording, composer)

                val permissionContract = g.a_2(3)
                composer.U(1479665143)
                val changedPermission = composer.h(recorder)
                // errorBits keeps the onError bits 0x2000, 0x4000 and 0x8000. errorBits == 16384
                // holds when the onError check added 16384 and changed set neither 8192 nor 32768.
                // Every handler that holds onError uses this test to decide whether to rebuild.
                val errorBits = dirty and 0xe000
                val invalidPermission = changedPermission or (errorBits == 16384)
                var permissionValue = composer.K()
                if (invalidPermission || permissionValue === empty) {
                    permissionValue = PermissionResultHandler(recorder, onError, isRecording, 6)
                    composer.e0(permissionValue)
                }
                val permissionCallback = permissionValue as Function1<Any?, Any?>
                composer.p(false)
                // The audio permission launcher must exist before the buttons, because
                // RecordButtonAction takes it in both the stop and record branches.
                val audioPermissionLauncher = na.a_2.V(permissionContract, permissionCallback, composer)

                val captureContract = g.a_2(0)
                composer.U(1479678887)
                // This CaptureResultHandler takes onError, scope, videoPath, onCircleReady and
                // isCapturing. The pick handler below uses another constructor with scope,
                // onCircleReady, onError, isCapturing and context, and no videoPath.
                val invalidCapture = (errorBits == 16384) or composer.f(videoPath) or composer.h(scope) or composer.h(onCircleReady)
                var captureValue = composer.K()
                if (invalidCapture || captureValue === empty) {
                    val handler = CaptureResultHandler(onError, scope, videoPath, onCircleReady, isCapturing)
                    composer.e0(handler)
                    captureValue = handler
                }
                val captureCallback = captureValue as Function1<Any?, Any?>
                composer.p(false)
                val videoLauncher = na.a_2.V(captureContract, captureCallback, composer)

                val pickContract = g.a_2(1)
                composer.U(1479703740)
                val invalidPick = composer.h(scope) or composer.h(context) or composer.h(onCircleReady) or (errorBits == 16384)
                var pickValue = composer.K()
                if (invalidPick || pickValue === empty) {
                    val handler = CaptureResultHandler(scope, onCircleReady, onError, isCapturing, context)
                    composer.e0(handler)
                    pickValue = handler
                }
                val pickCallback = pickValue as Function1<Any?, Any?>
                composer.p(false)
                val pickLauncher = na.a_2.V(pickContract, pickCallback, composer)

                val cameraContract = g.a_2(3)
                composer.U(1479740916)
                // CameraPermissionHandler is built only after videoLauncher and pickLauncher
                // exist. It is rebuilt when either launcher, context or videoPath reports a
                // change, so a new launcher leads to a new handler.
                val invalidCamera = composer.h(context) or composer.f(videoPath) or composer.h(videoLauncher) or composer.h(pickLauncher)
                var cameraValue = composer.K()
                if (invalidCamera || cameraValue === empty) {
                    val handler = CameraPermissionHandler(pickLauncher, context, videoLauncher, videoPath, 2)
                    composer.e0(handler)
                    cameraValue = handler
                }
                val cameraCallback = cameraValue as Function1<Any?, Any?>
                composer.p(false)
                val cameraPermissionLauncher = na.a_2.V(cameraContract, cameraCallback, composer)

                // Строка с кнопками
                val verticalAlignment = i1.b_2.u
                // The row's measure policy comes from a0.j.a and the alignment i1.b_2.u with flag
                // 48. The node is created with nodeFactory when composer.O is true, otherwise
                // composer.h0() runs. Then the measure policy, local map, compound key and
                // modifier are written in that order.
                val measurePolicy = a0.x0_2.a(a0.j.a, verticalAlignment, composer, 48)
                val compoundKey = composer.P
                val localMap = composer.m()
                val baseModifier = i1.n_2.a
                val rowModifier = i1.a_2.c(baseModifier, composer)
                val nodeFactory = g2.i_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                w0.d_2.W(g2.i_2.e, measurePolicy, composer)
                w0.d_2.W(g2.i_2.d, localMap, composer)
                val setCompoundKey = g2.i_2.f
                if (composer.O || composer.K() != compoundKey) {
                    kotlin.reflect.jvm.internal.impl.types.a_2.u(compoundKey, composer, compoundKey, setCompoundKey)
                }
                w0.d_2.W(g2.i_2.c, rowModifier, composer)
                // Buttons are shown only while neither capturing nor sending is true. Otherwise
                // the indicator in the outer else branch takes the place of all row content.
                if (!(isCapturing.value as Boolean) && !isSending) {
                    if (isRecording.value as Boolean) {
                        composer.U(2095618987)
                        // The label is built by v2.p_2.c from seconds.k(), the prefix "REC " and a
                        // one-character suffix. It is drawn with the color field w, the style
                        // field m and a modifier from b_2.j(baseModifier, 4f, 0f, 2).
                        val label = v2.p_2.c(seconds.k(), "REC ", "\u0441")
                        val color = (composer.k(s0.n0.a) as s0.l0_2).w
                        val style = (composer.k(s0.v5_2.a) as s0.u5_2).m
                        s0.p5_2.b(
                            label, androidx.compose.foundation.layout.b_2.j(baseModifier, 4f, 0.0f, 2), color, 0L, 0L, null, 0L, 0, false,
                            0, 0, style, composer, 48, 0, 65528
                        )
                        composer.U(-1456410564)
                        // (dirty and 0x70) == 32 and (dirty and 0xe) == 4 are the isSending and
                        // enabled bits set when composer.g returned true. Together with the other
                        // checks, they rebuild the stop action, a RecordButtonAction whose last
                        // argument is 0 where the idle record button passes 1.
                        val invalidStop = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4) or composer.h(recorder) or
                                (errorBits == 16384) or composer.h(scope) or composer.h(onVoiceReady) or
                                composer.h(context) or composer.h(audioPermissionLauncher)
                        var stopValue = composer.K()
                        if (invalidStop || stopValue === empty) {
                            val action = RecordButtonAction(
                                enabled, isSending, recorder, onError, scope, context, audioPermissionLauncher,
                                isCapturing, isRecording, onVoiceReady, 0
                            )
                            composer.e0(action)
                            stopValue = action
                        }
                        val stopAction = stopValue as Function0<Any?>
                        composer.p(false)
                        // The stop and cancel buttons pass false as the third argument, while the
                        // record and video buttons pass enabled.
                        s0.r3_2.f(stopAction, null, false, null, RecorderButtons.stopIcon, composer, 196608, 30)
                        composer.U(-1456405189)
                        val changedCancel = composer.h(recorder)
                        var cancelValue = composer.K()
                        if (changedCancel || cancelValue === empty) {
                            // CancelRecordingAction holds recorder, isRecording and seconds. It is
                            // rebuilt only when the recorder check reports true.
                            cancelValue = CancelRecordingAction(recorder, isRecording, seconds, 8)
                            composer.e0(cancelValue)
                        }
                        val cancelAction = cancelValue as Function0<Any?>
                        composer.p(false)
                        s0.r3_2.f(cancelAction, null, false, null, RecorderButtons.closeIcon, composer, 196608, 30)
                        composer.p(false)
                    } else {
                        composer.U(2096252503)
                        composer.U(-1456398724)
                        val enabledBits = dirty and 0xe
                        val sendingBits = dirty and 0x70
                        val invalidRecord = (errorBits == 16384) or
                                ((enabledBits == 4) or (sendingBits == 32) or composer.h(recorder)) or
                                composer.h(scope) or composer.h(onVoiceReady) or composer.h(context) or
                                composer.h(audioPermissionLauncher)
                        var recordValue = composer.K()
                        if (invalidRecord || recordValue === empty) {
                            val action = RecordButtonAction(
                                enabled, isSending, recorder, onError, scope, context, audioPermissionLauncher,
                                isCapturing, isRecording, onVoiceReady, 1
                            )
                            composer.e0(action)
                            recordValue = action
                        }
                        val recordAction = recordValue as Function0<Any?>
                        composer.p(false)
                        val voiceContent = RecorderButtons.micIcon
                        // buttonFlags moves the enabled bits from 0xe up to 0x380 and adds
                        // 0x30000. For example, enabled bits 4 give 4 shl 6 = 256, so flags =
                        // 0x30100. Both idle buttons use it.
                        val buttonFlags = ((dirty shl 6) and 0x380) or 0x30000
                        s0.r3_2.f(recordAction, null, enabled, null, voiceContent, composer, buttonFlags, 26)
                        composer.U(-1456392866)
                        val invalidCircle = (enabledBits == 4) or (sendingBits == 32) or composer.h(context) or
                                composer.f(videoPath) or composer.h(videoLauncher) or composer.h(pickLauncher) or
                                composer.h(cameraPermissionLauncher)
                        var circleValue = composer.K()
                        if (invalidCircle || circleValue === empty) {
                            // CircleButtonAction takes the camera permission launcher, both
                            // capture launchers and videoPath. It is rebuilt when enabled,
                            // isSending, context, videoPath or any of the three launchers report a
                            // change; onError is not among its inputs.
                            val action = CircleButtonAction(
                                enabled, isSending, context, cameraPermissionLauncher, isCapturing, isRecording,
                                videoLauncher, pickLauncher, videoPath
                            )
                            composer.e0(action)
                            circleValue = action
                        }
                        val circleAction = circleValue as Function0<Any?>
                        composer.p(false)
                        s0.r3_2.f(circleAction, null, enabled, null, RecorderButtons.videocamIcon, composer, buttonFlags, 26)
                        composer.p(false)
                    }
                } else {
                    // Идёт отправка: показываем индикатор
                    composer.U(-1456423358)
                    s0.n3_2.a(androidx.compose.foundation.layout.b_2.h(baseModifier, 8f), 0L, 0.0f, 0L, 0, composer, 6, 30)
                    composer.p(false)
                }
                // This is called with true, unlike the false calls that close each remembered
                // value, and it comes after the branch that chose buttons or indicator.
                composer.p(true)
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                // RecorderRecomposer receives the five parameters and the original changed value,
                // not dirty.
                restartScope.d = RecorderRecomposer(enabled, isSending, onVoiceReady, onCircleReady, onError, changed)
            }
        }

        // Метод для создания файла для видео-кружка
        @JvmStatic
        fun createCircleVideoFile(
            applicationContext: Context,
            videoLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
            pickLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
            onVideoRecorded: w0.s0_2<Any?>
        ) {
            // FileProvider.getUriForFile throws IllegalArgumentException unless the app declares a
            // provider with the authority packageName + ".fileprovider" whose paths cover
            // cacheDir. That exception lands in the catch below. The file name includes
            // currentTimeMillis, and the file itself is not created here.
            try {
                // Создаём файл в кэше
                val circleFile =
                    File(applicationContext.cacheDir, "beon_circle_" + System.currentTimeMillis() + ".mp4")

                // Сохраняем путь
                onVideoRecorded.value = circleFile.absolutePath

                // Получаем URI через FileProvider
                val fileUri: Uri = FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".fileprovider",
                    circleFile
                )

                videoLauncher.launch(fileUri)
            } catch (e: Exception) {
                // В случае ошибки очищаем путь
                onVideoRecorded.value = null

                // Fallback на обычный выбор видео
                pickLauncher.launch("video/*")
            }
        }

        // Метод для переключения записи
        @JvmStatic
        fun toggleRecording(
            enabled: Boolean,
            isSending: Boolean,
            recorder: VoiceRecorder,
            onError: (String) -> Unit,
            scope: vd.e_2,
            context: Context,
            permissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
            isCapturing: w0.s0_2<Any?>,
            isRecording: w0.s0_2<Any?>,
            onVoiceReady: Function3<*, *, *, *>
        ) {
            // Nothing happens while disabled, while isCapturing holds true or while sending.
            // isCapturing and isRecording must hold Booleans, or the casts throw.
            if (!enabled || isCapturing.value as Boolean || isSending) {
                return
            }

            if (isRecording.value as Boolean) {
                // Останавливаем запись и забираем файл с длительностью
                val mediaRecorder: MediaRecorder? = recorder.mediaRecorder
                val stopResult: tc.k_2?
                if (mediaRecorder != null) {
                    val outputFile = recorder.outputFile
                    // Duration is the whole number of seconds since startedAt, rounded down and
                    // raised to at least 1. For example, 800 ms gives 0 and then 1, and 2500 ms
                    // gives 2.
                    var durationSeconds = ((System.currentTimeMillis() - recorder.startedAt) / 1000L).toInt()
                    if (durationSeconds < 1) {
                        durationSeconds = 1
                    }
                    // MediaRecorder.stop throws RuntimeException when no valid data was recorded.
                    // Swallowing it lets release and the clearing of mediaRecorder and outputFile
                    // always run, and the file check below decides the outcome.
                    try {
                        mediaRecorder.stop()
                    } catch (e: RuntimeException) {
                    }
                    mediaRecorder.release()
                    recorder.mediaRecorder = null
                    recorder.outputFile = null
                    // Only an existing, non-empty file becomes a result. Otherwise the file is
                    // deleted if present, and the result is null.
                    if (outputFile != null && outputFile.exists() && outputFile.length() != 0L) {
                        stopResult = tc.k_2(outputFile, durationSeconds)
                    } else {
                        outputFile?.delete()
                        stopResult = null
                    }
                } else {
                    stopResult = null
                }

                // isRecording is cleared before the null check, so the recording state ends even
                // when the error path is taken.
                isRecording.value = false

                if (stopResult == null) {
                    // The Russian message says the recording was too short. It is also sent when
                    // mediaRecorder was already null.
                    onError("Слишком короткая запись")
                    return
                }

                val file = stopResult.c as File
                val duration = (stopResult.l as Number).toInt()

                // The file and duration are read from the result's c and l fields. They are given,
                // with onVoiceReady, onError and isCapturing, to a SendVoiceTask that is passed to
                // qd.z_2.p along with scope.
                qd.z_2.p(scope, null, SendVoiceTask(onVoiceReady, file, duration, onError, isCapturing, null), 3)
            } else {
                // A result of 0 is PackageManager.PERMISSION_GRANTED. If start throws, onError
                // gets the exception message or "record_error", and no permission request follows.
                // Without the grant, only the RECORD_AUDIO request is launched, and recording does
                // not start here.
                if (j3.f_2.a(context, "android.permission.RECORD_AUDIO") == 0) {
                    try {
                        recorder.start()
                        isRecording.value = true
                        return
                    } catch (e: Exception) {
                        val error = e.message
                        onError(error ?: "record_error")
                        return
                    }
                }
                permissionLauncher.launch("android.permission.RECORD_AUDIO")
            }
        }

        @JvmStatic
        fun setBooleanState(state: w0.s0_2<Any?>, value: Boolean) {
            state.value = value
        }

        // Полезная функция для проверки касания
        @JvmStatic
        fun isPositionInBounds(positionInBounds: l1.d_2, position: Long): Boolean {
            // Returns false unless both the c.w flag and the coordinator's T.w flag are true. size
            // keeps width in its high 32 bits and height in its low 32, and offsetInRoot gives the
            // top-left corner. Both edges are inclusive, so with left 10 and width 100, any x from
            // 10 to 110 passes.
            if ((positionInBounds as i1.p_2).c.w) {
                val coordinator = g2.f_2.t(positionInBounds).G.c as g2.t_2
                if (coordinator.T.w) {
                    val size = coordinator.m
                    val offsetInRoot = coordinator.U(0L)
                    val left = o1.c_2.d(offsetInRoot)
                    val top = o1.c_2.e(offsetInRoot)
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val pointX = o1.c_2.d(position)
                    if (left <= pointX && pointX <= (size shr 32).toInt() + left) {
                        val pointY = o1.c_2.e(position)
                        if (top <= pointY && pointY <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indices run from 0 up to size minus 1. For size 3, index 2 passes and 3
            // throws, and size 0 rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkNotNull(message: String, value: Any?) {
            // Throws NullPointerException carrying message when value is null; otherwise it
            // returns with no effect.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is accepted, so size 3 allows 0 through 3.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // The bounds test runs first: from 0 to 5 with size 3 throws
            // IndexOutOfBoundsException, while from 3 to 2 with size 5 passes it and then throws
            // IllegalArgumentException. Equal from and to, an empty range, passes.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // On SDK 28 and newer, the call goes to n.c_2.b. Older versions reach the
            // Handler(Looper, Callback, boolean) constructor by reflection, with a null callback
            // and true as the flag.
            if (Build.VERSION.SDK_INT >= 28) {
                return n.c_2.b(looper)
            }
            try {
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true) as Handler
            } catch (e: IllegalAccessException) {
                // When reflection fails through access, instantiation or a missing constructor, a
                // warning is logged and a plain Handler(looper) is returned without the true flag.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor is unwrapped: a RuntimeException or
                // Error is rethrown as is, and any other cause is wrapped in RuntimeException.
                when (val cause = e.cause) {
                    is RuntimeException -> throw cause
                    is Error -> throw cause
                    else -> throw RuntimeException(cause)
                }
            }
        }

        // Удвоение 16-байтового блока в GF(2^128)
        @JvmStatic
        fun multiplyByXBlock(event: ByteArray): ByteArray {
            // Only 16-byte arrays are accepted; any other length throws IllegalArgumentException.
            // The input array is left unchanged and a new array is returned.
            if (event.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }

            val result = ByteArray(16)

            for (timestamp in 0..15) {
                // Each byte is shifted left by one, and bytes 0 to 14 take the top bit of the next
                // byte into their low bit. The 128-bit value therefore shifts left with byte 0 as
                // the most significant. For example, bytes 0x01 then 0x80 give 0x03 at position 0.
                val shifted = ((event[timestamp].toInt() shl 1) and 0xfe).toByte()
                result[timestamp] = shifted
                if (timestamp < 15) {
                    result[timestamp] =
                        (((event[timestamp + 1].toInt() shr 7) and 1).toByte().toInt() or shifted.toInt()).toByte()
                }
            }
            val startY = result[15]
            // event[0].toInt() sign-extends, so shr 7 gives -1 when its top bit is set and 0
            // otherwise. Masking with 0x87 then XORs either 0x87 or 0 into the last byte. A block
            // with byte 0 = 0x80 and all other bytes 0 becomes all zeros except byte 15 = 0x87.
            result[15] = ((event[0].toInt() shr 7 and 0x87).toByte().toInt() xor startY.toInt()).toByte()

            return result
        }

        // Readers.kt
        @JvmStatic
        fun readIntLe(data: ByteArray, pos: Int): Int {
            // Bytes pos through pos+3 are combined in little-endian order. Infix and and shl
            // evaluate left to right, so each byte is masked before it is shifted. Bytes 0x01,
            // 0x02, 0x00, 0x00 give 513, and a top byte of 0x80 makes the Int negative. pos+3 past
            // the end throws ArrayIndexOutOfBoundsException.
            return (data[pos].toInt() and 0xFF shl 0) or
                    (data[pos + 1].toInt() and 0xFF shl 8) or
                    (data[pos + 2].toInt() and 0xFF shl 16) or
                    (data[pos + 3].toInt() and 0xFF shl 24)
        }

        @JvmStatic
        fun readLongLe(data: ByteArray, pos: Int): Long {
            // Works like readIntLe over eight bytes. Masking with 0xFF after toLong stops sign
            // extension, so a byte 0xFF contributes 255 rather than -1.
            return (data[pos].toLong() and 0xFFL) or
                    ((data[pos + 1].toLong() and 0xFFL) shl 8) or
                    ((data[pos + 2].toLong() and 0xFFL) shl 16) or
                    ((data[pos + 3].toLong() and 0xFFL) shl 24) or
                    ((data[pos + 4].toLong() and 0xFFL) shl 32) or
                    ((data[pos + 5].toLong() and 0xFFL) shl 40) or
                    ((data[pos + 6].toLong() and 0xFFL) shl 48) or
                    ((data[pos + 7].toLong() and 0xFFL) shl 56)
        }

    }

    abstract fun F(p0: f2.h_2): Any?

    abstract fun getFilters(p0: Array<InputFilter>): Array<InputFilter>

    /**
     * onFailed and onLoaded are marked override, so a supertype of Dimension declares them. Each
     * concrete subclass must implement them along with the other abstract members.
     */
    abstract override fun onFailed(p0: Throwable?)

    abstract override fun onLoaded(p0: oc.v_2)

    abstract fun R(p0: Boolean)

    abstract fun S(p0: Boolean)

    abstract fun p(p0: f2.h_2): Boolean
}
