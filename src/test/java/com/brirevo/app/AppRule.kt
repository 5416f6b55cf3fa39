package com.brirevo.app

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.content.pm.PackageManager
import android.provider.MediaStore
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.login.CaptchaBridge
import java.net.URL
import org.json.JSONObject
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import stubs.ApiStandIn
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import stubs.HostRunner
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * The shared start of the app's tests: the API stand-in on a free loopback port (api.base.url),
 * a connected network as a device has, and MainActivity launched as the host launches it; the
 * user's sign-in through the login screen.
 */
@OptIn(ExperimentalTestApi::class)
class AppRule : TestRule {
    /**
     * Replaced in each before(); the private setter keeps tests from swapping it.
     */
    lateinit var server: ApiStandIn
        private set
    /**
     * Null until launch, so after() closes only an activity that was actually started.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    // The app's coroutines resume on the main thread, as on a device, where navigation must run.
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    val app: BeonApp get() = ApplicationProvider.getApplicationContext<Context>() as BeonApp

    private val host = object : ExternalResource() {
        override fun before() {
            server = ApiStandIn.start(0)
            // Set before launch, because the container reads the address when it first builds
            // Retrofit.
            System.setProperty("api.base.url", server.baseUrl())
            HostRunner.connectNetwork(app)
            // WorkManager keeps its instance in statics, which outlive the test's app: each test's app gets its own.
            for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
                // Both statics are cleared by reflection, since with them still set
                // WorkManager.initialize below would throw as already initialized.
                WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
            WorkManager.initialize(app, Configuration.Builder().build())
        }

        override fun after() {
            // The activity is closed before the server it may still be calling is stopped.
            scenario?.close()
            server.stop()
            System.clearProperty("api.base.url")
        }
    }

    /**
     * host is the outer rule: its before() runs ahead of the compose rule's setup, and its after()
     * runs only once the compose rule has finished.
     */
    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(host).around(compose).apply(base, description)

    /** Starts MainActivity as the launcher does, with [link] as the app's link when given. */
    fun launch(link: String? = null) {
        val intent = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
        if (link != null) intent.putExtra(MainActivity.EXTRA_DEEP_LINK, link)
        // All later helpers act on the scenario stored here.
        scenario = ActivityScenario.launch(intent)
    }

    /** Ends the activity and starts it again, as the user does when reopening the app (or opening [link]). */
    fun restart(link: String? = null) {
        scenario?.close()
        launch(link)
    }

    /** [link] handed to the running activity, as a tapped notification does (singleTop: onNewIntent). */
    fun openWhileRunning(link: String) {
        // The launch's action stays: ActivityScenario knows its activity by the intent.
        val intent = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN).putExtra(MainActivity.EXTRA_DEEP_LINK, link)
        // callActivityOnNewIntent hands the intent straight to the running activity's onNewIntent,
        // without starting a new activity.
        scenario!!.onActivity { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
        compose.waitForIdle()
    }

    /** The user leaves the app (home button) and comes back to it. */
    fun leaveAndReturn() {
        // Moving to CREATED runs onPause and onStop, and moving back to RESUMED runs onStart and
        // onResume, as leaving the app and returning does.
        scenario!!.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
        scenario!!.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
        compose.waitForIdle()
    }

