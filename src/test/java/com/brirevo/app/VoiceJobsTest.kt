/*
 * Records, sends and plays voice messages and video circles in conversations, blog posts and group
 * topics, then checks the server's stored messages and posts for the voice or circle markup.
 * Shared ann, bob and convo ids are filled by openConversation or by the test itself and read by
 * history. Recording is real wall-clock time through recordVoice, and later checks depend on its
 * duration of 2 seconds. Server failure is simulated with stop and resume or by deleting a
 * category between choosing it and publishing.
 */
package com.brirevo.app

import android.Manifest
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.DeviceMicrophone
import stubs.HostRunner
import java.util.concurrent.TimeUnit

/** Voice messages and video circles, recorded, sent and played. */
@RunWith(HostRunner::class)
class VoiceJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    private var ann = 0
    private var bob = 0
    private var convo = 0

    /** Bob writes to Ann, who lets the app use the microphone and opens the conversation. */
    private fun openConversation() {
        ann = host.newUser("ann")
        bob = host.newUser("bob")
        convo = host.startConvo(bob, ann)
        host.server.callAs(bob, "im_send", "convo_id", "$convo", "text", "Скажи что-нибудь")
        // Granting both permissions before sign-in lets recording start without a permission
        // prompt.
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        host.signInAs("ann")
        host.click("Сообщения")
        host.click("Скажи что-нибудь")
        host.waitForText("Сообщение")
    }

    /** Records about two seconds with the recorder's microphone button. */
    private fun recordVoice() {
        compose.onNode(hasContentDescription("Записать голос")).performClick()
        // Real sleep a little over two seconds; the displayed and sent duration the tests expect
        // is 2.
        Thread.sleep(2100)
        compose.onNode(hasContentDescription("Остановить запись")).performClick()
    }

    /**
     * Returns the raw JSON as ann, which tests search as text.
     */
    private fun history() = host.server.callAs(ann, "im_show_history", "convo_id", "$convo")

    @Test
    fun aVoiceRecordedInAConversationIsSentWithItsDuration() {
        openConversation()
        recordVoice()
        host.waitForText("Голосовое сообщение (2 с)")
        compose.onNode(hasContentDescription("Отправить")).performClick()
        host.waitForText("Голосовое")
        // Expects a voice tag with a numeric id, a Base64-style field and duration 2; the history
        // is passed as the failure message.
        assertTrue(history(), Regex("""\[voice:\d+:[A-Za-z0-9+/=]+:2:""").containsMatchIn(history()))
    }

    @Test
    fun aVoicePostAndACircleInATopicReachTheServer() {
        ann = host.newUser("ann")
        val songs = JSONObject(host.server.callAs(ann, "blog_cat_create", "title", "Песни")).getJSONObject("result").getInt("cat_id")
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        host.signInAs("ann")
        compose.onNode(hasContentDescription("Новая запись")).performClick()
        host.click("Голос")
        host.type("Заголовок", "Песня")
        recordVoice()
        host.waitForText("Запись готова (2 с)")
        // The server refuses it (its category is gone); the recording stays for another try.
        host.click("Песни")
        host.server.callAs(ann, "blog_cat_delete", "cat_id", "$songs")
        host.click("Опубликовать")
        host.waitForText("Некорректные данные")
        host.click("Без категории")
        host.click("Опубликовать")
        host.waitForText("Голосовое")
        // The post's stored markup must carry the duration 2.
        assertTrue(host.server.callAs(ann, "blog_list", "user_id", "$ann").contains(":2::"))
        // A circle in a topic: the camera writes the video that the app asked for.
        val club = JSONObject(host.server.callAs(ann, "group_create", "title", "Клуб")).getJSONObject("result").getInt("group_id")
        // Opens the group's page by restarting the app on its server URL.
        host.restart(host.server.baseUrl() + "group/$club")
        host.click("Создать тему")
        host.click("Видео")
        host.type("Тема", "Привет из похода")
        compose.onNode(hasContentDescription("Записать кружок")).performClick()
        host.recordVideo()
        host.click("Опубликовать")
        host.waitForText("Ответы: 0")
        // Takes the first topic of the group, the only one created.
        val topic = JSONObject(host.server.callAs(ann, "group_topics_list", "id", "$club")).getJSONObject("result")
            .getJSONArray("items").getJSONObject(0).getInt("grouptopic_id")
        assertTrue(host.server.callAs(ann, "group_post_get", "id", "$topic").contains("[circle:"))
    }

    @Test
    fun aReceivedVoiceShowsItsPlayerWithTheDurationAndPlaysOnATap() {
        ann = host.newUser("ann")
        bob = host.newUser("bob")
        convo = host.startConvo(bob, ann)
        // Uploads a 3-second WAV as bob directly over HTTP, bypassing the app, with duration "3"
        // as a form field.
        val upload = Request.Builder().url(host.server.baseUrl() + "upload_voice.php").header("X-Auth-Token", host.server.tokenFor(bob))
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("duration", "3")
                .addFormDataPart("voice_file", "v.wav", DeviceMicrophone.wav(3).toRequestBody("audio/wav".toMediaType())).build())
        // The voice id from the upload response is what im_send_voice attaches to the
        // conversation.
        val voiceId = JSONObject(OkHttpClient().newCall(upload.build()).execute().body!!.string()).getInt("voice_id")
        host.server.callAs(bob, "im_send_voice", "convo_id", "$convo", "voice_id", "$voiceId")
        host.signInAs("ann")
        host.click("Сообщения")
        host.click("Голосовое сообщение")
        // The player shows the uploaded 3-second length before playing.
        host.waitForText("0:03")
        // The play button: the one without a label beside the player's title.
        compose.onNode(AppRule.UNLABELLED_BUTTON and hasAnySibling(hasText("Голосовое")), useUnmergedTree = true).performClick()
        // Playing, the time shows the position with the length.
        compose.waitUntil(10_000) {
            // Advances Robolectric's main looper 100 ms per poll so playback progress gets posted
            // and the position text can appear.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            compose.onAllNodes(hasText("/ 0:03", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aVoiceRecordedWhileTheServerIsDownIsQueuedAndSentOnRetry() {
        openConversation()
        recordVoice()
        host.waitForText("Голосовое сообщение (2 с)")
        // Sending while the server is stopped forces the offline queue; resuming lets a retry
        // deliver it.
        host.server.stop()
        compose.onNode(hasContentDescription("Отправить")).performClick()
        host.server.resume()
        host.waitForOfflineSend { history().contains("[voice:") }
    }

    @Test
    fun aRefusedMicrophoneSendsNothing() {
        openConversation()
        // Overrides the grant made by openConversation, so the record tap triggers a refusal.
        shadowOf(host.app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        compose.onNode(hasContentDescription("Записать голос")).performClick()
        host.refusePermission()
        host.waitForText("Нет доступа к микрофону")
        // No stop button means recording never started.
        assertTrue(compose.onAllNodes(hasContentDescription("Остановить запись")).fetchSemanticsNodes().isEmpty())
    }
}
