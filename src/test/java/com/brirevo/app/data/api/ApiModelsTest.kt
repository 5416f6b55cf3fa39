/*
 * Tests Resp and ApiException, and how a failure code reaches the AuthFailureBridge hooks and then
 * the app container's session and event flows. unwrap returns a present result or throws.
 * unwrapOrNull returns null only when an ok response has no result. The last test uses the real
 * application container, so its hooks change the stored token and user state.
 */
package com.brirevo.app.data.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import auth.TokenStore
import com.brirevo.app.BeonApp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

@RunWith(HostRunner::class)
class ApiModelsTest {
    /**
     * The bridge's hooks are shared static state, so all three are cleared after each test to keep
     * one test's lambdas from firing in another.
     */
    @After
    fun unhook() {
        AuthFailureBridge.onAuthRequired = null
        AuthFailureBridge.onCaptchaRequired = null
        AuthFailureBridge.onVerificationRequired = null
    }

    /**
     * Asserts that unwrap throws and returns the exception so its code and messages can be
     * checked.
     */
    private fun thrown(resp: Resp<*>): ApiException = assertThrows(ApiException::class.java) { resp.unwrap() }

    @Test
    fun unwrapReturnsTheResultOrThrowsTheServerCodeWithItsUserMessage() {
        assertEquals("x", Resp(ok = true, result = "x").unwrap())
        assertNull(Resp<String>(ok = true).unwrapOrNull())
        // An ok response with no result makes unwrap throw 'empty_result', where unwrapOrNull
        // returned null above.
        assertEquals("empty_result", thrown(Resp<String>(ok = true)).code)

        // unwrapOrNull still throws when ok is false. A retryAfter of 30 is kept on the exception
        // and appears in the message as '30с', while the same code without it gives no wait.
        val limited = assertThrows(ApiException::class.java) { Resp<String>(ok = false, error = "rate_limited", retryAfter = 30).unwrapOrNull() }
        assertEquals(30, limited.retryAfter)
        assertEquals("Слишком много запросов, подождите 30с", limited.userMessage())
        assertEquals("Слишком много запросов", ApiException("rate_limited").userMessage())
        // The failure code decides even when a result is present.
        assertEquals("Неверный логин или пароль", thrown(Resp(ok = false, result = "x", error = "login_failed")).userMessage())

        // With no error code, the message falls back to 'unknown'.
        val unknown = thrown(Resp<String>(ok = false))
        assertEquals("unknown", unknown.message)
        assertEquals("Ошибка: unknown", unknown.userMessage())
    }

    @Test
    fun failuresFireOnlyTheMatchingHookBeforeThrowing() {
        val fired = mutableListOf<String>()
        AuthFailureBridge.onAuthRequired = { fired += "auth" }
        AuthFailureBridge.onCaptchaRequired = { fired += "captcha" }
        AuthFailureBridge.onVerificationRequired = { fired += "verify" }
        // An ok response returns normally despite its error code, and it fires no hook.
        Resp(ok = true, result = 1, error = "auth_required").unwrap()
        // forbidden throws but matches no hook, so this loop records only captcha and verify.
        for (code in listOf("captcha_required", "forbidden", "verification_required")) thrown(Resp<Int>(ok = false, error = code))
        assertThrows(ApiException::class.java) { Resp<Int>(ok = false, error = "auth_required").unwrapOrNull() }
        // The list shows that each matching code fired its own hook once, in the order of the
        // calls.
        assertEquals(listOf("captcha", "verify", "auth"), fired)
    }

    @Test
    fun appContainerHooksUpdateTheSessionClearTheTokenAndEmitEvents() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val container = (context as BeonApp).container
        val session = container.getSession()
        session.tokenStore.saveToken("t-1")
        session.userState.value = UserDto(userId = 5)
        val holder = container.dispatcherHolder
        // Each async starts UNDISPATCHED, so it subscribes to its flow before the failures below
        // are thrown and cannot miss what they emit.
        val events = listOf(holder.captchaState, holder.verifyState, holder.logoutState)
            .map { flow -> async(start = CoroutineStart.UNDISPATCHED) { flow.first() } }

        thrown(Resp<Unit>(ok = false, error = "captcha_required"))
        // captcha_required marks the user as needing the captcha and keeps the id.
        assertEquals(UserDto(userId = 5, captcha = true), session.userState.value)
        thrown(Resp<Unit>(ok = false, error = "verification_required"))
        // verification_required adds needVerify and a false mobileVerified on top of the captcha
        // flag.
        assertEquals(UserDto(userId = 5, captcha = true, needVerify = true, mobileVerified = false), session.userState.value)
        thrown(Resp<Unit>(ok = false, error = "auth_required"))
        assertNull(session.userState.value)
        // A new TokenStore on the same context reads nothing, so the token was cleared from
        // storage and not only from memory.
        assertNull(TokenStore(context).getToken())
        // Each of the three flows must have emitted within 2 s.
        withTimeout(2_000) { events.awaitAll() }
        // Unit makes runBlocking's result Unit, since JUnit needs the test method to return
        // nothing.
        Unit
    }
}
