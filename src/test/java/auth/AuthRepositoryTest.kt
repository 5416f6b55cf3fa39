package auth

import app.di.StandInApp
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

@RunWith(HostRunner::class)
class AuthRepositoryTest : StandInApp() {
    @Test
    fun loginKeepsTheIssuedTokenForAuthMeWhileAWrongPasswordSignsNobodyIn(): Unit = runBlocking {
        val anna = newUser("anna")
        val session = container.getSession()

        // A refused login throws ApiException, whose userMessage() is the text the user sees, and
        // it leaves neither a stored session nor a current user id.
        val wrong = runCatching { session.login("anna", "wrong-pass") }.exceptionOrNull() as ApiException
        assertEquals("Неверный логин или пароль", wrong.userMessage())
        assertFalse(session.hasStoredSession())
        assertNull(container.getCurrentUserId())

        // Login accepts the email with spaces around it, as well as the name.
        assertEquals("anna", session.login(" anna@example.org ", PASSWORD).username)
        assertEquals(anna, container.getCurrentUserId())
        // Clearing the user held in memory leaves only the stored token, as after a restart.
        session.userState.value = null
        // auth_me with the stored token, as on the next start
        assertEquals(anna, session.restoreSession()?.userId)
        assertEquals(anna, session.userFlow.value?.userId)

        val token = session.tokenStore.getToken()!!
        session.logout()
        assertFalse(session.hasStoredSession())
        assertNull(container.getCurrentUserId())
        // the server revoked the token: a request with it is answered as signed out, which drops it again
        session.tokenStore.saveToken(token)
        assertEquals("auth_required", errorOf { container.getPostStore().getUnreadTotal() })
        assertNull(session.tokenStore.getToken())
    }
}