    /** The user pulls the screen's list down (pull to refresh). */
    fun pullDown() {
        // Swipes the first scrollable node, which is the screen's list when only one thing
        // scrolls.
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() }
        compose.waitForIdle()
    }

    /** The system back button. */
    fun back() {
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /**
     * The user's pick in the system's file chooser that the app opened (GET_CONTENT): [file]
     * comes back as the chosen content.
     */
    fun pickFile(file: File) {
        compose.waitForIdle()
        scenario!!.onActivity { activity ->
            val chooser = shadowOf(activity).nextStartedActivityForResult ?: error("No file chooser was opened")
            // The result is sent back with the chooser's own intent so that it reaches the app's
            // pending request, carrying a file URI as the picked content.
            shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        compose.waitForIdle()
    }

    /** The device's camera app that the app opened (video capture): it writes a short video to the file that the app named (in its cache) and returns. */
    fun recordVideo() {
        compose.waitForIdle()
        scenario!!.onActivity { activity ->
            val camera = shadowOf(activity).nextStartedActivityForResult ?: error("No camera was opened")
            // The app names its output file in EXTRA_OUTPUT. Its last path segment is used as a
            // file name in the cache folder, and 4096 bytes of value 1 are written there.
            val uri = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            File(app.cacheDir, uri.lastPathSegment!!).writeBytes(ByteArray(4096) { 1 })
            // No data comes back with the result, because the video is already in the named file.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        }
        compose.waitForIdle()
    }

    /** The user refuses the permission that the app asked for last. */
    fun refusePermission() {
        // A request that an effect of the last frame dispatched is made on the next one.
        compose.mainClock.advanceTimeByFrame()
        compose.waitForIdle()
        scenario!!.onActivity { activity ->
            val asked = shadowOf(activity).lastRequestedPermission ?: error("No permission was asked for")
            // Every permission in the last request is answered as denied, under that request's own
            // code.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        }
        compose.waitForIdle()
    }

    /** A photo-sized picture (larger than the app uploads as it is) in the app's cache folder. */
    fun picture(name: String): File = File(app.cacheDir, name).also {
        // 2000x1500 pixels, so the app has to shrink it before uploading.
        ImageIO.write(BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    /** The token that the app's session holds now. */
    fun sessionToken(): String? = app.getContainer().getSession().tokenStore.getToken()

    /**
     * The user's part on the captcha page that the app shows in its WebView: the page is loaded
     * as the WebView would load it and its button pressed, which hands the page's token to the
     * app's JavaScript bridge (the WebView engine doesn't run under Robolectric).
     */
    fun solveCaptcha() {
        compose.waitForIdle()
        scenario!!.onActivity { activity ->
            val web = webViewIn(activity.window.decorView) ?: error("No captcha WebView on the screen")
            // The page is fetched over HTTP from the address the WebView last loaded, because the
            // WebView itself renders nothing here.
            val page = URL(shadowOf(web).lastLoadedUrl).readText()
            // The first quoted argument of onSuccess('...') in the page is taken as the token; a
            // page without one fails the test at !!.
            val token = Regex("onSuccess\\('([^']+)'").find(page)!!.groupValues[1]
            (shadowOf(web).getJavascriptInterface("CaptchaBridge") as CaptchaBridge).onSuccess(token)
        }
        // The bridge posts the token to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.waitForIdle()
    }

    /**
     * Searches the view tree depth first and returns the first WebView it finds, or null.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    fun newUser(name: String): Int = server.createUser(name, "$name@example.org", PASSWORD)

    /** A post that [userId] writes on the site; its id. */
    fun postBy(userId: Int, title: String, body: String = "Текст записи"): Int =
        JSONObject(server.callAs(userId, "post_create", "title", title, "body", body))
            .getJSONObject("result").getInt("blogentry_id")

    /** Launches the app and signs in as [name] through the login screen; the home feed shows. */
    fun signInAs(name: String) {
        launch()
        signIn("$name@example.org", PASSWORD)
        // "Главная" is the home feed's label, so this waits until sign-in has led there.
        waitForText("Главная")
    }

    fun signIn(login: String, password: String) {
        waitForText("Войти")
        type("Логин", login)
        type("Пароль", password)
        // The click is not waited on; callers wait for the next screen themselves.
        compose.onNodeWithText("Войти").performClick()
    }

    /** Types [text] into the field labelled [label]. */
    fun type(label: String, text: String) {
        // An editable field, matched by the label text it shows.
        val field = hasSetTextAction() and hasText(label)
        // A timeout here is swallowed, so performTextInput below fails with the node lookup's own
        // message.
        runCatching { compose.waitUntil(10_000) { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() } }
        compose.onNode(field).performTextInput(text)
    }

    /** Clicks the node showing [text] (else the one described so), scrolled into view first where it sits in a scrolling list. */
    fun click(text: String) {
        // What the screen is still loading (or a button still disabled) is waited for; a list's row out of view is scrolled to.
        runCatching {
            compose.waitUntil(10_000) {
                // Waits up to 10 s for an enabled node with that text or description. On timeout
                // it goes on, and the click below reports what is missing.
                compose.onAllNodes((hasText(text) or hasContentDescription(text)) and isEnabled()).fetchSemanticsNodes().isNotEmpty()
            }
        }
        val shown = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        // Text wins: the description is matched only when no node shows the text, so an icon
        // described the same way doesn't make the matcher ambiguous.
        click(if (shown) hasText(text) else hasText(text) or hasContentDescription(text))
    }

    /** Clicks the node that [target] matches, scrolled into view first where it sits in a scrolling list. */
    fun click(target: SemanticsMatcher) {
        val lazyLists = compose.onAllNodes(hasScrollToNodeAction())
        // A lazy list composes only the rows near the view, so a target not yet in the tree is
        // scrolled to through the first such list.
        if (compose.onAllNodes(target).fetchSemanticsNodes().isEmpty() && lazyLists.fetchSemanticsNodes().isNotEmpty()) {
            lazyLists.onFirst().performScrollToNode(target)
        }
        val node = compose.onNode(target)
        val lists = compose.onAllNodes(hasScrollAction() and hasAnyDescendant(target))
        // The root node's bounds; their bottom is the screen's bottom edge.
        val screen = compose.onAllNodes(isRoot()).onFirst().fetchSemanticsNode().boundsInRoot
        // How far the node's bottom sits below the screen. For example, a row at y 850 that is 60
        // high, against a bottom of 891, gives 19.
        fun below() = node.fetchSemanticsNode().let { it.positionInRoot.y + it.size.height } - screen.bottom
        if (below() > 0 && lists.fetchSemanticsNodes().isNotEmpty()) {
            // Scrolls the last scrollable node that contains the target by that overhang plus 16
            // px, so 19 becomes 35, then waits up to 5 s for the node to sit fully on screen.
            lists.onLast().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, below() + 16f) }
            compose.waitUntil(5_000) { below() <= 0 }
        }
        node.performClick()
    }

    /**
     * The settings, from the own profile: its header's second button without a label (after the
     * friends button), once the notification switches have loaded (they move the rows below them).
     */
    fun openSettingsFromProfile() {
        // Index 1 is the second icon-only button; index 0 is the friends button before it.
        compose.onAllNodes(UNLABELLED_BUTTON)[1].performClick()
        waitForText("Пуш-уведомления")
        // Rows move once loading ends, so this waits until no "Загрузка…" placeholder remains
        // before any click.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Загрузка…")).fetchSemanticsNodes().isEmpty() }
    }

    /** The conversation that [from] starts with [to] on the stand-in (im_start): its id. */
    fun startConvo(from: Int, to: Int): Int =
        JSONObject(server.callAs(from, "im_start", "user_id", "$to")).getJSONObject("result").getInt("convo_id")

    /** Waits for [text] to show; when it doesn't, the failure says what the screen shows instead. */
    fun waitForText(text: String) = try {
        // Waits at most 10 s for any node with that exact text.
        compose.waitUntilAtLeastOneExists(hasText(text), 10_000)
    } catch (e: ComposeTimeoutException) {
        // Int.MAX_VALUE prints the whole semantics tree, however deep it is.
        throw AssertionError("'$text' didn't show; the screen:\n" + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
    }

    /** Waits until the server shows [done], asking it four times a second (the server limits how often). */
    fun waitForServer(timeoutMillis: Long = 10_000, done: () -> Boolean) = compose.waitUntil(timeoutMillis) {
        // What the app has posted to its main thread meanwhile (a reply's handling) runs.
        Thread.sleep(250)
        // Tasks posted to the main looper during the sleep run before done is checked.
        ShadowLooper.idleMainLooper()
        done()
    }

    /**
     * Waits until the server has served [act] more often than [servedBefore] and the app's HTTP client has no
     * call running, so the answer to that request is in; [meanwhile] runs before each look.
     */
    fun waitForAnswer(act: String, servedBefore: Int, meanwhile: () -> Unit = {}) {
        // OkHttp's dispatcher counts this client's calls that are in flight.
        val http = app.getContainer().httpClient.value.dispatcher
        // Both conditions are needed: the server counts a request as served before the app has
        // read the reply, so a call still running means the answer isn't handled yet.
        waitForServer { meanwhile(); server.served(act) > servedBefore && http.runningCallsCount() == 0 }
    }

    /**
     * Waits until the offline queue's worker has sent what [done] looks for: the device reports the
     * network to the worker's constraint, and the app's clock moves on past the backoff of the try
     * made while the server was down.
     */
    fun waitForOfflineSend(done: () -> Boolean) = waitForServer(30_000) {
        // The network is announced on every poll so that the worker's connectivity constraint sees
        // it.
        HostRunner.announceNetwork(app)
        // Each poll moves the main looper's clock 10 s ahead, which lets the retry backoff pass
        // within the 30 s limit.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        done()
    }


    companion object {
        /**
         * The one password that newUser gives every user.
         */
        const val PASSWORD = "pass-1234"

        /** A button that shows only an icon without a label. */
        val UNLABELLED_BUTTON = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) and
            !SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription) and
            !hasAnyDescendant(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)) and
            !hasAnyDescendant(SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription))
    }
}
