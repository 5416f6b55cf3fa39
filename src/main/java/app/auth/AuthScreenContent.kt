/*
 * Builds the composable lambdas that screens plug into their containers: a feed body chosen from
 * loading, error, empty or list state, a navigation host with every transition turned off, a
 * captcha step and a password reset form. Each function only reads and writes the state holders
 * its caller passes in, so the caller owns that state. The captcha and reset steps launch suspend
 * repository calls in the given scope, setting loading and clearing the error before the call and
 * clearing loading after it on both success and failure.
 */
package app.auth
import androidx.compose.animation.*
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.content.Context
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.data.repo.FeedItem
import app.di.AppContainer
import app.feed.FeedList
import app.nav.appDestinations
import app.ui.screens.ErrorHandler
import app.theme.Dimens
import app.ui3.AppTextField
import app.ui3.CaptchaView
import app.ui3.ErrorState
import app.ui3.LoadingState
import app.ui.components.PrimaryButton
import app.ui3.titledHeader
import auth.AuthRepository
import com.brirevo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object AuthScreenContent {

    // Body of the feed's pull-to-refresh box: loading, error, empty or the list itself
    fun feed(
        viewModel: FeedViewModel,
        listState: LazyListState,
        onOpen: (FeedItem) -> Unit,
        onComments: (FeedItem) -> Unit,
        onShare: (FeedItem) -> Unit,
        errorHandler: ErrorHandler,
        imageViewer: MutableState<Pair<Any?, Any?>?>,
    ): @Composable BoxScope.() -> Unit = {
        if (viewModel.isLoading.value && viewModel.items.isEmpty()) {
            // The full-screen spinner appears only while no items exist; a refresh with items
            // already loaded falls through to the list, which receives isLoading itself.
            LoadingState()
        } else {
            // An error replaces the content only when the list is empty; with items loaded, the
            // error is not shown here and the list stays.
            val error = viewModel.error.value
            if (error != null && viewModel.items.isEmpty()) {
                // The retry action calls refresh on the same view model.
                ErrorState(viewModel.error.value!!, { viewModel.refresh() })
            } else if (viewModel.items.isEmpty()) {
                // Reached when loading has finished without error and without items. It scrolls,
                // so that a pull refreshes the empty feed too.
                Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // Both texts come from string resources, so they follow the app's locale.
                titledHeader(stringResource(R.string.empty_feed), stringResource(R.string.empty_feed_sub))
                }
            } else {
                // Like taps go through toggleLike with the shared error handler. An image tap
                // stores its two values as one pair in imageViewer for the caller to read.
                FeedList(
                    viewModel.items,
                    viewModel.liked,
                    viewModel.likeTotals,
                    viewModel.isLoading.value,
                    listState,
                    onOpen,
                    onComments,
                    onShare,
                    { item -> viewModel.toggleLike(item, errorHandler) },
                    { first, second -> imageViewer.value = first to second },
                )
            }
        }
    }

    // Scaffold content hosting the app's navigation graph
    fun navigation(
        navController: NavHostController,
        startDestination: String,
        authRepository: AppContainer,
        scope: CoroutineScope,
        context: Context,
        firstState: MutableIntState,
        secondState: MutableIntState,
    ): @Composable (PaddingValues) -> Unit = { padding ->
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier.padding(padding),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
        ) {
            // The destinations themselves are defined in appDestinations, which receives the
            // container, controller, scope, context and both int states. The padding above keeps
            // every destination inside the scaffold's insets.
            appDestinations(authRepository, navController, scope, context, firstState, secondState)
        }
    }

    // Captcha step of the auth flow
    fun captchaStep(
        onDone: () -> Unit,
        api: AuthRepository,
        scope: CoroutineScope,
        captchaToken: MutableState<String?>,
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        attempt: MutableIntState,
    ): @Composable ColumnScope.() -> Unit = {
        // A new attempt recreates the captcha view
        key(attempt.intValue) {
            // A token from the view is only stored; it is checked when Continue is pressed. A view
            // error stores the message and bumps attempt, for example from 0 to 1, which changes
            // the key and creates a fresh captcha.
            CaptchaView(
                onToken = { token -> captchaToken.value = token },
                onError = { message ->
                    error.value = message
                    attempt.intValue++
                },
            )
        }
        if (captchaToken.value != null) {
            // This confirmation shows only while a token is held, and a failed verification clears
            // it.
            Spacer(Modifier.height(Dimens.gapSmall))
            Text(
                "Captcha пройдена",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (error.value != null) {
            Spacer(Modifier.height(Dimens.gapMedium))
            Text(
                error.value!!,
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        PrimaryButton(
            text = "Продолжить",
            onClick = {
                scope.launch {
                    // The button is disabled without a token, but the token can still be cleared
                    // between the tap and the coroutine starting, so the launch exits early.
                    val token = captchaToken.value ?: return@launch
                    loading.value = true
                    error.value = null
                    // onDone runs only on success. A failure shows the message, drops the token so
                    // the button disables again, and bumps attempt so a new captcha must be
                    // solved.
                    runCatching { api.verifyCaptcha(token) }
                        .onSuccess { onDone() }
                        .onFailure { e ->
                            error.value = e.message
                            captchaToken.value = null
                            attempt.intValue++
                        }
                    // Runs on both paths, after onDone on success.
                    loading.value = false
                }
            },
            enabled = captchaToken.value != null,
            loading = loading.value,
        )
    }

    // Password reset form; after sending only the confirmation and a back button are shown
    fun passwordReset(
        onBack: () -> Unit,
        scope: CoroutineScope,
        authRepository: AuthRepository,
        sent: MutableState<Boolean>,
        login: MutableState<String>,
        error: MutableState<String?>,
        loading: MutableState<Boolean>,
    ): @Composable ColumnScope.() -> Unit = {
        if (sent.value) {
            // The wording is the same whether or not the account exists.
            Text(
                "Если аккаунт существует, мы отправили письмо со ссылкой для сброса пароля.",
                style = MaterialTheme.typography.bodyLarge,
            )
            PrimaryButton(text = "Назад", onClick = onBack)
        } else {
            // Every keystroke writes to login, which also drives the button's enabled state.
            AppTextField(
                value = login.value,
                onValueChange = { login.value = it },
                label = "Email или логин",
                singleLine = true,
            )
            if (error.value != null) {
                Text(error.value!!, color = MaterialTheme.colorScheme.error)
            }
            // Enabled only for non-blank input. The text is sent exactly as typed, without
            // trimming.
            PrimaryButton(
                text = "Отправить",
                onClick = {
                    scope.launch {
                        loading.value = true
                        error.value = null
                        // Success sets sent, which swaps the form for the confirmation on the next
                        // recomposition. Failure keeps the form and shows the message.
                        runCatching { authRepository.requestPasswordReset(login.value) }
                            .onSuccess { sent.value = true }
                            .onFailure { e -> error.value = e.message }
                        loading.value = false
                    }
                },
                enabled = login.value.isNotBlank(),
                loading = loading.value,
            )
        }
    }
}
