/*
 * Gives tests a real BeonApp whose AppContainer talks to a fresh ApiStandIn, started before each
 * test and stopped after it. startServer puts the server's address in the api.base.url system
 * property before anything builds the container's Retrofit. stopServer removes the property and
 * the AuthFailureBridge callbacks so that nothing carries into the next test. The helpers create
 * users with one shared password, put a user's token where sign-in would leave it, turn
 * ApiException into its code, and write files into the app's cache.
 */
package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brirevo.app.BeonApp
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.AuthFailureBridge
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import stubs.ApiStandIn

/**
 * Base of the tests that run the real BeonApp (under stubs.HostRunner) and its AppContainer against a
 * fresh API stand-in for each test.
 */
abstract class StandInApp {
    protected lateinit var server: ApiStandIn
    protected val app: BeonApp get() = ApplicationProvider.getApplicationContext<Context>() as BeonApp
    /**
     * Read through the app on every access, so it is always the container that this test's BeonApp
     * holds.
     */
    protected val container: AppContainer get() = app.getContainer()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, and baseUrl() reports the port it chose.
        server = ApiStandIn.start(0)
        // The container reads the address when it first builds Retrofit, so it is set before that.
        System.setProperty("api.base.url", server.baseUrl())
        // container.retrofit is lazy. Had anything touched it earlier, its client would point at
        // an address from before this test, and every request would miss this server.
        assertFalse("Retrofit was built before the stand-in's address was set", container.retrofit.isInitialized())
    }

    @After
    fun stopServer() {
        // runCatching keeps a failing stop from skipping the cleanup below.
        runCatching { server.stop() }
        System.clearProperty("api.base.url")
        // The bridge's callbacks are shared across tests, so a callback left from this test's app
        // would be called during the next test.
        AuthFailureBridge.onAuthRequired = null
        AuthFailureBridge.onCaptchaRequired = null
        AuthFailureBridge.onVerificationRequired = null
    }

    protected fun newUser(name: String): Int = server.createUser(name, "$name@example.org", PASSWORD)

    /** Stores [userId]'s token where a sign-in leaves it, so the app's next requests are that user's. */
    protected fun actAs(userId: Int) = container.getSession().tokenStore.saveToken(server.tokenFor(userId))

    /** The server's error code for [block], or null when it succeeds. */
    protected suspend fun errorOf(block: suspend () -> Any?): String? =
        try { block(); null } catch (e: ApiException) { e.code }

    /**
     * A real 8x8 RGB PNG, so code that decodes images accepts it.
     */
    protected fun png(name: String): File =
        File(app.cacheDir, name).also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }

    protected fun file(name: String, bytes: ByteArray): File = File(app.cacheDir, name).also { it.writeBytes(bytes) }

    /** What the app's own HTTP client gets from [url], as an image view would load it. */
    protected fun download(url: String): ByteArray =
        container.httpClient.value.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    protected companion object {
        /**
         * The one password that newUser gives every user.
         */
        const val PASSWORD = "pass-1234"
    }
}
