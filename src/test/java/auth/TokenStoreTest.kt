/*
 * Checks that a token saved by one TokenStore is read by a new instance on the same context and
 * never appears as a value in the plain beon_auth preferences. It also checks that clearToken
 * removes both the token and the KEY_HAS_TOKEN flag.
 */
package auth

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

@RunWith(HostRunner::class)
class TokenStoreTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun tokenSurvivesRestartInEncryptedStorageAndClearDropsIt() {
        TokenStore(context).saveToken("t-123")

        val again = TokenStore(context)
        assertTrue(again.rawPrefs().getBoolean(TokenStore.KEY_HAS_TOKEN, false))
        assertEquals("t-123", again.getToken())
        // Scanning every value in beon_auth shows the token is not kept there as plain text.
        assertFalse(context.getSharedPreferences("beon_auth", Context.MODE_PRIVATE).all.values.any { it == "t-123" })

        again.clearToken()
        assertNull(TokenStore(context).getToken())
        assertFalse(again.rawPrefs().getBoolean(TokenStore.KEY_HAS_TOKEN, true))
    }
}
